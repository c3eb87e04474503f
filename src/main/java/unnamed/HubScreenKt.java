/*
 * Builds the hub and account screens as composable functions: match cards, a header,
 * deployment-mode badges and pills, relay and hub-contact labels, mode and sign-in scaffolds, info
 * and status cards, and confirmation dialogs. Each composable opens a restart group and folds the
 * composer's per-argument change checks into a dirty mask. It then either emits its layout or
 * skips to the group end, and finally gives the restart scope an update block built from the
 * original arguments. HubCard and HubSection share resolveMode, keyed on three match fields.
 * ModeButton and AccountScreen read connectivity through isOnline. handleMatchUpdate and
 * submitPassword use a busy MutableState to refuse re-entry before launching a coroutine.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import za.co.cydanix.CydaNixApp;

/**
 * Holds only static members and is abstract, so it is never instantiated; callers use the
 * composables and helpers directly.
 */
public abstract class HubScreenKt {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Shared palette: each colour is built once, when the class loads, by passing a packed long
     * literal through ColorKt.color. The composables below read these values for backgrounds, card
     * containers, borders and text.
     */
    public static final long BackgroundColor = ColorKt.color(4278653735L);
    public static final long CardColor = ColorKt.color(4279049011L);
    public static final long AccentColor = ColorKt.color(4292937216L);
    public static final long MutedTextColor = ColorKt.color(4287931320L);
    public static final long LightTextColor = ColorKt.color(4291548641L);
    public static final long ColorError = ColorKt.color(4293870660L);
    public static final long ColorWarning = ColorKt.color(4294286859L);
    /**
     * These four aliases are initialised from the constants above, so each holds exactly the same
     * value as its source. Changing MutedTextColor, AccentColor or LightTextColor also changes the
     * matching alias.
     */
    public static final long ColorMuted = MutedTextColor;
    public static final long highlightColor = AccentColor;
    public static final long mutedColor = MutedTextColor;
    public static final long mutedContentColor = LightTextColor;

    /**
     * Emits a full-width card with 20-unit rounded corners and a 1-unit border in the accent
     * colour at 35% alpha. All content is delegated to ShooterDetailsContent, which receives the
     * match, its resolved mode, the four action slots, the active flag and a remembered expanded
     * flag.
     */
    public static final void HubCard(Match match, boolean active, ComposableSlot primaryAction, ComposableSlot secondaryAction, ComposableSlot tertiaryAction, ComposableSlot menuAction, Composer composer, int changedFlags) {
        composer.startRestartGroup(1831770419);
        // Each argument owns a three-bit slot in the mask. A slot gets its higher bit when the
        // composer reports a change and its lower bit when it does not: 4 or 2 for match, 32 or 16
        // for active, 256 or 128 and 2048 or 1024 for the first two actions. tertiaryAction and
        // menuAction are not compared here, so their bits come only from changedFlags.
        int dirty = changedFlags | (composer.changed(match) ? 4 : 2) | (composer.changed(active) ? 32 : 16) | (composer.changedInstance(primaryAction) ? 256 : 128) | (composer.changedInstance(secondaryAction) ? 2048 : 1024);
        // The mask 0x12493 keeps bit 0 plus the low "unchanged" bit of six slots; 74898 is those
        // six bits with bit 0 clear. For example, if only the four compared arguments are
        // unchanged, dirty holds 2|16|128|1024 = 1170. That alone is not 74898, so the second
        // argument is true unless the caller also set 8192 and 65536.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            String modeName = match.lastUsedMode;
            Long hubRemoteId = match.hubRemoteMatchId;
            Long cloudId = match.cloudId;
            // Non-short-circuit | makes all three changed() calls run on every pass. With ||,
            // later calls would be skipped whenever an earlier key changed, and the composer would
            // see a different sequence of checks from pass to pass.
            boolean keysChanged = composer.changed(modeName) | composer.changed(hubRemoteId) | composer.changed(cloudId);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.Empty;
            // The mode is recomputed only when one of the three match fields changed or on the
            // first pass (when the slot still holds the Empty marker). Otherwise the previously
            // resolved DeploymentMode is reused.
            if (keysChanged || remembered == empty) {
                remembered = resolveMode(match);
                composer.updateRememberedValue(remembered);
            }
            DeploymentMode mode = (DeploymentMode) remembered;
            Object rememberedState = composer.rememberedValue();
            // The expanded flag is created once, starting false, and has no keys. It therefore
            // keeps its value across recompositions even when a different match is passed in.
            if (rememberedState == empty) {
                rememberedState = MutableStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedState);
            }
            MutableState expandedState = (MutableState) rememberedState;
            CardKt.Card(LayoutModifiers.FillMaxWidth, RoundedCornerShapeKt.RoundedCornerShape(20.0F), ColorKt.cardColors(CardColor, composer), null, ColorKt.border(1.0F, ColorsKt.withAlpha(0.35F, AccentColor)),
                    ComposableLambdaKt.composableLambda(-1221689819, new ShooterDetailsContent(match, mode, primaryAction, menuAction, expandedState, secondaryAction, active, tertiaryAction), composer), composer, 221190, 8);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no scope needs recording. Otherwise the block gets a
        // HubCardUpdate built from every argument and the caller's original changedFlags, not the
        // computed dirty mask.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new HubCardUpdate(match, active, primaryAction, secondaryAction, tertiaryAction, menuAction, changedFlags);
        }
    }

    /**
     * Draws a column: the VerticalSpacer canvas in the accent colour, a 16-unit gap, a two-part
     * title (first word white, second in the accent colour), a 4-unit gap, and a muted "Scoring
     * Platform" subtitle.
     */
    public static final void ScoringHeader(Modifier modifier, Composer composer, int changedFlags) {
        composer.startRestartGroup(1899017469);
        // OR-ing 6 sets both upper bits of the modifier's slot without asking the composer, so the
        // modifier never triggers a rebuild. With changedFlags 0, dirty is 6, dirty & 3 is 2, and
        // the second argument to shouldExecute is false; only bit 0 flips it.
        int dirty = changedFlags | 6;
        Modifier usedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            HorizontalAlignment start = Alignment.Start;
            LayoutPolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, start, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier materialized = RowMeasureKt.materializeModifier(composer, base);
            ComposeUiNode.Companion.getClass();
            ComposeNodeFactory factory = ComposeNodeKeys.Constructor;
            // Opens a reusable layout node. It creates a fresh node while the composer is
            // inserting and reuses the existing one otherwise. composer.end(true) further down
            // closes this node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The setters run in a fixed order: measure policy, composition locals and compound
            // key hash, then the init step, then the materialised modifier. The children emitted
            // next are laid out by the column policy set here.
            ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, measurePolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, locals);
            Integer hashValue = keyHash;
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, hashValue);
            ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
            ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, materialized);
            long accent = HubScreenKt.AccentColor;
            VerticalSpacer(null, accent, composer, 28080);
            SpacerKt.Spacer(composer, LayoutModifiers.height(base, 16.0F));
            AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
            StringBuilder text = annotatedBuilder.text;
            // pushStyle returns an index that pop must receive. The finally blocks keep the
            // builder's style stack balanced even if an append throws. append returns the same
            // StringBuilder, so the second word continues the same text, directly after the first.
            int whiteStyle = annotatedBuilder.pushStyle(new SpanStyle(ColorsKt.White, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            StringBuilder appended;
            try {
                appended = text.append("DEAD");
            } finally {
                annotatedBuilder.pop(whiteStyle);
            }
            int accentStyle = annotatedBuilder.pushStyle(new SpanStyle(accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                appended.append("CENTER");
            } finally {
                annotatedBuilder.pop(accentStyle);
            }
            AnnotatedText title = annotatedBuilder.toAnnotatedString();
            ProvidableCompositionLocal localTheme = LocalTheme.Local;
            // The title uses the theme's title style, copied with SemiBold weight and letter
            // spacing of -0.5 em.
            TextKt.Text(title, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    TextStyle.copy(((ThemeValues) composer.consume(localTheme)).titleStyle, 0L, 0L, FontWeights.SemiBold, null, LetterSpacing.em(-0.5), 0L, null, 16777083), composer, 0);
            SpacerKt.Spacer(composer, LayoutModifiers.height(base, 4.0F));
            TextStyle bodyStyle = ((ThemeValues) composer.consume(localTheme)).bodyStyle;
            TextKt.Text("Scoring Platform", null, MutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 390, 0, 131066);
            composer.end(true);
            // After a full run, the update block is given EmptyModifier.INSTANCE instead of the
            // caller's modifier. On a skipped pass the caller's modifier is passed through
            // unchanged.
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ScoringHeaderUpdate(usedModifier, changedFlags, 1);
        }
    }

    /**
     * Shows a scaffold on the background colour, with a top bar holding the back action and a
     * content lambda that offers the deployment modes.
     */
    public static final void ModeButton(String title, DeploymentMode currentMode, ValueCallback onModeSelected, ComposableSlot onBack, Composer composer, int changedFlags) {
        // getClass() on a null reference throws NullPointerException, so both callbacks are
        // rejected at entry before any group is opened.
        onModeSelected.getClass();
        onBack.getClass();
        composer.startRestartGroup(-107312909);
        // A null mode is compared as ordinal -1, so changing between null and a real mode still
        // counts as a change. Only title, currentMode and onModeSelected are compared; onBack's
        // bits come from changedFlags.
        int dirty = changedFlags | (composer.changed(title) ? 4 : 2) | (composer.changed(currentMode == null ? -1 : currentMode.ordinal()) ? 32 : 16) | (composer.changedInstance(onModeSelected) ? 256 : 128);
        // 0x493 keeps bit 0 and the low bits of the first three slots. With all three unchanged,
        // dirty includes 2|16|128 = 1170, and the body is skipped only if bit 0 is also clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.Empty) {
                // Connectivity is sampled only on the first composition and the Boolean is
                // remembered with no key. Later passes reuse it even if the network state has
                // since changed.
                remembered = isOnline(context);
                composer.updateRememberedValue(remembered);
            }
            boolean online = (Boolean) remembered;
            // Fills in a mode when none was passed. A null currentMode with online true gives
            // CLOUD; a null currentMode with online false gives STANDALONE; any non-null
            // currentMode is used as is.
            DeploymentMode effectiveMode = currentMode == null ? online ? DeploymentMode.CLOUD : DeploymentMode.STANDALONE : currentMode;
            ComposableLambda topBar = ComposableLambdaKt.composableLambda(673369271, new ActionSlotLambda(onBack, 3, (byte) 0), composer);
            // The content lambda receives both the raw currentMode (possibly null) and the
            // effective mode, so it can tell an explicit choice from the fallback.
            ComposableLambda content = ComposableLambdaKt.composableLambda(591139010, new ComposableLambdas(currentMode, effectiveMode, onModeSelected, title, 2), composer);
            ScaffoldKt.Scaffold(null, topBar, null, null, null, 0, BackgroundColor, 0L, null, content, composer, 806879280, 445);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ComposableUpdate(title, currentMode, onModeSelected, onBack, changedFlags, 3);
        }
    }

    /**
     * Shows a dialog on the card-coloured container with white title text and muted body text. The
     * icon slot is tinted with iconColor, the text slot shows message, and the confirm slot shows
     * confirmLabel in confirmColor and calls onConfirm.
     */
    public static final void StatusRow(ImageVector icon, long iconColor, String message, String confirmLabel, long confirmColor, ComposableSlot onDismiss, ComposableSlot onConfirm, Composer composer, int changedFlags) {
        onDismiss.getClass();
        onConfirm.getClass();
        composer.startRestartGroup(1767515345);
        // Only icon, message, confirmLabel and onConfirm are compared by the composer. The slots
        // for iconColor, confirmColor and onDismiss contribute bits only through changedFlags.
        int dirty = changedFlags | (composer.changed(icon) ? 4 : 2) | (composer.changed(message) ? 2048 : 1024) | (composer.changed(confirmLabel) ? 16384 : 8192)
                | (composer.changedInstance(onConfirm) ? 8388608 : 4194304);
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // Uses the same literal that CardColor is built from, so the dialog container matches
            // the cards.
            long containerColor = ColorKt.color(4279049011L);
            long white = ColorsKt.White;
            RowMeasureKt.AlertDialog(onDismiss, ComposableLambdaKt.composableLambda(1270022537, new MatchDetailRecomposeLambda(onConfirm, confirmColor, confirmLabel, 1), composer), null,
                    ComposableLambdaKt.composableLambda(1005375047, new ActionSlotLambda(onDismiss, 2, (byte) 0), composer), ComposableLambdaKt.composableLambda(873051302, new ScaffoldLambda(icon, iconColor, 1), composer),
                    ComposableLambdaKt.composableLambda(740727557, new OperationDispatcher(23, (byte) 0), composer), ComposableLambdaKt.composableLambda(608403812, new HeaderRecomposeLambda(message, 4), composer), null, containerColor, 0L, white,
                    MutedTextColor, null, composer, 102460470);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new StatusRowUpdate(icon, iconColor, message, confirmLabel, confirmColor, onDismiss, onConfirm, changedFlags);
        }
    }

    /**
     * Draws a 72 by 72 canvas whose draw callback is a ShotsQuery built from 16 and the colour.
     * The modifier argument is not applied to the canvas.
     */
    public static final void VerticalSpacer(Modifier modifier, long color, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1983001233);
        int dirty = changedFlags | 6;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier sized = LayoutModifiers.size(base, 72.0F);
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.Empty) {
                // The draw callback is created on the first composition and remembered with no
                // key. Later passes reuse the same instance.
                remembered = new ShotsQuery(16, color);
                composer.updateRememberedValue(remembered);
            }
            ComposeEffects.Canvas(0, (ValueCallback) remembered, composer, sized);
            // After a full run the update block receives EmptyModifier.INSTANCE instead of the
            // caller's modifier.
            modifier = base;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new VerticalSpacerUpdate(modifier, color, changedFlags);
        }
    }

    /**
     * Emits a top app bar on the background colour with white content colours. The title slot
     * shows the title, the navigation slot invokes onBack, and the actions slot is built from the
     * optional action.
     */
    public static final void ActionCard(String title, ComposableSlot onBack, ComposableSlot onAction, Composer composer, int changedFlags, int defaults) {
        composer.startRestartGroup(-2063580534);
        int withBack = changedFlags | (composer.changedInstance(onBack) ? 32 : 16);
        // Bit 4 of defaults means the caller omitted onAction. For example, defaults 4 ORs in
        // 0x180 (both bits of that slot) without a comparison, and the body then replaces the
        // action with null.
        int actionDefault = defaults & 4;
        int dirty;
        ComposableSlot action;
        if (actionDefault != 0) {
            dirty = withBack | 0x180;
            action = onAction;
        } else {
            action = onAction;
            dirty = withBack | (composer.changedInstance(onAction) ? 256 : 128);
        }
        // 0x93 keeps bit 0 and the low bits of the onBack and onAction slots. With both unchanged,
        // dirty includes 16|128 = 144, and the body skips only if the caller also set bit 1 (value
        // 2) for title.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (actionDefault != 0) {
                action = null;
            }
            long white;
            // white is assigned inside the argument list and passed twice, so both the title and
            // action content colours get ColorsKt.White.
            AppBarKt.TopAppBar(ComposableLambdaKt.composableLambda(-2063133874, new HeaderRecomposeLambda(title, 2), composer), null, ComposableLambdaKt.composableLambda(584470480, new ActionSlotLambda(onBack, 1, (byte) 0), composer),
                    ComposableLambdaKt.composableLambda(1867957177, new AppBarActions(0, action), composer), 0.0F, null, AppBarKt.topAppBarColors(BackgroundColor, white = ColorsKt.White, white, composer), composer, 3462);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The update block receives the action after defaulting (null when bit 4 of defaults
            // was set) together with the unchanged defaults mask, so a rerun applies the same
            // defaulting again.
            updateScope.block = new ComparisonRecomposeLambda(changedFlags, defaults, 9, action, title, onBack);
        }
    }

    /**
     * Renders a small pill with a 14-unit icon and a label, both tinted by mode, over a rounded
     * background of the tint at 10% alpha. A null mode renders nothing.
     */
    public static final void ModeIndicator(DeploymentMode mode, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1448904015);
        int dirty = (composer.changed(mode == null ? -1 : mode.ordinal()) ? 4 : 2) | changedFlags;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The null branch closes the restart group itself and returns at once, registering a
            // ModeUpdate tagged 1 in place of the tag-2 block used at the end of a normal run.
            if (mode == null) {
                ScopeUpdateScope updateScope = composer.endRestartGroup();
                if (updateScope != null) {
                    updateScope.block = new ModeUpdate(mode, changedFlags, 1);
                    return;
                }
                return;
            }
            // Branches on the ordinal: 0 gives the wifi icon and "Connected", 1 the local icon and
            // "Local" in the accent colour, 2 "Hub Host", and 3 "Hub Client". Any other ordinal
            // calls WhenBranches.fail() and returns.
            int ordinal = mode.ordinal();
            ComparisonRow row;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            WhenBranches.fail();
                            return;
                        }
                        ImageVector icon = Icons.hubClient();
                        long tint = ColorKt.color(4287323382L);
                        ColorsKt tintValue = new ColorsKt(tint);
                        row = new ComparisonRow(icon, "Hub Client", tintValue);
                    } else {
                        ImageVector icon = Icons.hubHost();
                        long tint = ColorKt.color(4279286145L);
                        ColorsKt tintValue = new ColorsKt(tint);
                        row = new ComparisonRow(icon, "Hub Host", tintValue);
                    }
                } else {
                    ImageVector icon = Icons.local();
                    ColorsKt tintValue = new ColorsKt(HubScreenKt.AccentColor);
                    row = new ComparisonRow(icon, "Local", tintValue);
                }
            } else {
                ImageVector icon = Icons.wifi();
                long tint = ColorKt.color(4282090230L);
                ColorsKt tintValue = new ColorsKt(tint);
                row = new ComparisonRow(icon, "Connected", tintValue);
            }
            // ComparisonRow carries the triple picked above: icon in first, label in second, and
            // the tint wrapped in ColorsKt in third, read back through its value field.
            ImageVector icon = (ImageVector) row.first;
            String label = (String) row.second;
            long tint = ((ColorsKt) row.third).value;
            VerticalAlignment centerVertically = Alignment.CenterVertically;
            long background = ColorsKt.withAlpha(0.1F, tint);
            CornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(8.0F);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The row's background is applied first and padding (10 horizontal, 4 vertical)
            // second, so the tinted 8-unit rounded shape spans the padded area.
            Modifier rowModifier = ComposableLambdaKt.paddingHV(DrawUtils.background(base, background, shape), 10.0F, 4.0F);
            LayoutPolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.Start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = RowMeasureKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            ComposeNodeFactory factory = ComposeNodeKeys.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, measurePolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, locals);
            Integer hashValue = keyHash;
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, hashValue);
            ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
            ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, materialized);
            // The icon is 14 units square, followed by a 4-unit gap, then the label in the theme's
            // label style at Normal weight, drawn in the same tint.
            IconPainter.Icon(icon, null, LayoutModifiers.size(base, 14.0F), tint, composer, 432, 0);
            SpacerKt.Spacer(composer, LayoutModifiers.width(base, 4.0F));
            TextKt.Text(label, null, tint, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.copy(((ThemeValues) composer.consume(LocalTheme.Local)).labelStyle, 0L, 0L, FontWeights.Normal, null, 0L, 0L, null, 16777211), composer, 0, 0, 131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ModeUpdate(mode, changedFlags, 2);
        }
    }

    /**
     * Emits a full-width card with 20-unit corners and a half-alpha border, whose body is the
     * fixed separatorContent singleton. There are no arguments to compare, so changedFlags alone
     * decides.
     */
    public static final void Separator(Composer composer, int changedFlags) {
        composer.startRestartGroup(2076223146);
        // With changedFlags 0, the second argument is false and the body may be skipped. Any
        // non-zero flags request the body.
        if (composer.shouldExecute(changedFlags & 1, changedFlags != 0)) {
            CardKt.Card(LayoutModifiers.FillMaxWidth, RoundedCornerShapeKt.RoundedCornerShape(20.0F), ColorKt.cardColors(CardColor, composer), null, ColorKt.border(1.0F, ColorsKt.withAlpha(0.5F, ColorKt.color(4280171103L))), ComposableSingletons.separatorContent, composer,
                    221190, 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new OperationDispatcher(changedFlags);
        }
    }

    /**
     * Like HubCard, but the whole card is clickable through onClick, has 12-unit corners and a
     * half-alpha border, and its content is HubSectionContent, which also receives onClick and a
     * hasActions flag.
     */
    public static final void HubSection(Match match, ComposableSlot onClick, ComposableSlot primaryAction, ComposableSlot secondaryAction, ComposableSlot tertiaryAction, ComposableSlot menuAction, boolean active, Composer composer, int changedFlags) {
        composer.startRestartGroup(-684296404);
        int dirty = (composer.changed(match) ? 4 : 2) | changedFlags | (composer.changedInstance(onClick) ? 32 : 16);
        // The composer is asked about primaryAction only when the caller has not already set
        // either bit of that slot (0x180). For example, changedFlags with 0x80 set skips the
        // comparison and keeps the caller's "unchanged" bit. The same test with 0xc00 guards
        // secondaryAction.
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedInstance(primaryAction) ? 256 : 128;
        }
        int allDirty = ((changedFlags & 0xc00) == 0 ? dirty | (composer.changedInstance(secondaryAction) ? 2048 : 1024) : dirty) | (composer.changedInstance(tertiaryAction) ? 16384 : 8192)
                | (composer.changedInstance(menuAction) ? 131072 : 65536);
        // 0x92493 keeps bit 0 and the low bits of the six slots from match to menuAction; 599186
        // is those six bits alone. With all six unchanged and bit 0 clear, the body is skipped.
        if (composer.shouldExecute(allDirty & 1, (0x92493 & allDirty) != 599186)) {
            String modeName = match.lastUsedMode;
            Long hubRemoteId = match.hubRemoteMatchId;
            Long cloudId = match.cloudId;
            // All three keys are checked with | so every changed() call runs. The mode is then
            // recomputed only when one of them differs or on the first pass.
            boolean keysChanged = composer.changed(modeName) | composer.changed(hubRemoteId) | composer.changed(cloudId);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.Empty;
            if (keysChanged || remembered == empty) {
                remembered = resolveMode(match);
                composer.updateRememberedValue(remembered);
            }
            DeploymentMode mode = (DeploymentMode) remembered;
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
                rememberedState = MutableStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedState);
            }
            MutableState expandedState = (MutableState) rememberedState;
            // True when at least one of the four action slots is non-null. onClick is not counted,
            // since it always applies to the card as a whole.
            boolean hasActions = primaryAction != null || secondaryAction != null || tertiaryAction != null || menuAction != null;
            CardKt.Card(CardKt.clickable(ComposableLambdaKt.padding(LayoutModifiers.FillMaxWidth, 0.0F, 4.0F, 1), false, null, onClick, 15), RoundedCornerShapeKt.RoundedCornerShape(12.0F), ColorKt.cardColors(CardColor, composer), null,
                    ColorKt.border(1.0F, ColorsKt.withAlpha(0.5F, ColorKt.color(4280171103L))),
                    ComposableLambdaKt.composableLambda(1952407198, new HubSectionContent(hasActions, active, mode, match, expandedState, onClick, tertiaryAction, primaryAction, secondaryAction, menuAction), composer), composer, 221184, 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new HubSectionUpdate(match, onClick, primaryAction, secondaryAction, tertiaryAction, menuAction, active, changedFlags);
        }
    }

    /**
     * Writes the Boolean into the state, which boxes it. Any composable reading this state is then
     * invalidated.
     */
    public static final void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Renders a short text badge for a mode. mode must be non-null: ordinal() is called on it
     * while building the dirty mask, before any branch.
     */
    public static final void ModeLabel(DeploymentMode mode, Composer composer, int changedFlags) {
        composer.startRestartGroup(1337882471);
        int dirty = changedFlags | (composer.changed(mode.ordinal()) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Ordinal 0 gives "CLOUD", 1 "LOCAL", 2 "HUB", 3 "JOIN"; others call
            // WhenBranches.fail() and return. Each badge background is a colour at 25% alpha,
            // except LOCAL at 35%, paired with its own text colour.
            int ordinal = mode.ordinal();
            ComparisonRow row;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            WhenBranches.fail();
                            return;
                        }
                        long background = ColorsKt.withAlpha(0.25F, ColorKt.color(4287323382L));
                        ColorsKt backgroundValue = new ColorsKt(background);
                        long foreground = ColorKt.color(4292728574L);
                        ColorsKt foregroundValue = new ColorsKt(foreground);
                        row = new ComparisonRow("JOIN", backgroundValue, foregroundValue);
                    } else {
                        long background = ColorsKt.withAlpha(0.25F, ColorKt.color(4279286145L));
                        ColorsKt backgroundValue = new ColorsKt(background);
                        long foreground = ColorKt.color(4285458359L);
                        ColorsKt foregroundValue = new ColorsKt(foreground);
                        row = new ComparisonRow("HUB", backgroundValue, foregroundValue);
                    }
                } else {
                    long background = ColorsKt.withAlpha(0.35F, ColorKt.color(4282865001L));
                    ColorsKt backgroundValue = new ColorsKt(background);
                    long foreground = ColorKt.color(4291548641L);
                    ColorsKt foregroundValue = new ColorsKt(foreground);
                    row = new ComparisonRow("LOCAL", backgroundValue, foregroundValue);
                }
            } else {
                long background = ColorsKt.withAlpha(0.25F, ColorKt.color(4282090230L));
                ColorsKt backgroundValue = new ColorsKt(background);
                long foreground = ColorKt.color(4290763774L);
                ColorsKt foregroundValue = new ColorsKt(foreground);
                row = new ComparisonRow("CLOUD", backgroundValue, foregroundValue);
            }
            String label = (String) row.first;
            long background = ((ColorsKt) row.second).value;
            long foreground = ((ColorsKt) row.third).value;
            CornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(6.0F);
            // The background is applied before the 6 by 2 padding, so the 6-unit rounded shape
            // covers the padded text. The label style is copied at Medium weight.
            TextKt.Text(label, ComposableLambdaKt.paddingHV(DrawUtils.background(EmptyModifier.INSTANCE, background, shape), 6.0F, 2.0F), foreground, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.copy(((ThemeValues) composer.consume(LocalTheme.Local)).labelStyle, 0L, 0L, FontWeights.Medium, null, 0L, 0L, null, 16777211), composer, 0, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ModeUpdate(mode, changedFlags, 0);
        }
    }

    /**
     * Renders a relay badge. Exact, case-sensitive matches of "prs" and "elr" get their own label
     * and colours; any other string, including null (areEqual is null-safe), gets the generic
     * "Relay" badge. For example, "PRS" in upper case falls to "Relay".
     */
    public static final void RelayLabel(String relay, Composer composer, int changedFlags) {
        composer.startRestartGroup(595182405);
        int dirty = changedFlags | (composer.changed(relay) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ComparisonRow row;
            if (Intrinsics.areEqual(relay, "prs")) {
                long background = ColorsKt.withAlpha(0.3F, ColorKt.color(4278413729L));
                ColorsKt backgroundValue = new ColorsKt(background);
                long foreground = ColorKt.color(4290438909L);
                ColorsKt foregroundValue = new ColorsKt(foreground);
                row = new ComparisonRow("PRS", backgroundValue, foregroundValue);
            } else if (Intrinsics.areEqual(relay, "elr")) {
                long background = ColorsKt.withAlpha(0.35F, ColorKt.color(4284162486L));
                ColorsKt backgroundValue = new ColorsKt(background);
                long foreground = ColorKt.color(4293514751L);
                ColorsKt foregroundValue = new ColorsKt(foreground);
                row = new ComparisonRow("ELR", backgroundValue, foregroundValue);
            } else {
                long background = ColorsKt.withAlpha(0.45F, ColorKt.color(4288224027L));
                ColorsKt backgroundValue = new ColorsKt(background);
                long foreground = ColorKt.color(4294888138L);
                ColorsKt foregroundValue = new ColorsKt(foreground);
                row = new ComparisonRow("Relay", backgroundValue, foregroundValue);
            }
            String label = (String) row.first;
            long background = ((ColorsKt) row.second).value;
            long foreground = ((ColorsKt) row.third).value;
            CornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(6.0F);
            // Same badge shape as ModeLabel, but with 8 units of horizontal padding instead of 6.
            TextKt.Text(label, ComposableLambdaKt.paddingHV(DrawUtils.background(EmptyModifier.INSTANCE, background, shape), 8.0F, 2.0F), foreground, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.copy(((ThemeValues) composer.consume(LocalTheme.Local)).labelStyle, 0L, 0L, FontWeights.Medium, null, 0L, 0L, null, 16777211), composer, 0, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new HeaderRecomposeLambda(relay, changedFlags, 1);
        }
    }

    /**
     * Hosts the account screen. It creates remembered state for connectivity, dialogs, busy and
     * progress flags, the active and completed match lists, an error, a loading flag, a selection
     * and a message. It starts a sync effect and a hub-client effect that write into those states,
     * and hands all of them to MatchListScreen inside a scaffold.
     */
    public static final void AccountScreen(ComposableSlot backAction, ValueCallback matchCallback, ComposableSlot mainAction, ValueCallback modeCallback, DeploymentMode mode, ComposableSlot extraAction, Composer composer, int changedFlags) {
        // The four non-null callbacks are checked up front through getClass(). mode and
        // extraAction may be null.
        backAction.getClass();
        matchCallback.getClass();
        mainAction.getClass();
        modeCallback.getClass();
        composer.startRestartGroup(1243703210);
        // Only backAction, matchCallback and mode are compared. A null mode is compared as ordinal
        // -1.
        int dirty = changedFlags | (composer.changedInstance(backAction) ? 4 : 2) | (composer.changedInstance(matchCallback) ? 32 : 16) | (composer.changed(mode == null ? -1 : mode.ordinal()) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ScrollState scrollState = ComposeEffects.rememberScrollState(composer);
            CydaNixApp.Companion.getClass();
            // The stored user name is read from the auth manager's preferences on every full run
            // of the body. It is null when the "user_name" key is absent.
            String userName = CydaNixApp.Companion.getInstance().getAuthManager().prefs.getString("user_name", null);
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.Empty;
            if (remembered == empty) {
                // The online state is seeded from isOnline once, on the first composition. After
                // that, only code holding onlineState (such as the hub effect) can change it.
                remembered = MutableStateKt.mutableStateOf(isOnline(context));
                composer.updateRememberedValue(remembered);
            }
            MutableState onlineState = (MutableState) remembered;
            HubSyncClient hubClient = (HubSyncClient) composer.consume(LocalHubClientKt.LocalHubClient);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = ComposeEffects.rememberCoroutineScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = MutableStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered2);
            }
            MutableState dialogState = (MutableState) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = MutableStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered3);
            }
            MutableState busyState = (MutableState) remembered3;
            Object remembered4 = composer.rememberedValue();
            // A single immutable empty list seeds both the active and completed lists. Writers
            // must replace the list in the state rather than add to it, because
            // Collections.emptyList() rejects changes.
            List emptyList = Collections.emptyList();
            if (remembered4 == empty) {
                remembered4 = MutableStateKt.mutableStateOf(emptyList);
                composer.updateRememberedValue(remembered4);
            }
            MutableState activeMatches = (MutableState) remembered4;
            Object remembered5 = composer.rememberedValue();
            if (remembered5 == empty) {
                remembered5 = MutableStateKt.mutableStateOf(emptyList);
                composer.updateRememberedValue(remembered5);
            }
            MutableState completedMatches = (MutableState) remembered5;
            Object remembered6 = composer.rememberedValue();
            if (remembered6 == empty) {
                remembered6 = MutableStateKt.mutableStateOf(null);
                composer.updateRememberedValue(remembered6);
            }
            MutableState errorState = (MutableState) remembered6;
            Object remembered7 = composer.rememberedValue();
            if (remembered7 == empty) {
                // Loading starts true, so the first frames show the loading state until the sync
                // effect finishes and updates these states.
                remembered7 = MutableStateKt.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(remembered7);
            }
            MutableState loadingState = (MutableState) remembered7;
            Object remembered8 = composer.rememberedValue();
            if (remembered8 == empty) {
                remembered8 = MutableStateKt.mutableStateOf(null);
                composer.updateRememberedValue(remembered8);
            }
            MutableState selectedState = (MutableState) remembered8;
            Object remembered9 = composer.rememberedValue();
            if (remembered9 == empty) {
                remembered9 = MutableStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered9);
            }
            MutableState confirmState = (MutableState) remembered9;
            Object remembered10 = composer.rememberedValue();
            if (remembered10 == empty) {
                remembered10 = MutableStateKt.mutableStateOf(null);
                composer.updateRememberedValue(remembered10);
            }
            MutableState messageState = (MutableState) remembered10;
            Object remembered11 = composer.rememberedValue();
            if (remembered11 == empty) {
                remembered11 = MutableStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered11);
            }
            MutableState progressState = (MutableState) remembered11;
            // The sync effect object is rebuilt only when the scope instance changes. It is then
            // launched with the constant Unit key, so a new object alone does not relaunch it.
            boolean scopeChanged = composer.changedInstance(scope);
            Object syncEffect = composer.rememberedValue();
            if (scopeChanged || syncEffect == empty) {
                syncEffect = new MatchSyncLambda(scope, activeMatches, completedMatches, errorState, loadingState, null, 1);
                composer.updateRememberedValue(syncEffect);
            }
            ComposeEffects.LaunchedEffect((EffectBlock) syncEffect, composer, Unit.INSTANCE);
            // The hub effect captures context, scope and hubClient, and is rebuilt when any of
            // these instances changes. The DisposableEffect is keyed on hubClient, so a different
            // client disposes the old effect and starts the new one.
            boolean effectKeysChanged = composer.changedInstance(context) | composer.changedInstance(scope) | composer.changedInstance(hubClient);
            Object hubEffect = composer.rememberedValue();
            if (effectKeysChanged || hubEffect == empty) {
                hubEffect = new AccountSignInLambda(hubClient, context, onlineState, scope, activeMatches, completedMatches, errorState, loadingState);
                composer.updateRememberedValue(hubEffect);
            }
            ComposeEffects.DisposableEffect(hubClient, (ValueCallback) hubEffect, composer);
            ComposableLambda content = ComposableLambdaKt.composableLambda(1456773051,
                    new MatchListScreen(scrollState, matchCallback, modeCallback, backAction, mode, userName, onlineState, mainAction, extraAction, dialogState, selectedState, loadingState, errorState,
                            messageState, busyState, scope, activeMatches, completedMatches, confirmState, progressState), composer);
            ScaffoldKt.Scaffold(null, null, null, null, null, 0, HubScreenKt.BackgroundColor, 0L, null, content, composer, 806879232, 447);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new AccountScreenUpdate(backAction, matchCallback, mainAction, modeCallback, mode, extraAction, changedFlags);
        }
    }

    /**
     * Moves a match between the active and completed lists in the background. A call while
     * busyState is true does nothing; otherwise busy is set true before the launch. This method
     * never clears busyState afterwards.
     */
    public static final void handleMatchUpdate(CoroutineScope scope, MutableState busyState, MutableState listState, MutableState otherListState, MutableState errorState, MutableState loadingState, PendingAction sheet) {
        if ((Boolean) busyState.getValue()) {
            return;
        }
        busyState.setValue(Boolean.TRUE);
        // Maps the sheet's kind ordinal to the status string sent to the loader: ordinal 0 gives
        // "completed" and ordinal 1 gives "active". Any other ordinal calls WhenBranches.fail()
        // and returns.
        int ordinal = sheet.kind.ordinal();
        String status;
        if (ordinal != 0) {
            if (ordinal != 1) {
                WhenBranches.fail();
                return;
            }
            status = "active";
        } else {
            status = "completed";
        }
        // Launched on the main dispatcher, so the loader can write the list, error, loading and
        // busy states directly.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MatchProgressLoader(sheet, status, listState, otherListState, errorState, loadingState, busyState, null));
    }

    /**
     * Shows a coloured dot and a status line describing how long ago the hub was last contacted,
     * optionally followed by a muted detail text after a middle dot.
     */
    public static final void LastContactLabel(String lastContact, String detail, Composer composer, int changedFlags) {
        composer.startRestartGroup(-721784092);
        int dirty = changedFlags | (composer.changed(lastContact) ? 4 : 2) | (composer.changed(detail) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // (dirty & 0xe) isolates lastContact's slot; it equals 4 only when the composer
            // reported a change. For example, an unchanged value gives 2, so the cached seconds
            // are kept.
            int contactChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (contactChanged != 0 || remembered == ComposerDefaults.Empty) {
                Long seconds = null;
                if (lastContact != null) {
                    try {
                        // lastContact must be an ISO-8601 instant that Instant.parse accepts. A
                        // parse failure leaves seconds null, the same as a null input. The elapsed
                        // time is measured when computed and cached, so it is not refreshed while
                        // lastContact stays equal.
                        seconds = Duration.between(Instant.parse(lastContact), Instant.now()).getSeconds();
                    } catch (Exception e) {}
                }
                remembered = seconds;
                composer.updateRememberedValue(remembered);
            }
            Long secondsAgo = (Long) remembered;
            Pair2 status;
            // Thresholds: null gives "Hub not yet contacted"; under 30 seconds gives "Hub
            // connected"; under 300 gives "Hub searching (Ns ago)"; otherwise "Hub offline (Nm
            // ago)" with whole minutes. For example, 45 gives "(45s ago)", 300 gives "(5m ago)"
            // and 359 also gives "(5m ago)". A future timestamp yields negative seconds and shows
            // as connected.
            if (secondsAgo == null) {
                long color = ColorKt.color(4284773515L);
                ColorsKt colorValue = new ColorsKt(color);
                status = new Pair2(colorValue, "Hub not yet contacted");
            } else if (secondsAgo < 30L) {
                long color = ColorKt.color(4279286145L);
                ColorsKt colorValue = new ColorsKt(color);
                status = new Pair2(colorValue, "Hub connected");
            } else if (secondsAgo < 300L) {
                long color = ColorKt.color(4294286859L);
                ColorsKt colorValue = new ColorsKt(color);
                String label = "Hub searching (" + secondsAgo + "s ago)";
                status = new Pair2(colorValue, label);
            } else {
                long color = ColorKt.color(4293870660L);
                ColorsKt colorValue = new ColorsKt(color);
                String label = "Hub offline (" + secondsAgo / 60L + "m ago)";
                status = new Pair2(colorValue, label);
            }
            long color = ((ColorsKt) status.first).value;
            String label = (String) status.second;
            VerticalAlignment centerVertically = Alignment.CenterVertically;
            LayoutPolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.Start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier materialized = RowMeasureKt.materializeModifier(composer, base);
            ComposeUiNode.Companion.getClass();
            ComposeNodeFactory factory = ComposeNodeKeys.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, measurePolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, locals);
            Integer hashValue = keyHash;
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, hashValue);
            ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
            ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, materialized);
            // The status dot is a 6-unit square clipped to a circle and filled with the status
            // colour.
            BoxKt.Box(DrawUtils.background(UiUtils.clip(LayoutModifiers.size(base, 6.0F), RoundedCornerShapeKt.CircleShape), color, ColorKt.RectangleShape), composer, 0);
            SpacerKt.Spacer(composer, LayoutModifiers.width(base, 6.0F));
            ProvidableCompositionLocal localTheme = LocalTheme.Local;
            TextKt.Text(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(localTheme)).labelStyle, composer, 0, 0, 131066);
            // The two branches open replace groups with different keys, so switching between
            // having and lacking a detail replaces that part of the row. end(false) closes
            // whichever group was opened; end(true) then closes the row node.
            if (detail != null) {
                composer.startReplaceGroup(-1692881532);
                SpacerKt.Spacer(composer, LayoutModifiers.width(base, 6.0F));
                String detailText = "\u00b7 ".concat(detail);
                TextStyle labelStyle = ((ThemeValues) composer.consume(localTheme)).labelStyle;
                TextKt.Text(detailText, null, MutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 384, 0, 131066);
            } else {
                composer.startReplaceGroup(-1716282502);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new LabelLambda(lastContact, changedFlags, 12, detail);
        }
    }

    /**
     * Shows a sign-in scaffold. The top bar holds the two top actions, and the content receives a
     * remembered text state, a PayloadHolder, the keyboard controller and onSignedIn. A disposable
     * effect ties the SignInHelper to the holder.
     */
    public static final void SignInPanel(ValueCallback onSignedIn, ComposableSlot firstTopAction, ComposableSlot secondTopAction, Composer composer, int changedFlags) {
        onSignedIn.getClass();
        firstTopAction.getClass();
        secondTopAction.getClass();
        composer.startRestartGroup(-1341931900);
        // No argument is compared by the composer; only changedFlags decides. 0x93 keeps bit 0 and
        // the low bits of the first two slots, so the body is skipped only when the caller marks
        // both as unchanged (146) with bit 0 clear.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x93) != 146)) {
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.Empty;
            if (remembered == empty) {
                remembered = MutableStateKt.mutableStateOf("");
                composer.updateRememberedValue(remembered);
            }
            MutableState textState = (MutableState) remembered;
            KeyboardController controller = (KeyboardController) composer.consume(CompositionLocals.LocalUiController);
            Object rememberedHolder = composer.rememberedValue();
            if (rememberedHolder == empty) {
                rememberedHolder = new PayloadHolder();
                composer.updateRememberedValue(rememberedHolder);
            }
            PayloadHolder holder = (PayloadHolder) rememberedHolder;
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            Object rememberedHelper = composer.rememberedValue();
            if (rememberedHelper == empty) {
                // The helper is built from the context seen on the first composition and
                // remembered with no key, so a later context change does not replace it.
                rememberedHelper = new SignInHelper(context);
                composer.updateRememberedValue(rememberedHelper);
            }
            SignInHelper helper = (SignInHelper) rememberedHelper;
            Object rememberedFlag = composer.rememberedValue();
            if (rememberedFlag == empty) {
                rememberedFlag = MutableStateKt.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedFlag);
            }
            // The effect callback is rebuilt only if the helper instance changes. Because the
            // helper itself is remembered once, this normally happens only on the first pass. The
            // effect is keyed on Unit.
            boolean helperChanged = composer.changedInstance(helper);
            Object rememberedEffect = composer.rememberedValue();
            if (helperChanged || rememberedEffect == empty) {
                rememberedEffect = new BranchLambda(25, helper, holder);
                composer.updateRememberedValue(rememberedEffect);
            }
            ValueCallback effect = (ValueCallback) rememberedEffect;
            ComposeEffects.DisposableEffect(Unit.INSTANCE, effect, composer);
            ComposableLambda topBar = ComposableLambdaKt.composableLambda(1896427584, new MatchActions(firstTopAction, secondTopAction, 2, (byte) 0), composer);
            ComposableLambda content = ComposableLambdaKt.composableLambda(1867665749, new ComposableLambdas(holder, onSignedIn, controller, textState, 1), composer);
            ScaffoldKt.Scaffold(null, topBar, null, null, null, 0, HubScreenKt.BackgroundColor, 0L, null, content, composer, 806879280, 445);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new SignInPanelUpdate(onSignedIn, firstTopAction, secondTopAction, changedFlags, 0);
        }
    }

    /**
     * Emits a full-width clickable card with 16-unit corners and a 1-unit border in the accent
     * colour at 15% alpha. Its content, InfoCardContent, shows the icon, title and subtitle with
     * the accent.
     */
    public static final void InfoCard(ImageVector icon, String title, String subtitle, long accent, ComposableSlot onClick, Composer composer, int changedFlags) {
        onClick.getClass();
        composer.startRestartGroup(1580500787);
        // Only icon and onClick are compared; 0x30000 is OR-ed in unconditionally. Skipping then
        // also needs the caller's bits for title, subtitle and accent, since the mask 0x12493 must
        // equal 74898.
        int dirty = changedFlags | (composer.changed(icon) ? 4 : 2) | (composer.changedInstance(onClick) ? 16384 : 8192) | 0x30000;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Modifier clickable = CardKt.clickable(LayoutModifiers.FillMaxWidth, false, null, onClick, 15);
            long borderColor = ColorsKt.withAlpha(0.15F, accent);
            CornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(16.0F);
            SolidColor brush = new SolidColor(borderColor);
            CardKt.Card(clickable.then(new BorderStroke(1.0F, brush, shape)), RoundedCornerShapeKt.RoundedCornerShape(16.0F), ColorKt.cardColors(HubScreenKt.CardColor, composer), null, null,
                    ComposableLambdaKt.composableLambda(1666370177, new InfoCardContent(subtitle, accent, title, icon), composer), composer, 196608, 24);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new InfoCardUpdate(icon, title, subtitle, accent, onClick, changedFlags);
        }
    }

    /**
     * Like InfoCard, but with 14-unit corners and a selected state. Selected cards get a 2-unit
     * border at 50% alpha; others get a 1-unit border at 12% alpha. An optional badge and a footer
     * are passed to StatusCardContent.
     */
    public static final void StatusCard(ImageVector icon, String title, String subtitle, long accent, boolean selected, ComposableSlot onClick, String badge, String footer, Composer composer,
            int changedFlags, int defaults) {
        composer.startRestartGroup(767097931);
        int baseDirty = changedFlags | (composer.changed(icon) ? 4 : 2) | (composer.changed(selected) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 131072 : 65536);
        // Bit 0x40 of defaults marks the badge as omitted. Its slot then gets both bits (0x180000)
        // without a comparison, and the body replaces the badge with null.
        int badgeDefault = defaults & 0x40;
        int withBadge;
        String badgeValue;
        if (badgeDefault != 0) {
            withBadge = baseDirty | 0x180000;
            badgeValue = badge;
        } else {
            badgeValue = badge;
            withBadge = baseDirty | (composer.changed(badge) ? 1048576 : 524288);
        }
        int dirty = withBadge | (composer.changed(footer) ? 8388608 : 4194304);
        String usedBadge;
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            if (badgeDefault != 0) {
                badgeValue = null;
            }
            Modifier clickable = CardKt.clickable(LayoutModifiers.FillMaxWidth, false, null, onClick, 15);
            BorderStroke border;
            if (selected) {
                long borderColor = ColorsKt.withAlpha(0.5F, accent);
                CornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(14.0F);
                SolidColor brush = new SolidColor(borderColor);
                border = new BorderStroke(2.0F, brush, shape);
            } else {
                long borderColor = ColorsKt.withAlpha(0.12F, accent);
                CornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(14.0F);
                SolidColor brush = new SolidColor(borderColor);
                border = new BorderStroke(1.0F, brush, shape);
            }
            CardKt.Card(clickable.then(border), RoundedCornerShapeKt.RoundedCornerShape(14.0F), ColorKt.cardColors(HubScreenKt.CardColor, composer), null, null,
                    ComposableLambdaKt.composableLambda(603026877, new StatusCardContent(accent, icon, subtitle, usedBadge = badgeValue, title, selected, footer), composer), composer, 196608, 24);
        } else {
            composer.skipToGroupEnd();
            usedBadge = badgeValue;
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new StatusCardUpdate(icon, title, subtitle, accent, selected, onClick, usedBadge, footer, changedFlags, defaults);
        }
    }

    /**
     * Shows a password confirmation dialog for an action on a match. The confirm and text slots
     * both receive signedIn, scope, matchId, context, onCompleted and the password, busy and error
     * states, and the title slot shows title.
     */
    public static final void AccountCard(ImageVector icon, long iconColor, String title, String prompt, String confirmLabel, long confirmColor, Long matchId, ComposableSlot onDismiss, ComposableSlot onCompleted,
            Composer composer, int changedFlags) {
        onDismiss.getClass();
        onCompleted.getClass();
        composer.startRestartGroup(-760972802);
        int dirty = changedFlags | (composer.changed(icon) ? 4 : 2) | (composer.changed(prompt) ? 2048 : 1024) | (composer.changed(matchId) ? 1048576 : 524288)
                | (composer.changedInstance(onCompleted) ? 67108864 : 33554432);
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            CydaNixApp.Companion.getClass();
            AuthManager authManager = CydaNixApp.Companion.getInstance().getAuthManager();
            SharedPreferences prefs = authManager.prefs;
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            Object rememberedScope = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.Empty;
            if (rememberedScope == empty) {
                rememberedScope = ComposeEffects.rememberCoroutineScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object rememberedPassword = composer.rememberedValue();
            if (rememberedPassword == empty) {
                rememberedPassword = MutableStateKt.mutableStateOf("");
                composer.updateRememberedValue(rememberedPassword);
            }
            MutableState passwordState = (MutableState) rememberedPassword;
            Object rememberedError = composer.rememberedValue();
            if (rememberedError == empty) {
                rememberedError = MutableStateKt.mutableStateOf(null);
                composer.updateRememberedValue(rememberedError);
            }
            MutableState errorState = (MutableState) rememberedError;
            Object rememberedBusy = composer.rememberedValue();
            if (rememberedBusy == empty) {
                rememberedBusy = MutableStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedBusy);
            }
            MutableState busyState = (MutableState) rememberedBusy;
            // The account shown falls back in order: stored e-mail, then stored user name, then
            // the literal "not signed in".
            String account = prefs.getString("user_email", null);
            if (account == null) {
                account = prefs.getString("user_name", null);
                if (account == null) {
                    account = "not signed in";
                }
            }
            boolean signedIn;
            // && binds tighter than ||, so signedIn is true when a token exists, or when both
            // verifier keys are stored. For example, no token and only "pwd_verifier_hash" present
            // gives false.
            if (authManager.getToken() != null || prefs.contains("pwd_verifier_hash") && prefs.contains("pwd_verifier_salt")) {
                signedIn = true;
            } else {
                signedIn = false;
            }
            long containerColor = ColorKt.color(4279049011L);
            long white = ColorsKt.White;
            Object rememberedDismiss = composer.rememberedValue();
            if (rememberedDismiss == empty) {
                // The dismiss wrapper is remembered with no key, so it keeps the onDismiss
                // captured on the first composition together with busyState.
                rememberedDismiss = new AccountCardState(onDismiss, busyState, 6);
                composer.updateRememberedValue(rememberedDismiss);
            }
            RowMeasureKt.AlertDialog((ComposableSlot) rememberedDismiss,
                    ComposableLambdaKt.composableLambda(1878657094, new AccountCardContent(signedIn, scope, matchId, context, onCompleted, confirmColor, busyState, passwordState, errorState, confirmLabel), composer), null,
                    ComposableLambdaKt.composableLambda(-1012441016, new LabelLambda(11, onDismiss, busyState), composer), ComposableLambdaKt.composableLambda(-310506423, new ScaffoldLambda(icon, iconColor, 0), composer),
                    ComposableLambdaKt.composableLambda(391428170, new HeaderRecomposeLambda(title, 3), composer),
                    ComposableLambdaKt.composableLambda(1093362763, new AccountCardFooter(prompt, account, signedIn, scope, matchId, context, onCompleted, passwordState, busyState, errorState), composer), null,
                    containerColor, 0L, white, MutedTextColor, null, composer, 102460464);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new AccountCardUpdate(icon, iconColor, title, prompt, confirmLabel, confirmColor, matchId, onDismiss, onCompleted, changedFlags);
        }
    }

    /**
     * Unboxes the state's value, so a state holding null throws NullPointerException. Callers pass
     * only states seeded with a Boolean.
     */
    public static final boolean isFlagSet(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Checks run in this order: a busy call returns silently; a blank password (empty or
     * whitespace only) sets "Enter your password"; a device without a signed-in account sets the
     * second error. Only after all three pass is busy set true, the error cleared and
     * BackgroundSyncJob launched. A blank password therefore reports the password error even when
     * not signed in.
     */
    public static final void submitPassword(boolean signedIn, CoroutineScope scope, MutableState busyState, MutableState passwordState, MutableState errorState, Long matchId, Context context, ComposableSlot onCompleted) {
        if (isFlagSet(busyState)) {
            return;
        }
        if (StringsKt.isBlank((String) passwordState.getValue())) {
            errorState.setValue("Enter your password");
            return;
        }
        if (!signedIn) {
            errorState.setValue("No signed-in account on this device. Sign in with a match director account to complete matches.");
            return;
        }
        busyState.setValue(Boolean.TRUE);
        errorState.setValue(null);
        // EmptyCoroutineContext adds nothing, so the job runs on whatever dispatcher the scope
        // already carries.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundSyncJob(matchId, context, onCompleted, passwordState, busyState, errorState, null));
    }

    /**
     * Shows a scaffold whose top bar holds the two top actions and whose content,
     * ActionRowContent, holds the two main actions. All four are required; getClass() throws on
     * null.
     */
    public static final void ActionRow(ComposableSlot firstAction, ComposableSlot secondAction, ComposableSlot firstTopAction, ComposableSlot secondTopAction, Composer composer, int changedFlags) {
        firstAction.getClass();
        secondAction.getClass();
        firstTopAction.getClass();
        secondTopAction.getClass();
        composer.startRestartGroup(769496102);
        // Decided from changedFlags alone: 0x493 keeps bit 0 and the low bits of the first three
        // slots, so the caller must mark all three unchanged (1170) with bit 0 clear for a skip.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x493) != 1170)) {
            ComposableLambda topBar = ComposableLambdaKt.composableLambda(422268130, new MatchActions(firstTopAction, secondTopAction, 3, (byte) 0), composer);
            ComposableLambda content = ComposableLambdaKt.composableLambda(-1956223689, new ActionRowContent(0, firstAction, secondAction), composer);
            ScaffoldKt.Scaffold(null, topBar, null, null, null, 0, BackgroundColor, 0L, null, content, composer, 806879280, 445);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ComposableUpdate(firstAction, secondAction, firstTopAction, secondTopAction, changedFlags, 2);
        }
    }

    /**
     * Returns true only when the connectivity service is available and the active network reports
     * NET_CAPABILITY_INTERNET (12). A missing service or no capabilities for the active network
     * gives false. The capability is what the network declares, not a verified connection.
     */
    public static final boolean isOnline(Context context) {
        NetworkCapabilities networkCapabilities;
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager != null && (networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())) != null) {
            return networkCapabilities.hasCapability(12);
        }
        return false;
    }

    /**
     * Resolves a match's deployment mode. A stored name is parsed with an exact, case-sensitive
     * valueOf; an unknown name throws IllegalArgumentException and falls through to the fallback.
     * The fallback picks HUB_CLIENT when a hub remote id exists, else CLOUD when a cloud id
     * exists, else STANDALONE. For example, "cloud" in lower case with cloudId set and no hub id
     * gives CLOUD.
     */
    public static final DeploymentMode resolveMode(Match match) {
        String str = match.lastUsedMode;
        if (str != null) {
            try {
                return DeploymentMode.valueOf(str);
            } catch (IllegalArgumentException unused) {
            }
        }
        return match.hubRemoteMatchId != null ? DeploymentMode.HUB_CLIENT : match.cloudId != null ? DeploymentMode.CLOUD : DeploymentMode.STANDALONE;
    }

    /** A form field with its label above the typed text (the create-match wizard's fields). */
    public static final void labeledField(String value, Callback onValueChange, String label, int keyboardType, Composer composer, int changedFlags) {
        // Unlike the other composables here, there is no skip check and no update block: the field
        // is emitted on every call, and the scope from endRestartGroup is discarded. keyboardType
        // goes into the field's KeyboardOptions, and the label is wrapped in a
        // HeaderRecomposeLambda.
        composer.startRestartGroup(-1318227381);
        ResultKt.outlinedTextField(value, onValueChange, LayoutModifiers.FillMaxWidth, true, null, ComposableLambdaKt.composableLambda(-1318227382, new HeaderRecomposeLambda(label, 5), composer),
                null, null, null, false, null, new KeyboardOptions(keyboardType, 0, 0), null, true, 1, 1, null, null, composer, 0, 0, 0);
        composer.endRestartGroup();
    }
}
