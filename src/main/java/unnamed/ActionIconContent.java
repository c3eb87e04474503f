/*
 * Supplies many small drawing callbacks from one SuspendFunction2 class. Each instance is fixed to
 * one index when it is constructed, and invoke switches on that index to emit either a single
 * label through TextKt.Text or a single icon through IconPainter.Icon. Every branch first asks the
 * ActionSheet, through shouldExecute with the low two bits of the change flags, whether to draw,
 * and calls skipToGroupEnd when the answer is no. Icons that Icons does not provide are built from
 * PathBuilder commands on first use and stored in static IconsKt fields, so later invocations
 * reuse the same ImageVector. Several text and icon branches pass the same literal color value.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * One function class serves many call sites, chosen by caseIndex (case 0 is out of the build, in
 * ActionIconContent.0.java). Every case expects an ActionSheet and an Integer of change flags, and returns Unit. Indexes
 * outside 0 to 28 reach the default case, so an index added without its own case draws the close
 * icon instead of failing.
 */
public final class ActionIconContent implements SuspendFunction2 {
    /**
     * Set in the constructor and read only by the switch in invoke, so a given instance always
     * draws the same label or icon.
     */
    public final int caseIndex;

    /**
     * Stores the index as given, with no range check; nothing else is set up here, and all drawing
     * work happens in invoke.
     */
    public ActionIconContent(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // One shared Unit.INSTANCE is returned from every branch, whether it drew or skipped, so
        // the caller cannot tell which path ran.
        Unit unit = Unit.INSTANCE;
        int i = this.caseIndex;
        switch (i) {
            case 1: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                // Only bits 0 and 1 of the flags are used. For changed = 2, shouldExecute gets 0
                // and false, because 2 & 3 is 2. For changed = 3 it gets 1 and true, and for
                // changed = 0 it gets 0 and true.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Taken when shouldExecute returns false; no Text or Icon call is made for
                    // this invocation, and every branch handles this case the same way.
                    composer.skipToGroupEnd();
                } else {
                    String label = "Email";
                    // Only the label and the composer are supplied, and the rest are zeros and
                    // nulls. The trailing integers 6, 0, 262142 recur in every plain-label branch
                    // (1, 3, 18, 19, 21), while the branches that pass a color use 390, 0, 262138.
                    // A copied call should therefore take its trailing integers from a branch that
                    // fills in the same arguments.
                    TextKt.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return unit;
            }
            case 2: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // Build the icon once and cache it
                    ImageVector icon = IconsKt.emailIcon;
                    // IconsKt.emailIcon is a static field, so the stored icon is shared by every
                    // ActionIconContent instance, not only this one; it is null only until this
                    // block has run once.
                    if (icon == null) {
                        // The built icons all follow this pattern: a name, four 24.0f sizes, then
                        // 0L, 0, a boolean and 96. The boolean is false for Email, Lock, Tune and
                        // DeleteForever, and true only for the two names starting with
                        // AutoMirrored (cases 11 and 23).
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        // Each built icon gets this black fill. The fourth argument of the later
                        // Icon call is 0L here, while cases 9, 11, 14 and 23 pass a color in that
                        // slot.
                        SolidColor fill = new SolidColor(ColorsKt.Black);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(20.0f, 4.0f);
                        path.lineTo(4.0f, 4.0f);
                        // Absolute and relative commands are mixed. After moveTo(20, 4) and
                        // lineTo(4, 4), this relative curve ends at 4 - 1.99 = 2.01 and 4 + 2.0 =
                        // 6.0, and the absolute lineTo(2, 18) then continues from that point.
                        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        path.lineTo(2.0f, 18.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(16.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(22.0f, 6.0f);
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        // A second subpath starts after close. Its moveTo is absolute, so its
                        // position does not depend on where the first outline ended.
                        path.moveTo(20.0f, 8.0f);
                        path.lineToRelative(-8.0f, 5.0f);
                        path.lineToRelative(-8.0f, -5.0f);
                        path.lineTo(4.0f, 6.0f);
                        path.lineToRelative(8.0f, 5.0f);
                        path.lineToRelative(8.0f, -5.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        // Called once per icon, after every subpath is recorded, so all the
                        // subpaths go in as one path with one fill.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        // The icon is stored before it is drawn, so the first invocation draws the
                        // same object that later ones reuse.
                        IconsKt.emailIcon = icon;
                    }
                    // No second argument, no modifier and 0L in the fourth slot, with trailing
                    // pair 48, 12, as in cases 4 and 5. Tinted calls use 3120, 4, and sized tinted
                    // calls use 3504, 0.
                    IconPainter.Icon(icon, null, null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 3: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Password";
                    TextKt.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return unit;
            }
            case 4: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon = IconsKt.lockIcon;
                    // Same lazy build as case 2, stored in the separate static IconsKt.lockIcon.
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Lock", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(ColorsKt.Black);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(18.0f, 8.0f);
                        path.horizontalLineToRelative(-1.0f);
                        path.lineTo(17.0f, 6.0f);
                        path.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f);
                        // Trace: from (18, 8) a step of -1 gives (17, 8), lineTo gives (17, 6),
                        // and the relative curve ends at (12, 1). This node is then appended
                        // directly to the node list rather than through a PathBuilder method, so
                        // it sits between that curve and the vertical line that follows.
                        ReflectiveCurveNode curve = new ReflectiveCurveNode(7.0f, 3.24f, 7.0f, 6.0f);
                        // nodes names the same ArrayList object that path.nodes held at this
                        // point, and this reference is what addPath receives below.
                        ArrayList nodes = path.nodes;
                        nodes.add(curve);
                        path.verticalLineToRelative(2.0f);
                        path.lineTo(6.0f, 8.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(10.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(20.0f, 10.0f);
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        path.moveTo(12.0f, 17.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        // These three reflective relative curves bring the point back to (12, 17):
                        // from (10, 15) to (12, 13), then to (14, 15), then to (12, 17).
                        path.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f);
                        path.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f);
                        path.close();
                        path.moveTo(15.1f, 8.0f);
                        path.lineTo(8.9f, 8.0f);
                        path.lineTo(8.9f, 6.0f);
                        path.curveToRelative(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f);
                        path.curveToRelative(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, nodes, fill);
                        icon = builder.build();
                        IconsKt.lockIcon = icon;
                    }
                    IconPainter.Icon(icon, null, null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 5: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Back";
                    // Uses a ready-made vector from Icons.back() instead of building one, and
                    // passes the string as Icon's second argument rather than drawing it as text.
                    IconPainter.Icon(Icons.back(), label, null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 6: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Home";
                    // Same pattern as case 5, but with a color in the fourth slot, which goes with
                    // the trailing pair 3120, 4.
                    IconPainter.Icon(Icons.home(), label, null, HubScreenKt.ColorMuted, composer, 3120, 4);
                }
                return unit;
            }
            case 7: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Settings";
                    ImageVector menuIcon = Icons.more();
                    long tint = HubScreenKt.ColorError;
                    // The only branch besides case 15 that passes a modifier: LayoutModifiers.size
                    // on EmptyModifier with 20.0f, which goes with the trailing pair 3504, 0. Case
                    // 22 draws the same Icons.more() with the same ColorError tint, but with no
                    // size and a different string.
                    IconPainter.Icon(menuIcon, label, LayoutModifiers.size(EmptyModifier.INSTANCE, 20.0f), tint, composer, 3504, 0);
                }
                return unit;
            }
            case 8: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Change mode";
                    // Label colored with HubScreenKt.AccentColor, as in case 10.
                    TextKt.Text(label, null, HubScreenKt.AccentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                }
                return unit;
            }
            case 9: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon = IconsKt.tuneIcon;
                    // Same lazy build as case 2, stored in IconsKt.tuneIcon.
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Tune", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(ColorsKt.Black);
                        PathBuilder path = new PathBuilder();
                        // Six subpaths, each opened with moveTo and ended with close, go into one
                        // node list. The first traces (3, 17), (3, 19), (9, 19), (9, 17) and back
                        // to (3, 17).
                        path.moveTo(3.0f, 17.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(6.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(3.0f, 17.0f);
                        path.close();
                        path.moveTo(3.0f, 5.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(10.0f);
                        path.lineTo(13.0f, 5.0f);
                        path.lineTo(3.0f, 5.0f);
                        path.close();
                        path.moveTo(13.0f, 21.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(-8.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(7.0f, 9.0f);
                        path.verticalLineToRelative(2.0f);
                        path.lineTo(3.0f, 11.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.lineTo(9.0f, 9.0f);
                        path.lineTo(7.0f, 9.0f);
                        path.close();
                        path.moveTo(21.0f, 13.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(11.0f, 11.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(10.0f);
                        path.close();
                        path.moveTo(15.0f, 9.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.lineTo(17.0f, 7.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.lineTo(21.0f, 5.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.lineTo(17.0f, 3.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(6.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        IconsKt.tuneIcon = icon;
                    }
                    // Unlike the email and lock icons, this one passes HubScreenKt.ColorMuted in
                    // the fourth slot, with the trailing pair 3120, 4.
                    IconPainter.Icon(icon, null, null, HubScreenKt.ColorMuted, composer, 3120, 4);
                }
                return unit;
            }
            case 10: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Sign out";
                    TextKt.Text(label, null, HubScreenKt.AccentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                }
                return unit;
            }
            case 11: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon = IconsKt.logoutIcon;
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.Logout", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(ColorsKt.Black);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(17.0f, 7.0f);
                        // From (17, 7) this relative step reaches (15.59, 8.41), followed by the
                        // absolute lineTo(18.17, 11). horizontalLineTo(8.0) then moves to (8, 11),
                        // the relative vertical step to (8, 13), and the relative horizontal step
                        // to (18.17, 13).
                        path.lineToRelative(-1.41f, 1.41f);
                        path.lineTo(18.17f, 11.0f);
                        path.horizontalLineTo(8.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(10.17f);
                        path.lineToRelative(-2.58f, 2.58f);
                        path.lineTo(17.0f, 17.0f);
                        path.lineToRelative(5.0f, -5.0f);
                        path.close();
                        // The second subpath mixes absolute and relative moves: (4, 5) to (12, 5),
                        // up to (12, 3) by verticalLineTo, and across to (4, 3) by
                        // horizontalLineTo.
                        path.moveTo(4.0f, 5.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.verticalLineTo(3.0f);
                        path.horizontalLineTo(4.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(14.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineTo(4.0f);
                        path.verticalLineTo(5.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        IconsKt.logoutIcon = icon;
                    }
                    IconPainter.Icon(icon, null, null, HubScreenKt.ColorMuted, composer, 3120, 4);
                }
                return unit;
            }
            case 12: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Purge local data";
                    // Color built by ColorKt.color from a literal. The same literal colors cases
                    // 14 and 28 and the default close icon, so changing it here leaves those three
                    // unchanged.
                    TextKt.Text(label, null, ColorKt.color(4293870660L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                }
                return unit;
            }
            case 13: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // Ready-made icon from Icons.sync(), tinted with the literal that also colors
                    // case 26's label.
                    IconPainter.Icon(Icons.sync(), null, null, ColorKt.color(4279286145L), composer, 3120, 4);
                }
                return unit;
            }
            case 14: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon = IconsKt.deleteForeverIcon;
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.DeleteForever", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(ColorsKt.Black);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(6.0f, 19.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(18.0f, 7.0f);
                        path.lineTo(6.0f, 7.0f);
                        path.verticalLineToRelative(12.0f);
                        path.close();
                        // Trace: (8.46, 11.88) steps to (9.87, 10.47), then to (12, 12.59), then
                        // by (2.12, -2.12) to (14.12, 10.47). The remaining steps pass (10.59, 14)
                        // and end back at (8.46, 11.88).
                        path.moveTo(8.46f, 11.88f);
                        path.lineToRelative(1.41f, -1.41f);
                        path.lineTo(12.0f, 12.59f);
                        path.lineToRelative(2.12f, -2.12f);
                        path.lineToRelative(1.41f, 1.41f);
                        path.lineTo(13.41f, 14.0f);
                        path.lineToRelative(2.12f, 2.12f);
                        path.lineToRelative(-1.41f, 1.41f);
                        path.lineTo(12.0f, 15.41f);
                        path.lineToRelative(-2.12f, 2.12f);
                        path.lineToRelative(-1.41f, -1.41f);
                        path.lineTo(10.59f, 14.0f);
                        path.lineToRelative(-2.13f, -2.12f);
                        path.close();
                        path.moveTo(15.5f, 4.0f);
                        path.lineToRelative(-1.0f, -1.0f);
                        path.horizontalLineToRelative(-5.0f);
                        path.lineToRelative(-1.0f, 1.0f);
                        path.lineTo(5.0f, 4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.lineTo(19.0f, 4.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        IconsKt.deleteForeverIcon = icon;
                    }
                    // Tinted with the same literal as case 12's label.
                    IconPainter.Icon(icon, null, null, ColorKt.color(4293870660L), composer, 3120, 4);
                }
                return unit;
            }
            case 15: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector warningIcon = Icons.warning();
                    // This literal also colors case 20's label and case 27's icon. As in case 7,
                    // the size modifier is passed, here with 32.0f.
                    long tint = ColorKt.color(4294286859L);
                    IconPainter.Icon(warningIcon, null, LayoutModifiers.size(EmptyModifier.INSTANCE, 32.0f), tint, composer, 3504, 0);
                }
                return unit;
            }
            case 16: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                // The test is written the other way round from most branches, drawing first and
                // skipping in the else, but each flag value leads to the same outcome.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String label = "Purge All Local Data?";
                    // FontWeights.Bold fills the fifth argument, and the trailing values differ
                    // from the plain calls: 1572870, 0, 262078.
                    TextKt.Text(label, null, 0L, 0L, FontWeights.Bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String label = "This will permanently delete all locally stored matches, scores, squads, and shooters from this device. Cloud data is not affected. This cannot be undone.";
                    // The warning color is read on each draw through
                    // composer.consume(LocalTheme.Local), cast to ThemeValues, and passed as the
                    // thirteenth argument; a provided value of another type fails the cast with
                    // ClassCastException. The final value 131070 differs from every other Text
                    // call in this switch.
                    TextKt.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(LocalTheme.Local)).warningColor, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Hub IP Address";
                    TextKt.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return unit;
            }
            case 19: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "e.g. 192.168.1.50";
                    // Same plain-label call as case 18; only the text differs.
                    TextKt.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return unit;
            }
            case 20: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Reopen match";
                    // Shares its color literal with case 15's icon and case 27's icon.
                    TextKt.Text(label, null, ColorKt.color(4294286859L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                }
                return unit;
            }
            case 21: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Password";
                    // Draws exactly what case 3 draws; the two indexes give separate call sites
                    // the same content.
                    TextKt.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return unit;
            }
            case 22: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Match actions";
                    // Same icon and tint as case 7, but here the string is passed to Icon, no size
                    // modifier is set, and the trailing pair is 3120, 4.
                    IconPainter.Icon(Icons.more(), label, null, HubScreenKt.ColorError, composer, 3120, 4);
                }
                return unit;
            }
            case 23: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon = IconsKt.arrowForwardIcon;
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(ColorsKt.Black);
                        PathBuilder path = new PathBuilder();
                        // The outline runs (12, 4), (10.59, 5.41), (16.17, 11), (4, 11), (4, 13),
                        // (16.17, 13), (10.59, 18.59), (12, 20), (20, 12), and then closes.
                        path.moveTo(12.0f, 4.0f);
                        path.lineToRelative(-1.41f, 1.41f);
                        path.lineTo(16.17f, 11.0f);
                        path.horizontalLineTo(4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(12.17f);
                        path.lineToRelative(-5.58f, 5.59f);
                        path.lineTo(12.0f, 20.0f);
                        path.lineToRelative(8.0f, -8.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        IconsKt.arrowForwardIcon = icon;
                    }
                    IconPainter.Icon(icon, null, null, HubScreenKt.ColorMuted, composer, 3120, 4);
                }
                return unit;
            }
            case 24: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Verify sync";
                    // Same color literal as case 25's icon.
                    TextKt.Text(label, null, ColorKt.color(4282090230L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                }
                return unit;
            }
            case 25: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // Ready-made icon from Icons.verify(), tinted like case 24's label.
                    IconPainter.Icon(Icons.verify(), null, null, ColorKt.color(4282090230L), composer, 3120, 4);
                }
                return unit;
            }
            case 26: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Complete match";
                    // Shares its color literal with case 13's icon.
                    TextKt.Text(label, null, ColorKt.color(4279286145L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                }
                return unit;
            }
            case 27: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // Ready-made icon from Icons.reopen(), tinted with the literal of cases 15 and
                    // 20.
                    IconPainter.Icon(Icons.reopen(), null, null, ColorKt.color(4294286859L), composer, 3120, 4);
                }
                return unit;
            }
            case 28: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = "Remove from this device";
                    // Same color literal as cases 12 and 14 and the default branch.
                    TextKt.Text(label, null, ColorKt.color(4293870660L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                }
                return unit;
            }
            default: {
                ActionSheet composer = (ActionSheet) first;
                int changed = ((Integer) second).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // Draws Icons.close() tinted with the same literal as cases 12, 14 and 28.
                    // Because every unmatched index ends here, this icon showing where another was
                    // expected points to a caseIndex without a case of its own.
                    IconPainter.Icon(Icons.close(), null, null, ColorKt.color(4293870660L), composer, 3120, 4);
                }
                return unit;
            }
        }
    }
}
