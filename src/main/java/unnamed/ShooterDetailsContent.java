/*
 * A composable sheet body that lays out a match card. An outer padded column holds a header row
 * (an "IN PROGRESS" badge, mode and scoring-type labels, and an optional menu button that opens a
 * modal sheet). Below it come the match name, an optional date-and-location line, a last-contact
 * line for hub clients, a full-width filled button and a row of outlined buttons. Each layout node
 * is emitted by hand with startNode, then create or reuse, then its setters. Every startNode or
 * startGroup is matched by an endGroup, and that pairing must be kept when the tree is edited.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ShooterDetailsContent implements ThreeArgFunction {
    public final Match $item;
    public final DeploymentMode $clientType;
    /**
     * Click action for the full-width filled button below the title.
     */
    public final Factory $headerContent;
    /**
     * When non-null, the header row gains a menu button and a modal sheet whose content is built
     * from this factory.
     */
    public final Factory $extraContent;
    /**
     * Whether the modal sheet is shown. The menu button and the dismiss request act on it through
     * StateToggleAction, and it is read on each composition.
     */
    public final StateHolder $visibleState;
    /**
     * When non-null, an extra weighted outlined button is placed before the icon button in the
     * bottom row.
     */
    public final Factory $bodyContent;
    /**
     * Passed as the third argument of the body button's outlinedButton call, the slot where the
     * other two buttons pass false.
     */
    public final boolean $scrollBody;
    /**
     * Click action for the last outlined button, which is always shown.
     */
    public final Factory $iconContent;

    public ShooterDetailsContent(Match item, DeploymentMode clientType, Factory headerContent,
                                 Factory extraContent, StateHolder visibleState, Factory bodyContent,
                                 boolean scrollBody, Factory iconContent) {
        this.$item = item;
        this.$clientType = clientType;
        this.$headerContent = headerContent;
        this.$extraContent = extraContent;
        this.$visibleState = visibleState;
        this.$bodyContent = bodyContent;
        this.$scrollBody = scrollBody;
        this.$iconContent = iconContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SheetColumnScope sheetScope = (SheetColumnScope) obj;
        ActionSheet composeInspector = (ActionSheet) obj2;
        int intValue = (Integer) obj3;
        // Dereferences the scope, so a null scope throws here before any composition work.
        sheetScope.getClass();
        if (!composeInspector.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
            composeInspector.skipToGroupEnd();
        } else {
            EmptyModifier containerColor = EmptyModifier.INSTANCE;
            // The outer column gets padding 20 and a top-arranged, start-aligned column policy.
            Modifier mediumPadding = ComposableLambdaKt.padding(containerColor, 20.0F);
            LayoutPolicy padding = ColumnKt.columnMeasurePolicy(Arrangements.Top,
                    Alignment.Start, composeInspector, 0);
            // The compound key hash, current locals and materialized modifier are read before
            // startNode and applied to the node by the setters after it is created or reused.
            int hashCode = Long.hashCode(composeInspector.compoundKey);
            CompositionLocalMap locals = composeInspector.currentLocals();
            Modifier cardShape = RowMeasureKt.materializeModifier(composeInspector, mediumPadding);
            ComposeUiNode.Companion.getClass();
            ComposeNodeFactory constructor = ComposeNodeKeys.Constructor;
            composeInspector.startNode();
            // While inserting, a new node is built from the constructor. Otherwise the node
            // already at this position is reused, and the setters below update it in place.
            if (composeInspector.inserting) {
                composeInspector.createNode(constructor);
            } else {
                composeInspector.useNode();
            }
            NodeSetter updater = ComposeNodeKeys.SetMeasurePolicy;
            ComposeNodeSetter.set(updater, composeInspector, padding);
            NodeSetter updater2 = ComposeNodeKeys.SetCompositionLocals;
            ComposeNodeSetter.set(updater2, composeInspector, locals);
            Integer valueOf = hashCode;
            NodeSetter updater3 = ComposeNodeKeys.SetCompositeKeyHash;
            ComposeNodeSetter.set(updater3, composeInspector, valueOf);
            NodeSetter reconcile = ComposeNodeKeys.InitNode;
            // InitNode runs after the key hash and before the modifier; later nodes do that same
            // pair through setHashAndInit.
            ComposeNodeSetter.init(composeInspector, reconcile);
            NodeSetter updater4 = ComposeNodeKeys.SetModifier;
            ComposeNodeSetter.set(updater4, composeInspector, cardShape);
            VerticalAlignment horizontal = Alignment.CenterVertically;
            // The header row uses a start arrangement with vertically centred children.
            LayoutPolicy policy = RowKt.rowMeasurePolicy(Arrangements.Start, horizontal, composeInspector, 48);
            int hashCode2 = Long.hashCode(composeInspector.compoundKey);
            CompositionLocalMap rowLocals = composeInspector.currentLocals();
            Modifier cardShape2 = RowMeasureKt.materializeModifier(composeInspector, containerColor);
            composeInspector.startNode();
            if (composeInspector.inserting) {
                composeInspector.createNode(constructor);
            } else {
                composeInspector.useNode();
            }
            ComposeNodeSetter.set(updater, composeInspector, policy);
            ComposeNodeSetter.set(updater2, composeInspector, rowLocals);
            ComposeNodeSetter.setHashAndInit(hashCode2, composeInspector, updater3, composeInspector, reconcile);
            ComposeNodeSetter.set(updater4, composeInspector, cardShape2);
            // An 8 by 8 circle filled with highlightColor forms the badge dot, followed by a
            // spacer of width 8.
            Modifier inProgressText = UiUtils.clip(
                    LayoutModifiers.size(containerColor, 8.0F), RoundedCornerShapeKt.CircleShape);
            long onBackground = HubScreenKt.highlightColor;
            Modifier modifier = DrawUtils.background(inProgressText, onBackground, ColorKt.RectangleShape);
            BoxKt.Box(modifier, composeInspector, 0);
            SpacerKt.Spacer(composeInspector, LayoutModifiers.width(containerColor, 8.0F));
            ThemeValues themeLocal = (ThemeValues) composeInspector.consume(LocalTheme.Local);
            // The badge text uses a bold copy of the theme's labelSmall with a 1.5 sp unit value
            // and is drawn in highlightColor.
            TextStyle labelSmall = TextStyle.copy(themeLocal.labelSmall,
                    0L, 0L, FontWeights.Bold, null,
                    TextUnits.sp(1.5), 0L, null, 16777083);
            TextKt.Text("IN PROGRESS",
                    null, onBackground, 0L, null,
                    0L, null,
                    0L,
                    0,
                    false, 0, 0,
                    labelSmall, composeInspector,
                    390, 0, 131066);
            // A fill-weighted spacer pushes the mode and relay labels to the end of the row.
            SpacerKt.Spacer(composeInspector, Weights.fill());
            DeploymentMode deploymentMode = this.$clientType;
            HubScreenKt.ModeLabel(deploymentMode, composeInspector, 0);
            SpacerKt.Spacer(composeInspector, LayoutModifiers.width(containerColor, 6.0F));
            // All three fields are read here. Only the relay is used now; date and location are
            // kept for the subtitle below.
            String relay = this.$item.scoringType;
            String secondaryInfo = this.$item.location;
            String primaryInfo = this.$item.date;
            HubScreenKt.RelayLabel(relay, composeInspector, 0);
            Factory extraContent = this.$extraContent;
            // The menu button and sheet appear only with extraContent. The else branch opens an
            // empty group under a different key, so both branches close through the shared
            // endGroup(false) below.
            if (extraContent != null) {
                composeInspector.startGroup(-275559302);
                SpacerKt.Spacer(composeInspector, LayoutModifiers.width(containerColor, 4.0F));
                // The button sits in its own top-start box node, which this branch closes with
                // endGroup(true).
                LayoutPolicy disclosureRow = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false);
                int hashCode3 = Long.hashCode(composeInspector.compoundKey);
                CompositionLocalMap boxLocals = composeInspector.currentLocals();
                Modifier cardShape3 = RowMeasureKt.materializeModifier(composeInspector, containerColor);
                composeInspector.startNode();
                if (composeInspector.inserting) {
                    composeInspector.createNode(constructor);
                } else {
                    composeInspector.useNode();
                }
                ComposeNodeSetter.set(updater, composeInspector, disclosureRow);
                ComposeNodeSetter.set(updater2, composeInspector, boxLocals);
                ComposeNodeSetter.setHashAndInit(hashCode3, composeInspector, updater3, composeInspector, reconcile);
                ComposeNodeSetter.set(updater4, composeInspector, cardShape3);
                StateHolder toggle = this.$visibleState;
                // Each callback is created once at this position and stored in the composition,
                // and later passes read back the same instance. The button's callback is built
                // with 26 and the dismiss callback with 27.
                Object remembered = composeInspector.rememberedValue();
                EmptyMarker emptyMarker = ComposerDefaults.Empty;
                if (remembered == emptyMarker) {
                    remembered = new StateToggleAction(toggle, 26);
                    composeInspector.updateRememberedValue(remembered);
                }
                Factory onClick = (Factory) remembered;
                Modifier fillMaxWidth = LayoutModifiers.size(containerColor, 32.0F);
                Controls.iconButton(onClick, fillMaxWidth, false, null, null, ComposableSingletons.cardMenuIcon,
                        composeInspector, 1572918, 60);
                // Visibility is read from the state at this point and passed to the sheet as a
                // plain boolean.
                boolean visible = ((Boolean) toggle.getValue()).booleanValue();
                Object remembered2 = composeInspector.rememberedValue();
                if (remembered2 == emptyMarker) {
                    remembered2 = new StateToggleAction(toggle, 27);
                    composeInspector.updateRememberedValue(remembered2);
                }
                Factory onDismissRequest = (Factory) remembered2;
                // The sheet content wraps extraContent and the same state holder, wrapped as a
                // composable lambda with a fixed key.
                DetailsSheetBody content2 = new DetailsSheetBody(2, extraContent, toggle);
                BottomSheets.modalSheet(visible, onDismissRequest,
                        null, 0L, null,
                        null, null, 0L,
                        0.0F,
                        ComposableLambdaKt.composableLambda(-295422715, content2, composeInspector),
                        composeInspector, 48);
                composeInspector.endGroup(true);
            } else {
                composeInspector.startGroup(-317171005);
            }
            // Closes the group opened by whichever branch ran, then the header row node opened
            // before the badge.
            composeInspector.endGroup(false);
            composeInspector.endGroup(true);
            SpacerKt.Spacer(composeInspector, LayoutModifiers.height(containerColor, 14.0F));
            // The match name is shown in white, using a bold copy of titleLarge.
            String title = this.$item.name;
            ThemeValues aggTextStyle = (ThemeValues) composeInspector.consume(LocalTheme.Local);
            FontWeight palette = FontWeights.Bold;
            TextStyle titleLarge = TextStyle.copy(aggTextStyle.titleLarge,
                    0L, 0L,
                    palette, null,
                    0L,
                    0L, null,
                    16777211);
            TextKt.Text(title, null, ColorsKt.White,
                    0L,
                    null, 0L, null,
                    0L,
                    0,
                    false, 0, 0,
                    titleLarge, composeInspector, 384, 0, 131066);
            // The subtitle appears only if the date or the location is present. When both are
            // null, an empty group under its own key keeps the group sequence balanced.
            if (primaryInfo == null && secondaryInfo == null) {
                composeInspector.startGroup(-63543961);
                composeInspector.endGroup(false);
            } else {
                composeInspector.startGroup(-20617176);
                SpacerKt.Spacer(composeInspector, LayoutModifiers.height(containerColor, 4.0F));
                // listOfNotNull drops null entries, so primaryInfo "A" with no location gives "A",
                // and both present give "A · B".
                String subtitle = String.join(" · ", CollectionsKt.listOfNotNull(new String[]{primaryInfo, secondaryInfo}));
                ThemeValues variantTextStyle = (ThemeValues) composeInspector.consume(LocalTheme.Local);
                TextStyle bodyMedium = variantTextStyle.bodyMedium;
                TextKt.Text(subtitle, null,
                        HubScreenKt.mutedColor, 0L,
                        null, 0L, null, 0L,
                        0,
                        false, 0,
                        0, bodyMedium, composeInspector, 384,
                        0, 131066);
                composeInspector.endGroup(false);
            }
            // Hub clients get a label built from the last pull time and the hub server IP. The
            // group opened in either branch is closed right after.
            if (deploymentMode == DeploymentMode.HUB_CLIENT) {
                composeInspector.startGroup(-20287739);
                SpacerKt.Spacer(composeInspector, LayoutModifiers.height(containerColor, 10.0F));
                String time = this.$item.lastHubPullAt;
                String clientType = this.$item.hubServerIp;
                HubScreenKt.LastContactLabel(time, clientType, composeInspector, 0);
            } else {
                composeInspector.startGroup(-63543961);
            }
            composeInspector.endGroup(false);
            SpacerKt.Spacer(composeInspector, LayoutModifiers.height(containerColor, 20.0F));
            // A full-width filled button of height 64, with corner radius 16 and colours from
            // filledColors using highlightColor, runs headerContent on click.
            Modifier badgeHeightConstraint = LayoutModifiers.FillMaxWidth;
            Modifier avatarPreviewShape = LayoutModifiers.height(badgeHeightConstraint, 64.0F);
            CornerShape badgePadding = RoundedCornerShapeKt.RoundedCornerShape(16.0F);
            ButtonColors totalScoreTextStyle = ButtonStyles.filledColors(onBackground, composeInspector);
            ComposableContent drawerWidth = ComposableSingletons.headerButtonLabel;
            Controls.button(this.$headerContent, avatarPreviewShape, false,
                    badgePadding, totalScoreTextStyle, null,
                    null, null, drawerWidth,
                    composeInspector, 805306416, 484);
            SpacerKt.Spacer(composeInspector, LayoutModifiers.height(containerColor, 12.0F));
            // The bottom row spaces children by 8, centres them vertically and holds one or two
            // fill-weighted buttons of height 48.
            Arrangement top = Arrangement.spacedBy(8.0F);
            LayoutPolicy iconColumn = RowKt.rowMeasurePolicy(top, Alignment.CenterVertically, composeInspector, 6);
            int hashCode4 = Long.hashCode(composeInspector.compoundKey);
            CompositionLocalMap buttonLocals = composeInspector.currentLocals();
            Modifier cardShape4 = RowMeasureKt.materializeModifier(composeInspector, containerColor);
            composeInspector.startNode();
            if (composeInspector.inserting) {
                composeInspector.createNode(constructor);
            } else {
                composeInspector.useNode();
            }
            ComposeNodeSetter.set(updater, composeInspector, iconColumn);
            ComposeNodeSetter.set(updater2, composeInspector, buttonLocals);
            ComposeNodeSetter.setHashAndInit(hashCode4, composeInspector, updater3, composeInspector, reconcile);
            ComposeNodeSetter.set(updater4, composeInspector, cardShape4);
            Factory bodyContent = this.$bodyContent;
            if (bodyContent != null) {
                composeInspector.startGroup(274361589);
                Modifier iconCell = Weights.fill();
                Modifier cardModifier = LayoutModifiers.height(iconCell, 48.0F);
                CornerShape iconCellPadding = RoundedCornerShapeKt.RoundedCornerShape(12.0F);
                BorderStroke cardShape5 = ColorKt.border(1.0F,
                        ColorKt.color(4280171103L));
                ButtonColors iconCellColors = ButtonStyles.outlinedColors(HubScreenKt.mutedColor,
                        HubScreenKt.mutedContentColor,
                        composeInspector, 5);
                ComposableContent bodyTextStyle = ComposableSingletons.bodyButtonLabel;
                Controls.outlinedButton(bodyContent, cardModifier, this.$scrollBody,
                        iconCellPadding, iconCellColors, cardShape5,
                        null, bodyTextStyle, composeInspector,
                        806879232, 416);
            } else {
                composeInspector.startGroup(230074028);
            }
            composeInspector.endGroup(false);
            // This button is always present. Because both buttons use Weights.fill, they split the
            // row width evenly when bodyContent exists.
            Modifier iconCell2 = Weights.fill();
            Modifier modifier2 = LayoutModifiers.height(iconCell2, 48.0F);
            CornerShape padding2 = RoundedCornerShapeKt.RoundedCornerShape(12.0F);
            // Its outline uses the same colour value given to outlinedColors, at alpha 0.5.
            BorderStroke outlineStroke = ColorKt.border(1.0F,
                    ColorsKt.withAlpha(0.5F,
                            ColorKt.color(4279286145L)));
            ButtonColors cardColors = ButtonStyles.outlinedColors(ColorKt.color(4279286145L),
                    0L, composeInspector, 13);
            ComposableContent heightFraction = ComposableSingletons.iconButtonLabel;
            Controls.outlinedButton(this.$iconContent, modifier2,
                    false, padding2,
                    cardColors, outlineStroke,
                    null, heightFraction,
                    composeInspector,
                    806879232, 420);
            // Closes the bottom row and then the outer column, the two nodes still open at this
            // point.
            composeInspector.endGroup(true);
            composeInspector.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
