/*
 * Draws one of many small pieces of UI for a match-scoring flow, chosen by an integer that is
 * fixed when the object is built. invoke switches on that index and casts its three arguments to a
 * scope, an ActionSheet composer and a Number. It then either emits content through the composer
 * or tells it to skip the group. Most branches emit a short label, an icon followed by a spacer
 * and a label, or a screen title through HeaderRecomposeLambda.screenTitle. Branches 1 and 2 build
 * nested row and column nodes by hand, and branch 10 builds a link icon once and keeps it in a
 * shared static field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Implementing Function3 lets an instance be passed wherever a three-argument callback taking a
 * scope, a composer and an int flag value is expected. What it draws depends only on index, so two
 * instances with the same index behave alike.
 */
public final class MatchScreenLambda implements Function3 {
    /**
     * Read on every invoke call and never reassigned, because the field is final; being public, it
     * lets callers see which block an instance draws.
     */
    public final int index;

    /**
     * The index is fixed at construction. Values 1 to 27 select their own case; every other value,
     * negative ones included, falls to the default body.
     */
    public MatchScreenLambda(int i) {
        this.index = i;
    }

    /**
     * The result is always Unit.INSTANCE, because the real work is the effect on the composer.
     * Every branch follows one pattern: cast the arguments, null-check the scope, then let
     * composer.shouldExecute decide from the flag bits whether to emit content or call
     * skipToGroupEnd. A wrong argument type throws ClassCastException at the first cast, before
     * the composer is touched.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The caller must pass the scope type that matches the index (case 0 is out of the build, in
        // MatchScreenLambda.0.java): cases 1 and 2 a ListScope, and cases 12, 13, 16, 21 and 24 a ScaffoldScope. All other
        // indexes take a ColumnScope.
        switch (this.index) {
            case 1: {
                // Any other scope type fails here with ClassCastException; beyond the null check
                // below, the scope is not used in this branch.
                ListScope scope = (ListScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                // obj3 may be any Number; intValue narrows it, so a Long flag value keeps only its
                // low 32 bits.
                int intValue = ((Number) obj3).intValue();
                // getClass serves only as a null check: it throws NullPointerException when obj is
                // null, and its result is discarded.
                scope.getClass();
                // Bit 0 of the flags is the first argument; the second is false only when bit 4 is
                // set and bit 0 is clear. For flags 16, 16 & 17 is 16, so the call gets (0,
                // false); for 17 it gets (1, true), and for 0 it gets (0, true).
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The outer row's only modifier is a padding of 24 applied to the empty
                    // modifier; the indicator and the text column sit inside it.
                    Modifier rowModifier = ComposableLambdaKt.padding(EmptyModifier.INSTANCE, 24.0f);
                    // Children run from the start and are centred vertically, so the size-22
                    // indicator lines up with the middle of the two-line text column.
                    LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, Alignment.CenterVertically, composer, 48);
                    // Long.hashCode folds the 64-bit key into an int as (int)(v ^ (v >>> 32)); a
                    // key of 0x1_00000002 gives 1 ^ 2 = 3. The result is stored on the row node
                    // through SetCompositeKeyHash.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    // The local map and the materialized modifier are both obtained before
                    // startNode opens the row node.
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    Modifier modifier = RowMeasureKt.materializeModifier(composer, rowModifier);
                    // The same factory is used again for the inner column node further down.
                    ComposeNodeFactory factory = ComposeNodeKeys.Constructor;
                    // Opens the row node; the last of the two endNode calls at the end of this
                    // branch closes it.
                    composer.startNode();
                    // When the composer is inserting, a new node is made from the factory;
                    // otherwise the node already at this position is reused, and the setters below
                    // apply to it.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Setters run in a fixed order: measure policy, composition locals, key hash,
                    // the InitNode step, and the modifier last, after initialisation.
                    ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, rowPolicy);
                    ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, localMap);
                    ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, Integer.valueOf(hashCode));
                    ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
                    ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, modifier);
                    // The row's first child is a size-22 circular indicator in ColorWarning,
                    // followed by a 16-wide spacer that keeps it apart from the text.
                    ProgressIndicators.circular(LayoutModifiers.size(EmptyModifier.INSTANCE, 22.0f), HubScreenKt.ColorWarning, 2.5f, 0L, 0, 0.0f, composer, 438, 56);
                    SpacerKt.Spacer(composer, LayoutModifiers.width(EmptyModifier.INSTANCE, 16.0f));
                    // The inner column stacks the two texts from the top, aligned to the start; it
                    // is opened while the row node is still open, so it becomes the row's child.
                    LayoutPolicy paddingValues = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignment.Start, composer, 0);
                    int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap2 = composer.currentLocalMap();
                    // Unlike the row, the column gets no padding: its modifier is materialized
                    // from the empty modifier alone.
                    Modifier modifier2 = RowMeasureKt.materializeModifier(composer, EmptyModifier.INSTANCE);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, paddingValues);
                    ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, localMap2);
                    // setHashAndInit takes the place of the separate SetCompositeKeyHash and
                    // InitNode calls used for the row, with the same hash-then-init order.
                    ComposeNodeSetter.setHashAndInit(hashCode2, composer, ComposeNodeKeys.SetCompositeKeyHash, composer, ComposeNodeKeys.InitNode);
                    ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, modifier2);
                    // The title copies the theme's titleStyle with SemiBold weight; the theme is
                    // read through composer.consume at each use, so this branch looks it up twice.
                    TextKt.Text("Loading local matches…", null, HubScreenKt.LightTextColor, 0, null, 0, null, 0, 0, false, 0, 0, TextStyle.copy(((ThemeValues) composer.consume(LocalTheme.Local)).titleStyle, 0, 0, FontWeights.SemiBold, null, 0, 0, null, 16777211), composer, 390, 0, 131066);
                    // A gap of 2 between the title and body lines, made from a padded empty
                    // modifier.
                    SpacerKt.Spacer(composer, ComposableLambdaKt.padding(EmptyModifier.INSTANCE, 2.0f));
                    // The body line uses the theme bodyStyle unchanged, in MutedTextColor.
                    TextKt.Text("Reading cached scores from this device.", null, HubScreenKt.MutedTextColor, 0, null, 0, null, 0, 0, false, 0, 0, ((ThemeValues) composer.consume(LocalTheme.Local)).bodyStyle, composer, 390, 0, 131066);
                    // The first endNode closes the inner column and the second closes the row, the
                    // reverse of the two startNode calls; dropping either one leaves a startNode
                    // without its matching end.
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    // When shouldExecute returns false, nothing is emitted and no node is started,
                    // so no endNode is needed on this path.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ListScope scope = (ListScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Same row-and-column structure as branch 1, but with padding 16 instead of 24
                    // and a warning icon in place of the progress indicator.
                    Modifier rowModifier = ComposableLambdaKt.padding(EmptyModifier.INSTANCE, 16.0f);
                    // Top alignment keeps the icon at the top of the row however tall the text
                    // column below grows with its long body string.
                    LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, Alignment.Top, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    Modifier modifier = RowMeasureKt.materializeModifier(composer, rowModifier);
                    ComposeNodeFactory factory = ComposeNodeKeys.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, rowPolicy);
                    ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, localMap);
                    ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, Integer.valueOf(hashCode));
                    ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
                    ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, modifier);
                    // The icon is size 22, and its colour comes from a fixed ColorKt.color value
                    // rather than from a theme colour.
                    IconPainter.Icon(Icons.warning(), null, LayoutModifiers.size(EmptyModifier.INSTANCE, 22.0f), ColorKt.color(4294286859L) , composer, 3504, 0);
                    SpacerKt.Spacer(composer, LayoutModifiers.width(EmptyModifier.INSTANCE, 12.0f));
                    LayoutPolicy paddingValues = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignment.Start, composer, 0);
                    int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap2 = composer.currentLocalMap();
                    Modifier modifier2 = RowMeasureKt.materializeModifier(composer, EmptyModifier.INSTANCE);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, paddingValues);
                    ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, localMap2);
                    ComposeNodeSetter.setHashAndInit(hashCode2, composer, ComposeNodeKeys.SetCompositeKeyHash, composer, ComposeNodeKeys.InitNode);
                    ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, modifier2);
                    // The title here uses Medium weight, where branch 1 uses SemiBold.
                    TextKt.Text("Not cloud-linked", null, HubScreenKt.LightTextColor, 0, null, 0, null, 0, 0, false, 0, 0, TextStyle.copy(((ThemeValues) composer.consume(LocalTheme.Local)).titleStyle, 0, 0, FontWeights.Medium, null, 0, 0, null, 16777211), composer, 390, 0, 131066);
                    SpacerKt.Spacer(composer, ComposableLambdaKt.padding(EmptyModifier.INSTANCE, 4.0f));
                    // The long body string is drawn in MutedTextColor with the theme bodyStyle as
                    // is.
                    TextKt.Text("This match was created locally and is not mirrored to cloud. Create or import the match from the web admin so scores can be backed up.", null, HubScreenKt.MutedTextColor , 0, null, 0, null, 0, 0, false, 0, 0, ((ThemeValues) composer.consume(LocalTheme.Local)).bodyStyle, composer, 390, 0, 131066);
                    // Closes the column and then the row, in the reverse order of the two
                    // startNode calls.
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Only a heading is drawn, in LightTextColor with the theme headlineStyle
                    // unchanged.
                    TextKt.Text("Join a hub (offline)", null, HubScreenKt.LightTextColor , 0, null, 0, null, 0, 0, false, 0, 0, ((ThemeValues) composer.consume(LocalTheme.Local)).headlineStyle, composer, 390, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The icon, the 12-wide spacer and the label are emitted one after another
                    // straight into the caller's scope; no row node is created here, unlike
                    // branches 1 and 2.
                    IconPainter.Icon(Icons.cloudSync(), null, LayoutModifiers.size(EmptyModifier.INSTANCE, 28.0f), 0L, composer, 432, 8);
                    SpacerKt.Spacer(composer, LayoutModifiers.width(EmptyModifier.INSTANCE, 12.0f));
                    // 0 is passed in the colour slot where the Cancel branches pass ColorError;
                    // the style is headlineStyle copied with Medium weight.
                    TextKt.Text("Continue scoring", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, TextStyle.copy(((ThemeValues) composer.consume(LocalTheme.Local)).headlineStyle, 0, 0, FontWeights.Medium, null, 0, 0, null, 16777211), composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Branches 5, 6 and 7 share one shape, a small icon, a narrow spacer and then
                    // labelStyle copied with SemiBold; icon and spacer sizes are 16 and 6 here and
                    // in branch 6, and 18 and 8 in branch 7.
                    IconPainter.Icon(Icons.sync(), null, LayoutModifiers.size(EmptyModifier.INSTANCE, 16.0f), 0L, composer, 432, 8);
                    SpacerKt.Spacer(composer, LayoutModifiers.width(EmptyModifier.INSTANCE, 6.0f));
                    TextKt.Text("Verify sync", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, TextStyle.copy(((ThemeValues) composer.consume(LocalTheme.Local)).labelStyle, 0, 0, FontWeights.SemiBold, null, 0, 0, null, 16777211), composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    IconPainter.Icon(Icons.done(), null, LayoutModifiers.size(EmptyModifier.INSTANCE, 16.0f), 0L, composer, 432, 8);
                    SpacerKt.Spacer(composer, LayoutModifiers.width(EmptyModifier.INSTANCE, 6.0f));
                    TextKt.Text("Complete", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, TextStyle.copy(((ThemeValues) composer.consume(LocalTheme.Local)).labelStyle, 0, 0, FontWeights.SemiBold, null, 0, 0, null, 16777211), composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    IconPainter.Icon(Icons.add(), null, LayoutModifiers.size(EmptyModifier.INSTANCE, 18.0f), 0L, composer, 432, 8);
                    SpacerKt.Spacer(composer, LayoutModifiers.width(EmptyModifier.INSTANCE, 8.0f));
                    TextKt.Text("Start another match", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, TextStyle.copy(((ThemeValues) composer.consume(LocalTheme.Local)).labelStyle, 0, 0, FontWeights.SemiBold, null, 0, 0, null, 16777211), composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Branches 8, 9 and 11 each emit the same Cancel label in ColorError with no
                    // style; they are separate copies, so editing one leaves the others as they
                    // are.
                    TextKt.Text("Cancel", null, HubScreenKt.ColorError, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 390, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextKt.Text("Cancel", null, HubScreenKt.ColorError, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 390, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Reads the shared static cache; once any call has built the icon, the path
                    // code below is skipped.
                    ImageVector linkIcon = IconsKt.linkIcon;
                    // Build the link icon on first use and cache it.
                    if (linkIcon == null) {
                        // Default size and viewport are both 24 by 24, so the path coordinates
                        // below lie in a 24-unit square.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Link", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int tintBlendMode = VectorDefaults.tintBlendMode;
                        // The path is filled with solid Black.
                        SolidColor solidColor = new SolidColor(ColorsKt.Black);
                        // Three closed subpaths follow, each begun with moveTo and ended with
                        // close: a left loop, a bar from x 8 to 16 between y 11 and 13, and a
                        // right loop.
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(3.9f, 12.0f);
                        pathBuilder.curveToRelative(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.lineTo(11.0f, 7.0f);
                        pathBuilder.lineTo(7.0f, 7.0f);
                        pathBuilder.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f);
                        // reflectiveCurveToRelative mirrors the previous curve's second control
                        // point, so only one control point and the end point are given.
                        pathBuilder.reflectiveCurveToRelative(2.24f, 5.0f, 5.0f, 5.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(-1.9f);
                        pathBuilder.lineTo(7.0f, 15.1f);
                        pathBuilder.curveToRelative(-1.71f, 0.0f, -3.1f, -1.39f, -3.1f, -3.1f);
                        pathBuilder.close();
                        // The middle bar is traced as a rectangle: right 8, up 2, back to x 8,
                        // down 2, then closed.
                        pathBuilder.moveTo(8.0f, 13.0f);
                        pathBuilder.horizontalLineToRelative(8.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.lineTo(8.0f, 11.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // The right loop mirrors the left one about the icon's centre, starting at
                        // its top-left corner (17, 7).
                        pathBuilder.moveTo(17.0f, 7.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.verticalLineToRelative(1.9f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.curveToRelative(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f);
                        pathBuilder.reflectiveCurveToRelative(-1.39f, 3.1f, -3.1f, 3.1f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.lineTo(13.0f, 17.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                        pathBuilder.reflectiveCurveToRelative(-2.24f, -5.0f, -5.0f, -5.0f);
                        pathBuilder.close();
                        // All three subpaths are added as one node list sharing a single fill.
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidColor);
                        // The built vector goes into the static field as well as the local, so
                        // this call and every later call draw the same object.
                        linkIcon = builder.build();
                        IconsKt.linkIcon = linkIcon;
                    }
                    // The icon is size 18, and an 8-wide spacer comes before the label.
                    IconPainter.Icon(linkIcon, null, LayoutModifiers.size(EmptyModifier.INSTANCE, 18.0f), 0L, composer, 432, 8);
                    SpacerKt.Spacer(composer, LayoutModifiers.width(EmptyModifier.INSTANCE, 8.0f));
                    // SemiBold weight is given here as a direct Text argument instead of through a
                    // copied style.
                    TextKt.Text("Connect", null, 0, 0, FontWeights.SemiBold, 0, null, 0, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextKt.Text("Cancel", null, HubScreenKt.ColorError, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 390, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ScaffoldScope scope = (ScaffoldScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Branches 12, 13, 16, 21 and 24 only pass a title string to
                    // HeaderRecomposeLambda.screenTitle, which does all the drawing.
                    HeaderRecomposeLambda.screenTitle("Match Details", composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ScaffoldScope scope = (ScaffoldScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    HeaderRecomposeLambda.screenTitle("Scoring Type", composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // This is the smallest icon-label gap of any branch: a size-16 icon followed
                    // by a 4-wide spacer.
                    IconPainter.Icon(Icons.add(), null, LayoutModifiers.size(EmptyModifier.INSTANCE, 16.0f), 0L, composer, 432, 8);
                    SpacerKt.Spacer(composer, LayoutModifiers.width(EmptyModifier.INSTANCE, 4.0f));
                    TextKt.Text("Add Shooter", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Branches 15, 17 to 20, 22, 23 and 25 make the same Text call with default
                    // style and colour arguments; only the string differs.
                    TextKt.Text("Next: Distances & Gongs", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ScaffoldScope scope = (ScaffoldScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    HeaderRecomposeLambda.screenTitle("Distances & Gongs", composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The leading plus sign is part of the label string, not an icon, unlike the
                    // Add Shooter branch.
                    TextKt.Text("+ Add Distance", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextKt.Text("Next: Side Bet", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Branches 19, 23 and 25 draw an identical Back label; branch 27 instead says
                    // Go Back and passes a colour.
                    TextKt.Text("Back", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextKt.Text("Next: Squads", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ScaffoldScope scope = (ScaffoldScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    HeaderRecomposeLambda.screenTitle("Squads & Shooters", composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextKt.Text("+ Add Squad", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextKt.Text("Back", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ScaffoldScope scope = (ScaffoldScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    HeaderRecomposeLambda.screenTitle("Side Bet Participants", composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextKt.Text("Back", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Shares the refresh icon, the size of 18 and the 8-wide spacer with the
                    // default branch; only the label text tells them apart.
                    IconPainter.Icon(Icons.refresh(), null, LayoutModifiers.size(EmptyModifier.INSTANCE, 18.0f), 0L, composer, 432, 8);
                    SpacerKt.Spacer(composer, LayoutModifiers.width(EmptyModifier.INSTANCE, 8.0f));
                    TextKt.Text("Retry", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // As in the Cancel branches, a colour is passed explicitly, LightTextColor
                    // here, and no style is given.
                    TextKt.Text("Go Back", null, HubScreenKt.LightTextColor , 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 390, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // An index not listed above is not rejected: it draws the Refresh from cloud content,
            // so a mistyped index shows this label instead of failing.
            default: {
                ColumnScope scope = (ColumnScope) obj;
                ActionSheet composer = (ActionSheet) obj2;
                int intValue = ((Number) obj3).intValue();
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    IconPainter.Icon(Icons.refresh(), null, LayoutModifiers.size(EmptyModifier.INSTANCE, 18.0f), 0L, composer, 432, 8);
                    SpacerKt.Spacer(composer, LayoutModifiers.width(EmptyModifier.INSTANCE, 8.0f));
                    TextKt.Text("Refresh from cloud", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
