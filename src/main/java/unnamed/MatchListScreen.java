/*
 * Draws a scrolling match hub screen from state holders that its caller supplies. The screen has a
 * header row with a label, an optional mode badge, an online indicator and a dropdown menu. Below
 * that comes a loading separator, the active match card with an outlined start button, or an
 * empty-state start button. Then come an optional dialog, a recent-matches list that leaves out
 * the active match, and a results list of completed matches. After the scrolling column closes, it
 * adds a confirmation card for a pending complete or reopen action and a card for a pending
 * removal. During composition the code only reads the shared MutableValue holders; it builds
 * remembered callbacks and tasks over them, and those run later.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Acts as a three-argument composable body: the caller passes the content padding, the composer
 * and a change bitmask, and invoke emits the whole screen into that composer. Several remembered
 * callbacks are built only once over these holders, so the caller must keep passing the same
 * holder instances across recompositions or those callbacks will keep pointing at the old ones.
 */
public final class MatchListScreen implements Lambda3 {
    /**
     * Passed to verticalScroll, so the caller owns the scroll position and it survives
     * recompositions of this body.
     */
    public final ScrollState scrollState;
    public final Lambda1 onOpenMatch;
    public final Lambda1 onOpenRemote;
    /**
     * Used as the click handler of both start buttons: the outlined one under the active card and
     * the filled one in the empty state.
     */
    public final ComposableSlot onStartMatch;
    public final DeploymentMode mode;
    public final String headerText;
    /**
     * Read three times per pass, for the dot colour, the status text and the text colour, and also
     * passed to the active match card.
     */
    public final MutableValue online;
    public final ComposableSlot onMenuPrimary;
    public final ComposableSlot onMenuSecondary;
    /**
     * Decides whether the dialog is shown, and is also handed to the dropdown menu content, to the
     * dialog's confirm and dismiss content, and to the remembered dismiss action.
     */
    public final MutableValue dialogOpen;
    /**
     * A non-null value makes the confirmation card at the end of invoke appear. The shared request
     * callback, the reopen actions and the confirm tasks are all built over it.
     */
    public final MutableValue pendingAction;
    public final MutableValue loading;
    public final MutableValue activeMatch;
    /**
     * A non-null value shows the removal card. The remove callbacks of the active card and of
     * every list row are built over this holder.
     */
    public final MutableValue matchToRemove;
    public final MutableValue dialogInput;
    public final CoroutineScope scope;
    public final MutableValue recentMatches;
    public final MutableValue completedMatches;
    /**
     * Only handed to the confirm tasks of the complete and reopen cards; it is not read here.
     */
    public final MutableValue confirming;
    /**
     * Picks the removal button label and is given to that card's dismiss action and remove task.
     */
    public final MutableValue removing;

    /**
     * Stores each argument unchanged and checks nothing. headerText and mode may be null, and
     * invoke handles both. loading, online, activeMatch, recentMatches, completedMatches,
     * dialogOpen, pendingAction and matchToRemove are read on every pass that is not skipped, so
     * they must not be null.
     */
    public MatchListScreen(ScrollState scrollState,
            Lambda1 onOpenMatch,
            Lambda1 onOpenRemote,
            ComposableSlot onStartMatch,
            DeploymentMode mode,
            String headerText,
            MutableValue online,
            ComposableSlot onMenuPrimary,
            ComposableSlot onMenuSecondary,
            MutableValue dialogOpen,
            MutableValue pendingAction,
            MutableValue loading,
            MutableValue activeMatch,
            MutableValue matchToRemove,
            MutableValue dialogInput,
            CoroutineScope scope,
            MutableValue recentMatches,
            MutableValue completedMatches,
            MutableValue confirming,
            MutableValue removing) {
        this.scrollState = scrollState;
        this.onOpenMatch = onOpenMatch;
        this.onOpenRemote = onOpenRemote;
        this.onStartMatch = onStartMatch;
        this.mode = mode;
        this.headerText = headerText;
        this.online = online;
        this.onMenuPrimary = onMenuPrimary;
        this.onMenuSecondary = onMenuSecondary;
        this.dialogOpen = dialogOpen;
        this.pendingAction = pendingAction;
        this.loading = loading;
        this.activeMatch = activeMatch;
        this.matchToRemove = matchToRemove;
        this.dialogInput = dialogInput;
        this.scope = scope;
        this.recentMatches = recentMatches;
        this.completedMatches = completedMatches;
        this.confirming = confirming;
        this.removing = removing;
    }

    /**
     * The arguments arrive as Object and are cast; a wrong type, or a null change mask, fails here
     * with a ClassCastException or NullPointerException before anything is emitted.
     */
    @Override
    public final Object invoke(Object paddingObj, Object composerObj, Object changedObj) {
        ContentPadding padding = (ContentPadding) paddingObj;
        UiComposer composer = (UiComposer) composerObj;
        int changed = (Integer) changedObj;
        // Bits 2 and 4 of changed carry what the caller knows about padding. When neither is set,
        // the composer compares padding itself and adds 4 for a change or 2 for none. Example:
        // changed = 0 with an equal padding gives changed = 2.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // When shouldExecute returns false, the whole body is skipped and the previous output is
        // kept. Its second argument is false only when bits 16 and 2 are set and bit 1 is clear.
        // For example, an entry value of 16 with unchanged padding becomes 18, and 18 & 19 equals
        // 18.
        if (!composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Built from the inside out: fill the available size, inset by the caller's padding, make
        // that area scroll with scrollState, then add 24 units of padding inside the scrolling
        // area.
        Modifier screenModifier = ComposableLambdaKt.padding(
                ScrollModifiers.verticalScroll(ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, padding), this.scrollState), 24.0F);
        HorizontalAlignment columnAlignment = Alignment.Start;
        LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, columnAlignment, composer, 48);
        int columnHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap columnLocals = composer.currentLocals();
        Modifier columnModifier = RowMeasureKt.materializeModifier(composer, screenModifier);
        ComposeNodeFactory constructor = ComposeNodeKeys.Constructor;
        // Every layout node here follows the same order: start a reusable node, create it while
        // inserting or reuse the existing one otherwise, then set measure policy, locals and key
        // hash, run the init block, and set the modifier last. The column opened here stays open
        // until the end(true) after the results section.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = ComposeNodeKeys.SetMeasurePolicy;
        ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
        NodeSetter setLocals = ComposeNodeKeys.SetCompositionLocals;
        ComposeNodeSetter.set(setLocals, composer, columnLocals);
        Integer columnHashValue = columnHash;
        NodeSetter setHash = ComposeNodeKeys.SetCompositeKeyHash;
        ComposeNodeSetter.set(setHash, composer, columnHashValue);
        NodeSetter initBlock = ComposeNodeKeys.InitNode;
        ComposeNodeSetter.init(composer, initBlock);
        NodeSetter setModifier = ComposeNodeKeys.SetModifier;
        ComposeNodeSetter.set(setModifier, composer, columnModifier);
        // The menu's expanded flag is created only when the slot still holds the Empty marker,
        // which happens on the first composition. Later passes read the same object back from that
        // slot, so the flag keeps its value across recompositions without being shared with the
        // caller.
        Object menuStateValue = composer.rememberedValue();
        EmptyMarker empty = ComposerDefaults.Empty;
        if (menuStateValue == empty) {
            menuStateValue = MutableStateKt.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(menuStateValue);
        }
        MutableValue menuExpanded = (MutableValue) menuStateValue;
        Modifier fillWidth = LayoutModifiers.FillMaxWidth;
        VerticalAlignment rowAlignment = Alignment.CenterVertically;
        // SpaceBetween places the title row at one edge of the full width and the status row at
        // the other.
        LayoutPolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangements.SpaceBetween, rowAlignment, composer, 54);
        int headerHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap headerLocals = composer.currentLocals();
        Modifier headerModifier = RowMeasureKt.materializeModifier(composer, fillWidth);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposeNodeSetter.set(setMeasurePolicy, composer, headerPolicy);
        ComposeNodeSetter.set(setLocals, composer, headerLocals);
        ComposeNodeSetter.setHashAndInit(headerHash, composer, setHash, composer, initBlock);
        ComposeNodeSetter.set(setModifier, composer, headerModifier);
        Arrangement rowStart = Arrangements.Start;
        LayoutPolicy titlePolicy = RowKt.rowMeasurePolicy(rowStart, rowAlignment, composer, 48);
        int titleHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap titleLocals = composer.currentLocals();
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Modifier titleModifier = RowMeasureKt.materializeModifier(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposeNodeSetter.set(setMeasurePolicy, composer, titlePolicy);
        ComposeNodeSetter.set(setLocals, composer, titleLocals);
        ComposeNodeSetter.setHashAndInit(titleHash, composer, setHash, composer, initBlock);
        ComposeNodeSetter.set(setModifier, composer, titleModifier);
        String header = this.headerText;
        // A null header becomes an empty label instead of failing inside Text.
        String headerLabel = header == null ? "" : header;
        ProvidableCompositionLocal typographyKey = LocalTheme.Local;
        TextStyle bodyStyle = ((ThemeValues) composer.consume(typographyKey)).bodyStyle;
        long mutedColor = HubScreenKt.MutedTextColor;
        TextKt.Text(headerLabel, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0, 131066);
        DeploymentMode mode = this.mode;
        // The 8-unit gap and the mode badge appear only when a mode is set. Each branch opens a
        // replace group with its own key so their slots are never matched against each other.
        if (mode != null) {
            composer.startReplaceGroup(838901417);
            SpacerKt.Spacer(composer, LayoutModifiers.width(modifier, 8.0F));
            HubScreenKt.ModeIndicator(mode, composer, 0);
        } else {
            composer.startReplaceGroup(785881993);
        }
        // Closes the mode replace group first and then the title row node; swapping these two
        // calls would unbalance the groups.
        composer.end(false);
        composer.end(true);
        LayoutPolicy statusPolicy = RowKt.rowMeasurePolicy(rowStart, rowAlignment, composer, 48);
        int statusHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap statusLocals = composer.currentLocals();
        Modifier statusModifier = RowMeasureKt.materializeModifier(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposeNodeSetter.set(setMeasurePolicy, composer, statusPolicy);
        ComposeNodeSetter.set(setLocals, composer, statusLocals);
        ComposeNodeSetter.setHashAndInit(statusHash, composer, setHash, composer, initBlock);
        ComposeNodeSetter.set(setModifier, composer, statusModifier);
        Modifier dotModifier = UiUtils.clip(LayoutModifiers.size(modifier, 8.0F), RoundedCornerShapeKt.CircleShape);
        // All three online-dependent choices read the holder separately, so they agree only
        // because no write happens between the reads within one pass.
        ReadableValue online = this.online;
        BoxKt.Box(DrawUtils.background(dotModifier, ((Boolean) online.getValue()).booleanValue() ? ColorKt.color(4280468830L) : ColorKt.color(4284773515L), ColorKt.RectangleShape),
                composer, 0);
        SpacerKt.Spacer(composer, LayoutModifiers.width(modifier, 6.0F));
        String statusText = ((Boolean) online.getValue()).booleanValue() ? "Online" : "Offline";
        TextStyle labelStyle = ((ThemeValues) composer.consume(typographyKey)).labelStyle;
        TextKt.Text(statusText, null, ((Boolean) online.getValue()).booleanValue() ? ColorKt.color(4280468830L) : ColorKt.color(4284773515L), 0L,
                null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
        SpacerKt.Spacer(composer, LayoutModifiers.width(modifier, 4.0F));
        // This box holds the icon button and the dropdown menu; it is the innermost node of the
        // header.
        LayoutPolicy menuPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false);
        int menuHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap menuLocals = composer.currentLocals();
        Modifier menuModifier = RowMeasureKt.materializeModifier(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposeNodeSetter.set(setMeasurePolicy, composer, menuPolicy);
        ComposeNodeSetter.set(setLocals, composer, menuLocals);
        ComposeNodeSetter.setHashAndInit(menuHash, composer, setHash, composer, initBlock);
        ComposeNodeSetter.set(setModifier, composer, menuModifier);
        // The toggle and dismiss actions for the menu are built once and reused. They never need
        // rebuilding because menuExpanded is itself a remembered object that keeps its identity.
        Object toggleValue = composer.rememberedValue();
        if (toggleValue == empty) {
            toggleValue = new StateAction(menuExpanded, 21);
            composer.updateRememberedValue(toggleValue);
        }
        Controls.iconButton((Lambda0) toggleValue, LayoutModifiers.size(modifier, 32.0F), false, null, null, ComposableSingletons.menuIcon, composer, 1572918, 60);
        // Visibility is read from the remembered flag on each pass. The menu content receives both
        // menu slots, the flag and dialogOpen.
        boolean menuOpen = (Boolean) menuExpanded.getValue();
        Object dismissMenuValue = composer.rememberedValue();
        if (dismissMenuValue == empty) {
            dismissMenuValue = new StateAction(menuExpanded, 22);
            composer.updateRememberedValue(dismissMenuValue);
        }
        Menus.dropdownMenu(menuOpen, (Lambda0) dismissMenuValue, null, 0L, null, null, null, 0L, 0.0F,
                ComposableLambdaKt.composableLambda(-721649134, new ComposableLambdas(this.onMenuPrimary, this.onMenuSecondary, menuExpanded, this.dialogOpen), composer), composer, 48);
        // These three calls close, in order, the menu box, the status row and the header row; the
        // column is still open afterwards.
        composer.end(true);
        composer.end(true);
        composer.end(true);
        // One request callback is built over pendingAction on first composition. It is handed to
        // the active card and to every recent row, so all of them share the holder that the
        // confirmation card at the end reads.
        Object requestActionValue = composer.rememberedValue();
        MutableValue pendingAction = this.pendingAction;
        if (requestActionValue == empty) {
            requestActionValue = new StateCallback(pendingAction, 8);
            composer.updateRememberedValue(requestActionValue);
        }
        Lambda1 onRequestAction = (Lambda1) requestActionValue;
        boolean isLoading = (Boolean) this.loading.getValue();
        Lambda1 onOpenMatch = this.onOpenMatch;
        Lambda1 onOpenRemote = this.onOpenRemote;
        MutableValue activeMatch = this.activeMatch;
        MutableValue matchToRemove = this.matchToRemove;
        // Three exclusive states follow. Loading shows only a separator. An active match shows its
        // card and an outlined start button. No active match shows the scoring header and a taller
        // filled start button. Each state has its own replace-group key.
        if (isLoading) {
            composer.startReplaceGroup(437475362);
            SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 20.0F));
            HubScreenKt.Separator(composer, 0);
            composer.end(false);
        } else {
            Match current = (Match) activeMatch.getValue();
            ComposableSlot onStartMatch = this.onStartMatch;
            if (current != null) {
                composer.startReplaceGroup(437909114);
                SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 20.0F));
                Match shownMatch = (Match) activeMatch.getValue();
                boolean isOnline = (Boolean) online.getValue();
                // The open callback is given the activeMatch holder rather than the current match,
                // so it is rebuilt only when a different onOpenMatch instance arrives.
                boolean openChanged = composer.changed(onOpenMatch);
                Object openValue = composer.rememberedValue();
                if (openChanged || openValue == empty) {
                    openValue = new MatchCallback(onOpenMatch, activeMatch, 1);
                    composer.updateRememberedValue(openValue);
                }
                Lambda0 onOpen = (Lambda0) openValue;
                Match linkedMatch = (Match) activeMatch.getValue();
                Lambda0 onOpenLinked;
                // A link to the remote copy is offered only when the match has a cloudId;
                // otherwise HubCard receives null. The empty branch still opens and closes a group
                // so the slot layout stays consistent between the two cases.
                if (linkedMatch.cloudId != null) {
                    composer.startReplaceGroup(438175807);
                    boolean remoteChanged = composer.changed(onOpenRemote);
                    Object remoteValue = composer.rememberedValue();
                    if (remoteChanged || remoteValue == empty) {
                        remoteValue = new MatchCallback(onOpenRemote, activeMatch, 2);
                        composer.updateRememberedValue(remoteValue);
                    }
                    onOpenLinked = (Lambda0) remoteValue;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(438260684);
                    composer.end(false);
                    onOpenLinked = null;
                }
                // The action and remove callbacks depend only on holders and on the remembered
                // request callback, so they are built once and never rebuilt.
                Object actionValue = composer.rememberedValue();
                if (actionValue == empty) {
                    actionValue = new MatchCallback(onRequestAction, activeMatch, 3);
                    composer.updateRememberedValue(actionValue);
                }
                Lambda0 onAction = (Lambda0) actionValue;
                Object removeValue = composer.rememberedValue();
                if (removeValue == empty) {
                    removeValue = new TwoStateAction(activeMatch, matchToRemove, 2);
                    composer.updateRememberedValue(removeValue);
                }
                // HubCard gets the match read at the start of this branch, the online flag and
                // four callbacks; only the linked-open one can be null.
                HubScreenKt.HubCard(shownMatch, isOnline, onOpen, onOpenLinked, onAction, (Lambda0) removeValue, composer, 221184);
                SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 16.0F));
                Modifier buttonModifier = LayoutModifiers.height(fillWidth, 48.0F);
                CornerShape buttonShape = RoundedCornerShapeKt.RoundedCornerShape(12.0F);
                BorderStroke buttonBorder = ColorKt.border(1.0F, ColorKt.color(4280171103L));
                ButtonStyles defaults = ButtonStyles.defaults;
                // The outlined start button uses the accent colour for its content, while its
                // border colour is set separately.
                Controls.outlinedButton(onStartMatch, buttonModifier, false, buttonShape, ButtonStyles.outlinedColors(HubScreenKt.AccentColor, 0L, composer, 13), buttonBorder, null,
                        ComposableSingletons.outlinedButtonContent, composer, 806879280, 420);
                composer.end(false);
            } else {
                // The empty state is wrapped in a 32-unit top gap and a 48-unit gap between the
                // header and the button.
                composer.startReplaceGroup(439521827);
                SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 32.0F));
                HubScreenKt.ScoringHeader(null, composer, 0);
                SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 48.0F));
                Modifier buttonModifier = LayoutModifiers.height(fillWidth, 64.0F);
                CornerShape buttonShape = RoundedCornerShapeKt.RoundedCornerShape(16.0F);
                ButtonStyles defaults = ButtonStyles.defaults;
                // The button label content depends on mode. A new ComposeLambda is created on
                // every pass, but composableLambda wraps it under a fixed key.
                Controls.button(onStartMatch, buttonModifier, false, buttonShape, ButtonStyles.filledColors(HubScreenKt.AccentColor, composer), null, null, null,
                        ComposableLambdaKt.composableLambda(-1358959803, new ComposeLambda(mode, 3), composer), composer, 805306416, 484);
                // The hint asking the user to choose a mode appears only while no mode is set;
                // with a mode set, an empty group is opened instead.
                if (mode == null) {
                    composer.startReplaceGroup(440615011);
                    SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 8.0F));
                    TextStyle hintStyle = ((ThemeValues) composer.consume(typographyKey)).bodyStyle;
                    TextKt.Text("Pick a mode (cloud, standalone, hub) on the next screen.", null, mutedColor, 0L, null, 0L,
                            new TextAlignment(3), 0L, 0, false, 0, 0, hintStyle, composer, 390, 0, 130042);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(381166993);
                    composer.end(false);
                }
                composer.end(false);
            }
        }
        // The dialog is composed only while dialogOpen is true. Its confirm content is given the
        // scope and every list holder together with dialogOpen.
        boolean showDialog = (Boolean) this.dialogOpen.getValue();
        CoroutineScope scope = this.scope;
        MutableValue recentMatches = this.recentMatches;
        MutableValue completedMatches = this.completedMatches;
        if (showDialog) {
            composer.startReplaceGroup(441099324);
            // The dismiss action captures the dialogInput and dialogOpen holders once; later
            // passes reuse it from the slot.
            Object dismissDialogValue = composer.rememberedValue();
            MutableValue dialogInput = this.dialogInput;
            if (dismissDialogValue == empty) {
                dismissDialogValue = new TwoStateAction(dialogInput, this.dialogOpen, 3);
                composer.updateRememberedValue(dismissDialogValue);
            }
            RowMeasureKt.AlertDialog((Lambda0) dismissDialogValue,
                    ComposableLambdaKt.composableLambda(41934267, new DialogConfirmContent(scope, dialogInput, recentMatches, completedMatches, activeMatch, this.dialogOpen), composer), null,
                    ComposableLambdaKt.composableLambda(590474489, new DialogDismissContent(10, this.dialogOpen, dialogInput), composer), ComposableSingletons.dialogIcon, ComposableSingletons.dialogTitle,
                    ComposableSingletons.dialogText, null, HubScreenKt.CardColor, 0L, ColorsKt.White, HubScreenKt.MutedTextColor, null, composer, 102460470);
        } else {
            composer.startReplaceGroup(381166993);
        }
        composer.end(false);
        // While a match is active, it is left out of the recent list
        List recent;
        if ((Match) activeMatch.getValue() != null) {
            Iterable allRecent = (List) recentMatches.getValue();
            ArrayList others = new ArrayList<>();
            recent = others;
            // Example: recent ids 1, 2, 3 with an active id of 2 produce a new list holding 1 and
            // 3. The list inside recentMatches itself is left untouched, and activeMatch is read
            // again for every item.
            for (Object item : allRecent) {
                long id = ((Match) item).id;
                Match active = (Match) activeMatch.getValue();
                if (id != active.id) {
                    others.add(item);
                }
            }
        } else {
            recent = (List) recentMatches.getValue();
        }
        // An empty list, including one emptied by the filter above, skips both the heading and the
        // rows.
        if (!recent.isEmpty()) {
            composer.startReplaceGroup(443947387);
            SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 32.0F));
            // The heading depends on whether a match is active, matching the filter that was
            // applied above.
            String sectionTitle = (Match) activeMatch.getValue() != null ? "Other cached matches" : "Recent matches";
            TextStyle sectionStyle = TextStyle.copy(((ThemeValues) composer.consume(LocalTheme.Local)).titleStyle, 0L, 0L, FontWeights.Bold, null, 0L, 0L, null,
                    16777211);
            long accentColor = HubScreenKt.AccentColor;
            TextKt.Text(sectionTitle, LayoutModifiers.FillMaxWidth, accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, sectionStyle, composer, 432, 0, 131064);
            SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 12.0F));
            // No per-row key group is opened, so remembered slots follow list position. Inserting
            // a match at the front makes every later row see a changed match and rebuild its
            // callbacks.
            for (Match match : (List<Match>) recent) {
                // The open callback is rebuilt when either the caller's onOpenMatch or this row's
                // match differs from the previous pass; the bitwise OR makes sure both changed
                // checks run.
                boolean openChanged = composer.changed(onOpenMatch) | composer.changed(match);
                Object openValue = composer.rememberedValue();
                if (openChanged || openValue == empty) {
                    openValue = new MatchItemAction(onOpenMatch, match, 0);
                    composer.updateRememberedValue(openValue);
                }
                Lambda0 onOpen = (Lambda0) openValue;
                // The action callback wraps the shared request callback and only needs rebuilding
                // when the match at this position changes.
                boolean actionChanged = composer.changed(match);
                Object actionValue = composer.rememberedValue();
                if (actionChanged || actionValue == empty) {
                    actionValue = new MatchItemAction(onRequestAction, match, 1);
                    composer.updateRememberedValue(actionValue);
                }
                Lambda0 onAction = (Lambda0) actionValue;
                Lambda0 onOpenLinked;
                // As with the active card, a remote link exists only for matches with a cloudId,
                // and an empty group keeps the slots aligned otherwise.
                if (match.cloudId != null) {
                    composer.startReplaceGroup(444695231);
                    boolean linkedChanged = composer.changed(onOpenRemote) | composer.changed(match);
                    Object linkedValue = composer.rememberedValue();
                    if (linkedChanged || linkedValue == empty) {
                        linkedValue = new MatchItemAction(onOpenRemote, match, 2);
                        composer.updateRememberedValue(linkedValue);
                    }
                    onOpenLinked = (Lambda0) linkedValue;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(444780108);
                    composer.end(false);
                    onOpenLinked = null;
                }
                boolean removeChanged = composer.changed(match);
                Object removeValue = composer.rememberedValue();
                if (removeChanged || removeValue == empty) {
                    // Removal from a recent row goes through matchToRemove, which brings up the
                    // removal card at the end of invoke.
                    removeValue = new MatchStateAction(match, matchToRemove, 0);
                    composer.updateRememberedValue(removeValue);
                }
                Lambda0 onRemove = (Lambda0) removeValue;
                // Recent rows get the action callback and no reopen callback, with the last flag
                // set to false.
                HubScreenKt.HubSection(match, onOpen, onAction, null, onOpenLinked, onRemove, false, composer, 1575936);
            }
        } else {
            composer.startReplaceGroup(381166993);
        }
        composer.end(false);
        // The results section is independent of the active match. Its rows come straight from
        // completedMatches without filtering, and the whole section is skipped when the list is
        // empty.
        if (!((List) completedMatches.getValue()).isEmpty()) {
            composer.startReplaceGroup(445057900);
            SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 28.0F));
            ProvidableCompositionLocal typography = LocalTheme.Local;
            TextStyle resultsStyle = TextStyle.copy(((ThemeValues) composer.consume(typography)).titleStyle, 0L, 0L, FontWeights.Bold, null, 0L, 0L, null, 16777211);
            long accentColor = HubScreenKt.AccentColor;
            Modifier fullWidth = LayoutModifiers.FillMaxWidth;
            TextKt.Text("Results", fullWidth, accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, resultsStyle, composer, 438, 0, 131064);
            TextStyle hintStyle = ((ThemeValues) composer.consume(typography)).bodyStyle;
            TextKt.Text("Completed matches — tap to relive, or reopen to score again", fullWidth, HubScreenKt.MutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    hintStyle, composer, 438, 0, 131064);
            SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 12.0F));
            for (Match match : (List<Match>) completedMatches.getValue()) {
                boolean openChanged = composer.changed(onOpenMatch) | composer.changed(match);
                Object openValue = composer.rememberedValue();
                if (openChanged || openValue == empty) {
                    openValue = new MatchItemAction(onOpenMatch, match, 3);
                    composer.updateRememberedValue(openValue);
                }
                Lambda0 onOpen = (Lambda0) openValue;
                // Reopen on a results row uses a MatchStateAction built directly over
                // pendingAction rather than the shared request callback.
                boolean reopenChanged = composer.changed(match);
                Object reopenValue = composer.rememberedValue();
                if (reopenChanged || reopenValue == empty) {
                    reopenValue = new MatchStateAction(match, pendingAction, 1);
                    composer.updateRememberedValue(reopenValue);
                }
                Lambda0 onReopen = (Lambda0) reopenValue;
                Lambda0 onOpenLinked;
                if (match.cloudId != null) {
                    composer.startReplaceGroup(446343935);
                    boolean linkedChanged = composer.changed(onOpenRemote) | composer.changed(match);
                    Object linkedValue = composer.rememberedValue();
                    if (linkedChanged || linkedValue == empty) {
                        linkedValue = new MatchItemAction(onOpenRemote, match, 4);
                        composer.updateRememberedValue(linkedValue);
                    }
                    onOpenLinked = (Lambda0) linkedValue;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(446428812);
                    composer.end(false);
                    onOpenLinked = null;
                }
                boolean removeChanged = composer.changed(match);
                Object removeValue = composer.rememberedValue();
                if (removeChanged || removeValue == empty) {
                    removeValue = new MatchStateAction(match, matchToRemove, 2);
                    composer.updateRememberedValue(removeValue);
                }
                // Completed rows pass null for the action, supply the reopen callback and set the
                // last flag to true, the reverse of recent rows.
                HubScreenKt.HubSection(match, onOpen, null, onReopen, onOpenLinked, (Lambda0) removeValue, true, composer, 1573248);
            }
        } else {
            composer.startReplaceGroup(381166993);
        }
        composer.end(false);
        SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 32.0F));
        // Closes the scrolling column. The two cards below are emitted after it at the same level,
        // outside the scrolling area.
        composer.end(true);
        // A null action still opens and closes a group; a non-null action uses the neighbouring
        // key so the two cases never share slots.
        PendingAction action = (PendingAction) pendingAction.getValue();
        if (action == null) {
            composer.startReplaceGroup(-1904880803);
            composer.end(false);
        } else {
            String matchName = action.matchName;
            composer.startReplaceGroup(-1904880802);
            // The kind's ordinal selects the card: 0 gives the complete confirmation and 1 gives
            // the reopen confirmation. Any other ordinal closes its group and calls
            // WhenBranches.fail; null is returned only if that call comes back.
            int ordinal = action.kind.ordinal();
            MutableValue confirming = this.confirming;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composer.startReplaceGroup(-1127792712);
                    composer.end(false);
                    WhenBranches.fail();
                    return null;
                }
                composer.startReplaceGroup(-1127770716);
                ImageVector icon = Icons.reopen();
                long accentColor = ColorKt.color(4294286859L);
                String message = StringHelpers.concat("Move \"", matchName,
                        "\" back to active scoring for relive or corrections. Enter your password to confirm.");
                long buttonColor = ColorKt.color(4294286859L);
                Long referenceId = action.referenceId;
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateAction(pendingAction, 24);
                    composer.updateRememberedValue(dismissValue);
                }
                Lambda0 onDismiss = (Lambda0) dismissValue;
                // The confirm task is rebuilt when the scope instance or the action changes, so it
                // always carries the action currently shown. changedInstance compares scope by
                // identity.
                boolean confirmChanged = composer.changedInstance(scope) | composer.changed(action);
                Object confirmValue = composer.rememberedValue();
                if (confirmChanged || confirmValue == empty) {
                    // The task gets the action, the scope and every holder it may touch, including
                    // confirming and pendingAction. The reopen branch passes 1 as the last
                    // argument and the complete branch passes 0.
                    ConfirmActionTask task = new ConfirmActionTask(action, scope, confirming, recentMatches, completedMatches, activeMatch, pendingAction, 1);
                    composer.updateRememberedValue(task);
                    confirmValue = task;
                }
                // The referenceId of the action is passed through to the card unchanged.
                HubScreenKt.AccountCard(icon, accentColor, "Reopen match?", message, "Reopen", buttonColor, referenceId, onDismiss, (Lambda0) confirmValue, composer, 12804528);
                composer.end(false);
            } else {
                // Differs from the reopen branch only in icon, colours, texts, the dismiss
                // action's code and the task's last argument.
                composer.startReplaceGroup(-1127791563);
                ImageVector icon = Icons.complete();
                long accentColor = ColorKt.color(4279286145L);
                String message = StringHelpers.concat("Finalise \"", matchName,
                        "\". It will move to Results and scoring will lock until reopened. Enter your password to confirm.");
                long buttonColor = ColorKt.color(4279286145L);
                Long referenceId = action.referenceId;
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateAction(pendingAction, 23);
                    composer.updateRememberedValue(dismissValue);
                }
                Lambda0 onDismiss = (Lambda0) dismissValue;
                boolean confirmChanged = composer.changedInstance(scope) | composer.changed(action);
                Object confirmValue = composer.rememberedValue();
                if (confirmChanged || confirmValue == empty) {
                    ConfirmActionTask task = new ConfirmActionTask(action, scope, confirming, recentMatches, completedMatches, activeMatch, pendingAction, 0);
                    composer.updateRememberedValue(task);
                    confirmValue = task;
                }
                HubScreenKt.AccountCard(icon, accentColor, "Complete match?", message, "Complete", buttonColor, referenceId, onDismiss, (Lambda0) confirmValue, composer, 12804528);
                composer.end(false);
            }
            composer.end(false);
        }
        // A non-null matchToRemove shows the removal card; a null one opens an empty group with
        // the neighbouring key.
        Match matchBeingRemoved = (Match) matchToRemove.getValue();
        if (matchBeingRemoved == null) {
            composer.startReplaceGroup(-1903523654);
        } else {
            composer.startReplaceGroup(-1903523653);
            StringBuilder builder = new StringBuilder(StringHelpers.concat("Delete the local copy of \"", matchBeingRemoved.name,
                    "\" from this device. "));
            builder.append("Scores already synced to the cloud or hub stay safe — you can import the match again later if needed.");
            // The extra warning is added only when the match has neither a cloudId nor a
            // hubRemoteMatchId.
            if (matchBeingRemoved.cloudId == null && matchBeingRemoved.hubRemoteMatchId == null) {
                builder.append("\n\nThis match was created locally (not synced) — removing it here will delete it permanently.");
            }
            String message = builder.toString();
            ImageVector icon = Icons.delete();
            long dangerColor = ColorKt.color(4293870660L);
            MutableValue removing = this.removing;
            // While removing is true the button label changes to show work in progress; the
            // message is unaffected.
            String confirmLabel = ((Boolean) removing.getValue()).booleanValue() ? "Removing…" : "Remove";
            long buttonColor = ColorKt.color(4293870660L);
            // The dismiss action captures both removing and matchToRemove once, so it needs no
            // rebuild.
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new TwoStateAction(removing, matchToRemove, 1);
                composer.updateRememberedValue(dismissValue);
            }
            Lambda0 onDismiss = (Lambda0) dismissValue;
            // The remove task is rebuilt when the scope instance or the match shown changes, so it
            // always targets the match named in the message.
            boolean confirmChanged = composer.changedInstance(scope) | composer.changed(matchBeingRemoved);
            Object confirmValue = composer.rememberedValue();
            if (confirmChanged || confirmValue == empty) {
                confirmValue = new RemoveMatchTask(matchBeingRemoved, scope, removing, recentMatches, completedMatches, activeMatch, matchToRemove, 1);
                composer.updateRememberedValue(confirmValue);
            }
            HubScreenKt.StatusRow(icon, dangerColor, message, confirmLabel, buttonColor, onDismiss, (Lambda0) confirmValue, composer, 1769904);
        }
        composer.end(false);
        // Every pass that finishes returns Unit, as the Lambda3 contract expects an Object result.
        return Unit.INSTANCE;
    }
}
