/*
 * Compose content lambda that draws a server status screen inside the given padding. Which screen
 * it draws depends on the ordinal of the status held in statusState. Ordinal 0 shows a progress
 * spinner with a starting message. Ordinal 1 delegates to hostedView with a remembered action
 * built from state, onRetry and serverAddress. Ordinal 2 shows an error icon, two texts and two
 * buttons. The first button runs a remembered HolderAction on the owner; the second calls onStart.
 * Every branch opens its own replace group and nodes, and must close them in reverse order before
 * the lambda returns.
 */
package unnamed;

import kotlin.Unit;

public final class ScoringServerStatusContent implements SuspendFunction3 {
    public final DeploymentMode $state;
    public final Callback $onRetry;
    public final String $serverAddress;
    public final MutableValueState $statusState;
    public final long $backgroundColor;
    public final Factory $onStart;
    public final IntHolder this$0;

    /**
     * owner is used only to build the remembered retry action in the failure branch.
     */
    public ScoringServerStatusContent(DeploymentMode state, Callback onRetry, String serverAddress, MutableValueState statusState, long backgroundColor, Factory onStart, IntHolder owner) {
        this.$state = state;
        this.$onRetry = onRetry;
        this.$serverAddress = serverAddress;
        this.$statusState = statusState;
        this.$backgroundColor = backgroundColor;
        this.$onStart = onStart;
        this.this$0 = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Arguments arrive as padding, composer and the changed-flags integer, in that order.
        ContentPadding padding = (ContentPadding) o;
        UiComposer composer = (UiComposer) o1;
        int intValue = (Integer) o2;
        HorizontalAlignment horizontalAlignment = Alignment.CenterHorizontally;
        BoxAlignment contentAlignment = Alignment.Center;
        // getClass() throws on a null padding before anything is drawn.
        padding.getClass();
        // If bits 1 and 2 are both clear, the caller gave no change information for padding. The
        // code then records 4 if the composer sees it as changed and 2 if not. For example, flags
        // 0 with unchanged padding become 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(padding) ? 4 : 2;
        }
        // Bit 0 and the result of comparing bits 0, 1 and 4 against 18 decide whether the body
        // runs. For example, flags 18 (padding unchanged, bit 4 set) give false for the second
        // argument. If the composer declines, the else branch skips the group.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
            // The status is read on every run of the body, so the branch chosen always matches the
            // current value.
            int ordinal = ((ServerStatus) this.$statusState.getValue()).ordinal();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            long backgroundColor = this.$backgroundColor;
            Arrangement arrangement = Arrangements.Center;
            // Ordinal 0 goes to the startup branch, 1 to hostedView, 2 to the failure screen, and
            // anything else to the fail path.
            if (ordinal != 0) {
                EmptyMarker empty = ComposerDefaults.Empty;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // An unknown ordinal opens and closes an empty group so the group
                        // structure stays balanced. It then calls WhenBranches.fail() and returns
                        // null instead of Unit.
                        composer.startReplaceGroup(1555575143);
                        composer.end(false);
                        WhenBranches.fail();
                        return null;
                    }
                    // Failure screen: error icon, message and the two actions
                    composer.startReplaceGroup(978729602);
                    // Outer box: fills the available size, is inset by the scaffold padding and
                    // centres its child.
                    Modifier paddedModifier = ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, padding);
                    LayoutPolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap locals = composer.currentLocals();
                    Modifier materialized = RowMeasureKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    ComposeNodeFactory constructor = ComposeNodeKeys.Constructor;
                    // A new layout node is created only while inserting; otherwise the existing
                    // node is reused. Either way, the following setters push measure policy,
                    // locals, key hash, init and modifier onto it, in that order.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeKeys.SetMeasurePolicy;
                    ComposeNodeSetter.set(setMeasurePolicy, composer, boxPolicy);
                    NodeSetter setLocals = ComposeNodeKeys.SetCompositionLocals;
                    ComposeNodeSetter.set(setLocals, composer, locals);
                    Integer integer = hashCode;
                    NodeSetter setKeyHash = ComposeNodeKeys.SetCompositeKeyHash;
                    ComposeNodeSetter.set(setKeyHash, composer, integer);
                    NodeSetter applyKeyHash = ComposeNodeKeys.InitNode;
                    ComposeNodeSetter.init(composer, applyKeyHash);
                    NodeSetter setModifier = ComposeNodeKeys.SetModifier;
                    ComposeNodeSetter.set(setModifier, composer, materialized);
                    // Inner column with 32 of padding, centred both ways.
                    Modifier columnModifier = ComposableLambdaKt.padding(modifier, 32.0F);
                    LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 48);
                    int columnHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap columnLocals = composer.currentLocals();
                    Modifier columnMaterialized = RowMeasureKt.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
                    ComposeNodeSetter.set(setLocals, composer, columnLocals);
                    ComposeNodeSetter.setHashAndInit(columnHash, composer, setKeyHash, composer, applyKeyHash);
                    ComposeNodeSetter.set(setModifier, composer, columnMaterialized);
                    ImageVector errorIcon = Icons.error();
                    long errorColor = ColorKt.color(4294286859L);
                    // 48-size error icon with content description "Error".
                    IconPainter.Icon(errorIcon, "Error", LayoutModifiers.size(modifier, 48.0F), errorColor, composer, 3504, 0);
                    SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 16.0F));
                    long titleColor = ColorsKt.White;
                    FontWeight titleWeight = FontWeights.SemiBold;
                    ProvidableCompositionLocal typography = LocalTheme.Local;
                    TextKt.Text("Local server failed to start", null, titleColor, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                            ((ThemeValues) composer.consume(typography)).titleStyle, composer, 1573254, 0, 131002);
                    SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 8.0F));
                    long bodyColor = HubScreenKt.MutedTextColor;
                    TextStyle bodyStyle = ((ThemeValues) composer.consume(typography)).bodyStyle;
                    TextKt.Text("The scoring server on this device could not be reached. Try again or go back and restart.",
                            ComposableLambdaKt.padding(modifier, 16.0F, 0.0F, 2), bodyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 438, 0, 131064);
                    SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 24.0F));
                    // The retry action is created only when the slot is empty. It is then kept
                    // across recompositions and is not rebuilt if owner changes.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new HolderAction(this.this$0, 5);
                        composer.updateRememberedValue(remembered);
                    }
                    // Primary filled button coloured from backgroundColor, running the remembered
                    // action.
                    Controls.button((Factory) remembered, null, false, null, ButtonStyles.filledColors(backgroundColor, composer), null, null, null, ComposableSingletons.primaryButtonContent, composer, 805306374, 494);
                    SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 12.0F));
                    ComposableContent secondaryContent = ComposableSingletons.secondaryButtonContent;
                    // Secondary outlined button calls onStart directly, with no remembering.
                    Controls.outlinedButton(this.$onStart, null, false, null, null, null, secondaryContent, composer, 805306368, 510);
                    // Closes the column node, then the box node, then the replace group, in
                    // reverse of their opening order.
                    composer.end(true);
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(980730714);
                    Modifier paddedModifier = ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, padding);
                    DeploymentMode state = this.$state;
                    // The changed() results are combined with | rather than ||, so all three
                    // comparisons run on every pass and each records its current value.
                    boolean stateChanged = composer.changedInt(state.ordinal());
                    Callback onRetry = this.$onRetry;
                    boolean changed = stateChanged | composer.changed(onRetry);
                    String serverAddress = this.$serverAddress;
                    boolean anyChanged = changed | composer.changed(serverAddress);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt when the state ordinal, onRetry or serverAddress
                    // changes, or when nothing has been remembered yet; otherwise the stored
                    // instance is reused.
                    if (anyChanged || remembered == empty) {
                        remembered = new ServerContentAction(state, onRetry, serverAddress, 13);
                        composer.updateRememberedValue(remembered);
                    }
                    // hostedView fills the padded area with whatever the remembered callback
                    // produces.
                    Shared.hostedView((Callback) remembered, paddedModifier, null, composer, 0);
                    composer.end(false);
                }
            } else {
                // Startup screen: progress indicator and status text
                composer.startReplaceGroup(978080152);
                Modifier paddedModifier = ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, padding);
                LayoutPolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false);
                int hashCode = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap locals = composer.currentLocals();
                Modifier materialized = RowMeasureKt.materializeModifier(composer, paddedModifier);
                ComposeUiNode.Companion.getClass();
                ComposeNodeFactory constructor = ComposeNodeKeys.Constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = ComposeNodeKeys.SetMeasurePolicy;
                ComposeNodeSetter.set(setMeasurePolicy, composer, boxPolicy);
                NodeSetter setLocals = ComposeNodeKeys.SetCompositionLocals;
                ComposeNodeSetter.set(setLocals, composer, locals);
                Integer integer = hashCode;
                NodeSetter setKeyHash = ComposeNodeKeys.SetCompositeKeyHash;
                ComposeNodeSetter.set(setKeyHash, composer, integer);
                NodeSetter applyKeyHash = ComposeNodeKeys.InitNode;
                ComposeNodeSetter.init(composer, applyKeyHash);
                NodeSetter setModifier = ComposeNodeKeys.SetModifier;
                ComposeNodeSetter.set(setModifier, composer, materialized);
                LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 48);
                int columnHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap columnLocals = composer.currentLocals();
                // Unlike the failure column, this column takes the plain modifier with no extra 32
                // padding.
                Modifier columnMaterialized = RowMeasureKt.materializeModifier(composer, modifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
                ComposeNodeSetter.set(setLocals, composer, columnLocals);
                ComposeNodeSetter.setHashAndInit(columnHash, composer, setKeyHash, composer, applyKeyHash);
                ComposeNodeSetter.set(setModifier, composer, columnMaterialized);
                // 48-size circular spinner tinted with the same backgroundColor the failure
                // screen's primary button uses.
                ProgressIndicators.circular(LayoutModifiers.size(modifier, 48.0F), backgroundColor, 0.0F, 0L, 0, 0.0F, composer, 6, 60);
                SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 16.0F));
                TextKt.Text("Starting local server\u2026", null, HubScreenKt.LightTextColor, 0L, FontWeights.Medium, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1573254, 0, 262074);
                composer.end(true);
                composer.end(true);
                composer.end(false);
            }
        } else {
            // When the body is skipped, the group's previous output is left as it was.
            composer.skipToGroupEnd();
        }
        // Every path except the unknown-ordinal one returns Unit.
        return Unit.INSTANCE;
    }
}
