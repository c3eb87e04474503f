package unnamed;

/**
 * Composable body for the details sheet. It draws a status row, the title, an optional subtitle,
 * an optional last-contact label, a full-width header button and a row of outlined buttons. It
 * always returns Unit.
 */
public final class ShooterDetailsContent implements ThreeArgFunction {
    public final Match $item;
    public final DeploymentMode $clientType;
    public final Factory $headerContent;
    public final Factory $extraContent;
    public final StateHolder $visibleState;
    public final Factory $bodyContent;
    public final boolean $scrollBody;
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
        sheetScope.getClass();
        // Composes only when shouldCompose agrees. The second argument is false only when bit 4 is
        // set and bit 0 is clear: 16 gives false, 17 gives true. Otherwise skipToGroupEnd keeps
        // the previous output.
        if (!composeInspector.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
            composeInspector.skipToGroupEnd();
        } else {
            ColorTokens containerColor = ColorTokens.empty;
            UiModifier mediumPadding = CoroutineBuilders.padding(containerColor, 20.0F);
            ColumnLayoutPolicy padding = ColumnPolicies.columnPolicy(Arrangements.columnArrangement,
                    ContextKey.columnAlignment, composeInspector, 0);
            // Key hash, locals and the materialized modifier are captured before startNode. The
            // updates after it apply them to the node just started.
            int hashCode = Long.hashCode(composeInspector.compoundKey);
            LocalsMap locals = composeInspector.currentLocals();
            UiModifier cardShape = RowMeasureKt.materialize(composeInspector, mediumPadding);
            ComposeTheme.companion.getClass();
            ComposeNodeFactory constructor = ComposeNodeKeys.constructor;
            composeInspector.startNode();
            // A node is created only while inserting and reused on recomposition. Either way the
            // same updates run afterwards, so the node always reflects current values.
            if (composeInspector.inserting) {
                composeInspector.createNode(constructor);
            } else {
                composeInspector.useNode();
            }
            // These four updaters and the reconcile action are reused for every node below. Each
            // node applies them in the same order: measure policy, locals, key hash, modifier.
            NodeUpdater updater = ComposeNodeKeys.setMeasurePolicy;
            MiscUtils.updateNode(updater, composeInspector, padding);
            NodeUpdater updater2 = ComposeNodeKeys.setLocalMap;
            MiscUtils.updateNode(updater2, composeInspector, locals);
            Integer valueOf = hashCode;
            NodeUpdater updater3 = ComposeNodeKeys.setCompositeKeyHash;
            MiscUtils.updateNode(updater3, composeInspector, valueOf);
            NodeAction reconcile = ComposeNodeKeys.applyKeyHash;
            MiscUtils.runAction(composeInspector, reconcile);
            NodeUpdater updater4 = ComposeNodeKeys.setModifier;
            MiscUtils.updateNode(updater4, composeInspector, cardShape);
            RowAlignment horizontal = ContextKey.statusRowAlignment;
            RowLayoutPolicy policy = RowPolicies.rowPolicy(Arrangements.rowArrangement, horizontal, composeInspector, 48);
            int hashCode2 = Long.hashCode(composeInspector.compoundKey);
            LocalsMap rowLocals = composeInspector.currentLocals();
            UiModifier cardShape2 = RowMeasureKt.materialize(composeInspector, containerColor);
            composeInspector.startNode();
            if (composeInspector.inserting) {
                composeInspector.createNode(constructor);
            } else {
                composeInspector.useNode();
            }
            MiscUtils.updateNode(updater, composeInspector, policy);
            MiscUtils.updateNode(updater2, composeInspector, rowLocals);
            // Performs the same key-hash update and applyKeyHash action that the outer column
            // spells out in three separate steps.
            NodeKeyUtils.updateKeyHash(hashCode2, composeInspector, updater3, composeInspector, reconcile);
            MiscUtils.updateNode(updater4, composeInspector, cardShape2);
            // An 8 by 8 dot clipped to a circle, filled with highlightColor, sits before the "IN
            // PROGRESS" label. The same color is reused for the header button.
            UiModifier inProgressText = CloseableUtil.clip(
                    LayoutModifiers.size(containerColor, 8.0F), CornerShapes.circle);
            long onBackground = HubScreenKt.highlightColor;
            UiModifier modifier = DrawUtils.background(inProgressText, onBackground, ColorFactory.defaultShape);
            Boxes.box(modifier, composeInspector, 0);
            EloRecordFetcher.spacer(composeInspector, LayoutModifiers.width(containerColor, 8.0F));
            ThemeValues themeLocal = (ThemeValues) composeInspector.consume(ThemeLocal.local);
            TextStyleSpec labelSmall = TextStyleSpec.copyOf(themeLocal.labelSmall,
                    0L, 0L, Palette.emphasisWeight, null,
                    TextUnits.sp(1.5), 0L, null, 16777083);
            TextFieldBuilder.text("IN PROGRESS",
                    null, onBackground, 0L, null,
                    0L, null,
                    0L,
                    0,
                    false, 0, 0,
                    labelSmall, composeInspector,
                    390, 0, 131066);
            EloRecordFetcher.spacer(composeInspector, Weights.fill());
            DeploymentMode deploymentMode = this.$clientType;
            HubScreenKt.ModeLabel(deploymentMode, composeInspector, 0);
            EloRecordFetcher.spacer(composeInspector, LayoutModifiers.width(containerColor, 6.0F));
            // The item fields are read once here. primaryInfo and secondaryInfo are used later for
            // the subtitle.
            String relay = this.$item.relay;
            String secondaryInfo = this.$item.secondaryInfo;
            String primaryInfo = this.$item.primaryInfo;
            HubScreenKt.RelayLabel(relay, composeInspector, 0);
            // Each branch opens a group with its own key, so the slot table tells the two layouts
            // apart. Both groups are closed by the endGroup(false) after the if.
            Factory extraContent = this.$extraContent;
            if (extraContent != null) {
                composeInspector.startGroup(-275559302);
                EloRecordFetcher.spacer(composeInspector, LayoutModifiers.width(containerColor, 4.0F));
                BoxLayoutPolicy disclosureRow = Boxes.boxPolicy(ContextKey.menuAlignment, false);
                int hashCode3 = Long.hashCode(composeInspector.compoundKey);
                LocalsMap boxLocals = composeInspector.currentLocals();
                UiModifier cardShape3 = RowMeasureKt.materialize(composeInspector, containerColor);
                composeInspector.startNode();
                if (composeInspector.inserting) {
                    composeInspector.createNode(constructor);
                } else {
                    composeInspector.useNode();
                }
                MiscUtils.updateNode(updater, composeInspector, disclosureRow);
                MiscUtils.updateNode(updater2, composeInspector, boxLocals);
                NodeKeyUtils.updateKeyHash(hashCode3, composeInspector, updater3, composeInspector, reconcile);
                MiscUtils.updateNode(updater4, composeInspector, cardShape3);
                StateHolder toggle = this.$visibleState;
                // The actions are built only when the slot holds the empty marker, so later
                // compositions reuse the same instances. The two remembered slots must be read in
                // this order every time, or each call receives the other's cached action.
                Object remembered = composeInspector.rememberedValue();
                EmptyMarker emptyMarker = ComposerEmpty.empty;
                if (remembered == emptyMarker) {
                    remembered = new StateToggleAction(toggle, 26);
                    composeInspector.updateRememberedValue(remembered);
                }
                Factory onClick = (Factory) remembered;
                UiModifier fillMaxWidth = LayoutModifiers.size(containerColor, 32.0F);
                CloseableUtil.iconButton(onClick, fillMaxWidth, false, null, null, DrawUtils.menuIcon,
                        composeInspector, 1572918, 60);
                // Visibility is read from the shared toggle state on every composition, so the
                // sheet follows the state.
                boolean visible = ((Boolean) toggle.getValue()).booleanValue();
                Object remembered2 = composeInspector.rememberedValue();
                if (remembered2 == emptyMarker) {
                    remembered2 = new StateToggleAction(toggle, 27);
                    composeInspector.updateRememberedValue(remembered2);
                }
                Factory onDismissRequest = (Factory) remembered2;
                DetailsSheetBody content2 = new DetailsSheetBody(2, extraContent, toggle);
                BottomSheets.modalSheet(visible, onDismissRequest,
                        null, 0L, null,
                        null, null, 0L,
                        0.0F,
                        CoroutineBuilders.composableLambda(-295422715, content2, composeInspector),
                        composeInspector, 48);
                // Closes the box node opened for the menu button and sheet.
                composeInspector.endGroup(true);
            } else {
                composeInspector.startGroup(-317171005);
            }
            // Closes whichever group was opened just above, keyed -275559302 or -317171005.
            composeInspector.endGroup(false);
            // Closes the status row node.
            composeInspector.endGroup(true);
            EloRecordFetcher.spacer(composeInspector, LayoutModifiers.height(containerColor, 14.0F));
            String title = this.$item.title;
            ThemeValues aggTextStyle = (ThemeValues) composeInspector.consume(ThemeLocal.local);
            Palette palette = Palette.emphasisWeight;
            TextStyleSpec titleLarge = TextStyleSpec.copyOf(aggTextStyle.titleLarge,
                    0L, 0L,
                    palette, null,
                    0L,
                    0L, null,
                    16777211);
            TextFieldBuilder.text(title, null, ColorValues.titleColor,
                    0L,
                    null, 0L, null,
                    0L,
                    0,
                    false, 0, 0,
                    titleLarge, composeInspector, 384, 0, 131066);
            // The subtitle appears only if at least one part is non-null. Null parts are dropped
            // before joining: ("A", null) gives "A" and ("A", "B") gives "A · B".
            if (primaryInfo == null && secondaryInfo == null) {
                composeInspector.startGroup(-63543961);
                composeInspector.endGroup(false);
            } else {
                composeInspector.startGroup(-20617176);
                EloRecordFetcher.spacer(composeInspector, LayoutModifiers.height(containerColor, 4.0F));
                String subtitle = Joins.joinToString(Lists.listOfNonNull(new String[]{primaryInfo, secondaryInfo}),
                        " · ", null, null, null, 62);
                ThemeValues variantTextStyle = (ThemeValues) composeInspector.consume(ThemeLocal.local);
                TextStyleSpec bodyMedium = variantTextStyle.bodyMedium;
                TextFieldBuilder.text(subtitle, null,
                        HubScreenKt.mutedColor, 0L,
                        null, 0L, null, 0L,
                        0,
                        false, 0,
                        0, bodyMedium, composeInspector, 384,
                        0, 131066);
                composeInspector.endGroup(false);
            }
            // The last-contact label depends on the sheet's $clientType, but the label itself is
            // given the item's own clientType.
            if (deploymentMode == DeploymentMode.HUB_CLIENT) {
                composeInspector.startGroup(-20287739);
                EloRecordFetcher.spacer(composeInspector, LayoutModifiers.height(containerColor, 10.0F));
                long time = this.$item.lastContact;
                DeploymentMode clientType = this.$item.clientType;
                HubScreenKt.LastContactLabel(time, clientType, composeInspector, 0);
            } else {
                composeInspector.startGroup(-63543961);
            }
            composeInspector.endGroup(false);
            EloRecordFetcher.spacer(composeInspector, LayoutModifiers.height(containerColor, 20.0F));
            UiModifier badgeHeightConstraint = LayoutModifiers.fillWidth;
            UiModifier avatarPreviewShape = LayoutModifiers.height(badgeHeightConstraint, 64.0F);
            CornerShape badgePadding = CornerShapes.rounded(16.0F);
            ButtonPalette totalScoreTextStyle = ButtonColorDefaults.filled(onBackground, composeInspector);
            ComposableContent drawerWidth = DrawUtils.headerButtonLabel;
            CloseableUtil.button(this.$headerContent, avatarPreviewShape, false,
                    badgePadding, totalScoreTextStyle, null,
                    null, null, drawerWidth,
                    composeInspector, 805306416, 484);
            EloRecordFetcher.spacer(composeInspector, LayoutModifiers.height(containerColor, 12.0F));
            // The buttons sit 8 apart. Each button gets Weights.fill(), so present buttons share
            // the row width, and each is 48 high.
            SpacedArrangement top = new SpacedArrangement(8.0F, new FillContent(3));
            RowLayoutPolicy iconColumn = RowPolicies.rowPolicy(top, ContextKey.buttonRowAlignment, composeInspector, 6);
            int hashCode4 = Long.hashCode(composeInspector.compoundKey);
            LocalsMap buttonLocals = composeInspector.currentLocals();
            UiModifier cardShape4 = RowMeasureKt.materialize(composeInspector, containerColor);
            composeInspector.startNode();
            if (composeInspector.inserting) {
                composeInspector.createNode(constructor);
            } else {
                composeInspector.useNode();
            }
            MiscUtils.updateNode(updater, composeInspector, iconColumn);
            MiscUtils.updateNode(updater2, composeInspector, buttonLocals);
            NodeKeyUtils.updateKeyHash(hashCode4, composeInspector, updater3, composeInspector, reconcile);
            MiscUtils.updateNode(updater4, composeInspector, cardShape4);
            Factory bodyContent = this.$bodyContent;
            // The body button is optional. Without it the icon button takes the whole row.
            // $scrollBody goes in the argument slot where the icon button passes false.
            if (bodyContent != null) {
                composeInspector.startGroup(274361589);
                UiModifier iconCell = Weights.fill();
                UiModifier cardModifier = LayoutModifiers.height(iconCell, 48.0F);
                CornerShape iconCellPadding = CornerShapes.rounded(12.0F);
                StrokeBorder cardShape5 = ColorFactory.border(1.0F,
                        ColorFactory.colorOf(4280171103L));
                ButtonPalette iconCellColors = ButtonColorDefaults.outlined(HubScreenKt.mutedColor,
                        HubScreenKt.mutedContentColor,
                        composeInspector, 5);
                ComposableContent bodyTextStyle = DrawUtils.bodyButtonLabel;
                CloseableUtil.outlinedButton(bodyContent, cardModifier, this.$scrollBody,
                        iconCellPadding, iconCellColors, cardShape5,
                        null, bodyTextStyle, composeInspector,
                        806879232, 416);
            } else {
                composeInspector.startGroup(230074028);
            }
            composeInspector.endGroup(false);
            UiModifier iconCell2 = Weights.fill();
            UiModifier modifier2 = LayoutModifiers.height(iconCell2, 48.0F);
            CornerShape padding2 = CornerShapes.rounded(12.0F);
            StrokeBorder outlineStroke = ColorFactory.border(1.0F,
                    ColorValues.withAlpha(0.5F,
                            ColorFactory.colorOf(4279286145L)));
            ButtonPalette cardColors = ButtonColorDefaults.outlined(ColorFactory.colorOf(4279286145L),
                    0L, composeInspector, 13);
            ComposableContent heightFraction = DrawUtils.iconButtonLabel;
            CloseableUtil.outlinedButton(this.$iconContent, modifier2,
                    false, padding2,
                    cardColors, outlineStroke,
                    null, heightFraction,
                    composeInspector,
                    806879232, 420);
            // Closes the button row node, then the outer column node opened first.
            composeInspector.endGroup(true);
            composeInspector.endGroup(true);
        }
        return UnitValue.instance;
    }
}
