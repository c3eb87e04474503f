/*
 * Stores twelve colors as raw long values and gives them value semantics: equals checks each pair
 * with ColorEquality.same, and hashCode folds the same twelve fields in the same order with a
 * multiplier of 31. A static helper, effectsFor, picks an effects preset for a mode and loads it
 * through the composer. Any field added here must join both equals and hashCode to keep the two
 * consistent.
 */
package unnamed;

public final class SectionColors {
    /**
     * All twelve colors are kept as longs, and equality goes through ColorEquality.same rather
     * than comparing the raw numbers.
     */
    public final long primaryContent;
    public final long secondaryContent;
    public final long tertiaryContent;
    public final long surfaceColor;
    public final long backgroundColor;
    public final long onSurfaceColor;
    public final long outlineColor;
    public final long errorColor;
    public final long disabledColor;
    public final long hoverColor;
    public final long pressedColor;
    public final long focusColor;

    public SectionColors(long primaryContent, long secondaryContent, long tertiaryContent, long surfaceColor, long backgroundColor, long onSurfaceColor, long outlineColor, long errorColor, long disabledColor, long hoverColor, long pressedColor, long focusColor) {
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.tertiaryContent = tertiaryContent;
        this.surfaceColor = surfaceColor;
        this.backgroundColor = backgroundColor;
        this.onSurfaceColor = onSurfaceColor;
        this.outlineColor = outlineColor;
        this.errorColor = errorColor;
        this.disabledColor = disabledColor;
        this.hoverColor = hoverColor;
        this.pressedColor = pressedColor;
        this.focusColor = focusColor;
    }

    /**
     * Off selects the FastEffects preset and every other mode, including null, selects the
     * DefaultEffects preset. Each branch loads inside its own replace group with a distinct key,
     * so switching modes replaces the stored group instead of reading the other branch's slots.
     */
    public static EffectsBundle effectsFor(EffectsMode mode, Composer composer) {
        if (mode == EffectsMode.Off) {
            composer.startReplaceGroup(1539262271);
            EffectsBundle bw = EffectsLoader.load(SpringSpeedPreset.FastEffects, composer);
            composer.end(false);
            return bw;
        }
        composer.startReplaceGroup(1539355581);
        EffectsBundle bw = EffectsLoader.load(SpringSpeedPreset.DefaultEffects, composer);
        composer.end(false);
        return bw;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Identity returns true first; otherwise the comparison stops at the first color pair
            // that differs.
            if (o != null && (o instanceof SectionColors)) {
                SectionColors other = (SectionColors) o;
                long otherPrimary = other.primaryContent;
                int stable = ColorValues.stable;
                if (ColorEquality.same(this.primaryContent, otherPrimary) && ColorEquality.same(secondaryContent, other.secondaryContent) && ColorEquality.same(tertiaryContent, other.tertiaryContent) && ColorEquality.same(surfaceColor, other.surfaceColor) && ColorEquality.same(backgroundColor, other.backgroundColor) && ColorEquality.same(onSurfaceColor, other.onSurfaceColor) && ColorEquality.same(outlineColor, other.outlineColor) && ColorEquality.same(this.errorColor, other.errorColor) && ColorEquality.same(disabledColor, other.disabledColor) && ColorEquality.same(hoverColor, other.hoverColor) && ColorEquality.same(pressedColor, other.pressedColor) && ColorEquality.same(focusColor, other.focusColor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stable = ColorValues.stable;
        // The first color is multiplied by 31 and each following one is folded in by mixHash,
        // while the last, focusColor, is only added and not multiplied again.
        int hashPrimary = Long.hashCode(primaryContent) * 31;
        int hashSecondary = InlineHelpers.mixHash(secondaryContent, hashPrimary, 31);
        int hashTertiary = InlineHelpers.mixHash(tertiaryContent, hashSecondary, 31);
        int hashSurface = InlineHelpers.mixHash(this.surfaceColor, hashTertiary, 31);
        int hashBackground = InlineHelpers.mixHash(backgroundColor, hashSurface, 31);
        int hashOnSurface = InlineHelpers.mixHash(onSurfaceColor, hashBackground, 31);
        int hashOutline = InlineHelpers.mixHash(outlineColor, hashOnSurface, 31);
        int hashError = InlineHelpers.mixHash(this.errorColor, hashOutline, 31);
        int hashDisabled = InlineHelpers.mixHash(this.disabledColor, hashError, 31);
        int hashHover = InlineHelpers.mixHash(hoverColor, hashDisabled, 31);
        int hashPressed = InlineHelpers.mixHash(pressedColor, hashHover, 31);
        return Long.hashCode(focusColor) + hashPressed;
    }
}
