/*
 * A three-argument composable lambda that picks its UI from kind and the captured object. Kind 3
 * draws a start-button row: a 28-unit start icon, a 12-unit gap and bold title text that depends
 * on whether the captured DeploymentMode is null. Any other kind treats the captured object as a
 * MatchSummary. It emits a padded column with a bold white title, an optional line joining
 * subtitle and detail, a 6-unit gap and a row showing the cloud link state. Each branch returns
 * Unit and skips to its group end when shouldExecute returns false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ComposeLambda implements SuspendFunction3 {
    public final int kind;
    /**
     * Cast to DeploymentMode for kind 3 and to MatchSummary otherwise, so an object of the wrong
     * type throws ClassCastException on invoke. Null is accepted for kind 3 and gives the first
     * label, but null for other kinds fails when the summary's title is read.
     */
    public final Object captured;

    public ComposeLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        EmptyModifier theme = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (kind) {
            case 3:
                DeploymentMode challenge = (DeploymentMode) captured;
                ButtonRowScope rowScope = (ButtonRowScope) first;
                ActionSheet composer = (ActionSheet) second;
                int changedFlags = (Integer) third;
                // Dereferences the row scope, so a null scope throws NullPointerException before
                // anything is drawn.
                rowScope.getClass();
                // shouldExecute receives bit 0 of the flags and whether bits 0 and 4 together
                // differ from 16; e.g. flags 16 give (0, false) and flags 17 give (1, true).
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    IconPainter.Icon(Icons.start(), null, LayoutModifiers.size(theme, 28.0F), 0L, composer, 432, 8);
                    Modifier balancer = LayoutModifiers.width(theme, 12.0F);
                    SpacerKt.Spacer(composer, balancer);
                    String text = challenge == null ? "Start scoring" : "Start a new match";
                    ThemeValues themeValues = (ThemeValues) composer.consume(LocalTheme.Local);
                    TextStyle lambda = themeValues.titleStyle;
                    TextKt.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copy(lambda, 0L, 0L, FontWeights.Bold, null, 0L, 0L, null, 16777211), composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default: {
                MatchSummary summary = (MatchSummary) captured;
                ColumnScope column = (ColumnScope) first;
                ActionSheet composer4 = (ActionSheet) second;
                int changedFlags4 = (Integer) third;
                column.getClass();
                if (composer4.shouldExecute(changedFlags4 & 1, (changedFlags4 & 17) != 16)) {
                    Modifier padded = ComposableLambdaKt.padding(theme, 16.0F);
                    LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignment.Start, composer4, 0);
                    // Folds the 64-bit compound key into an int by XORing its two halves, e.g.
                    // 0x1_0000_0002 gives 1 ^ 2 = 3; the node stores this value below.
                    int keyHash = Long.hashCode(composer4.compoundKeyHash);
                    CompositionLocalMap localMap = composer4.currentLocalMap();
                    Modifier materialized = RowMeasureKt.materializeModifier(composer4, padded);
                    ComposeUiNode.Companion.getClass();
                    ComposeNodeFactory factory = ComposeNodeKeys.Constructor;
                    // The last endGroup(true) balances this reusable node, and the one before it
                    // closes the row node opened later.
                    composer4.startReusableNode();
                    // While inserting, a new node is built from the shared factory; otherwise
                    // useNode takes up the existing one.
                    if (composer4.inserting) {
                        composer4.createNode(factory);
                    } else {
                        composer4.useNode();
                    }
                    // The setters run in a fixed sequence: measure policy, composition locals, key
                    // hash, init, then the materialized modifier.
                    NodeSetter setPolicy = ComposeNodeKeys.SetMeasurePolicy;
                    ComposeNodeSetter.set(setPolicy, composer4, columnPolicy);
                    NodeSetter setLocals = ComposeNodeKeys.SetCompositionLocals;
                    ComposeNodeSetter.set(setLocals, composer4, localMap);
                    Integer boxedHash = keyHash;
                    NodeSetter setHash = ComposeNodeKeys.SetCompositeKeyHash;
                    ComposeNodeSetter.set(setHash, composer4, boxedHash);
                    NodeSetter applyHash = ComposeNodeKeys.InitNode;
                    ComposeNodeSetter.init(composer4, applyHash);
                    NodeSetter setModifier = ComposeNodeKeys.SetModifier;
                    ComposeNodeSetter.set(setModifier, composer4, materialized);
                    String title = summary.title;
                    String detail = summary.detail;
                    String subtitle = summary.subtitle;
                    ProvidableCompositionLocal themeKey = LocalTheme.Local;
                    TextStyle titleStyle = TextStyle.copy(((ThemeValues) composer4.consume(themeKey)).titleStyle, 0L, 0L, FontWeights.Bold, null, 0L, 0L, null, 16777211);
                    TextKt.Text(title, null, ColorsKt.White, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer4, 384, 0, 131066);
                    // Each branch opens a replace group with its own key, so the single
                    // endGroup(false) after them closes either one; the empty branch emits nothing
                    // inside its group.
                    if (subtitle == null && detail == null) {
                        composer4.startReplaceGroup(-1235717451);
                    } else {
                        composer4.startReplaceGroup(-1226031780);
                        // listOfNotNull drops the missing part, so subtitle "A" with detail null
                        // gives "A", and with both present gives "A · B".
                        String joined = String.join(" \u00b7 ", CollectionsKt.listOfNotNull(new String[]{subtitle, detail}));
                        TextStyle bodyStyle = ((ThemeValues) composer4.consume(themeKey)).bodyStyle;
                        TextKt.Text(joined, null, HubScreenKt.LightTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer4, 384, 0, 131066);
                    }
                    composer4.endGroup(false);
                    SpacerKt.Spacer(composer4, LayoutModifiers.height(theme, 6.0F));
                    VerticalAlignment rowAlignment = Alignment.CenterVertically;
                    LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, rowAlignment, composer4, 48);
                    int keyHash2 = Long.hashCode(composer4.compoundKeyHash);
                    CompositionLocalMap localMap2 = composer4.currentLocalMap();
                    // The row materializes the bare modifier, so unlike the column it gets no
                    // padding.
                    Modifier materialized2 = RowMeasureKt.materializeModifier(composer4, theme);
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(factory);
                    } else {
                        composer4.useNode();
                    }
                    ComposeNodeSetter.set(setPolicy, composer4, rowPolicy);
                    ComposeNodeSetter.set(setLocals, composer4, localMap2);
                    // Passes the row's key hash together with the same hash and init setters that
                    // the column used.
                    ComposeNodeSetter.setHashAndInit(keyHash2, composer4, setHash, composer4, applyHash);
                    ComposeNodeSetter.set(setModifier, composer4, materialized2);
                    Long cloudId = summary.cloudId;
                    // A linked match shows a cloud icon and the id after "Cloud match #", e.g. id
                    // 42 gives "Cloud match #42". An unlinked one shows a cloud-off icon and fixed
                    // text, both drawn with the same color constant.
                    if (cloudId != null) {
                        composer4.startReplaceGroup(576148072);
                        ImageVector cloudIcon = Icons.cloud();
                        long iconTint = ColorKt.color(4282090230L);
                        IconPainter.Icon(cloudIcon, null, LayoutModifiers.size(theme, 14.0F), iconTint, composer4, 3504, 0);
                        SpacerKt.Spacer(composer4, LayoutModifiers.width(theme, 4.0F));
                        String label = "Cloud match #" + cloudId;
                        TextStyle captionStyle = ((ThemeValues) composer4.consume(themeKey)).captionStyle;
                        TextKt.Text(label, null, HubScreenKt.MutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer4, 384, 0, 131066);
                        composer4.endGroup(false);
                    } else {
                        composer4.startReplaceGroup(576456398);
                        ImageVector offlineIcon = Icons.cloudOff();
                        long warningTint = ColorKt.color(4294286859L);
                        IconPainter.Icon(offlineIcon, null, LayoutModifiers.size(theme, 14.0F), warningTint, composer4, 3504, 0);
                        SpacerKt.Spacer(composer4, LayoutModifiers.width(theme, 4.0F));
                        TextStyle captionStyle2 = ((ThemeValues) composer4.consume(themeKey)).captionStyle;
                        TextKt.Text("Not cloud-linked", null, ColorKt.color(4294286859L), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle2, composer4, 390, 0, 131066);
                        composer4.endGroup(false);
                    }
                    // Closes the row node first, then the column node, in reverse of their opening
                    // order.
                    composer4.endGroup(true);
                    composer4.endGroup(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
