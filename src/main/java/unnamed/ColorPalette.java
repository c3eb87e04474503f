/*
 * Holds thirteen long values, one per palette role, as an immutable value object whose equality
 * and hash cover every field. Each field is final and set once by the constructor. equals compares
 * the fields pairwise through ColorEquality.areEqual. hashCode folds the same thirteen fields, so
 * a field added to one method must be added to the other to keep them consistent.
 */
package unnamed;

public final class ColorPalette
{
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long error;
    public final long onError;
    public final long outline;
    public final long disabled;
    public final long scrim;

    /**
     * Arguments map one-to-one onto fields in declaration order. All thirteen are long, so a call
     * that swaps two of them still compiles and silently builds a different palette.
     */
    public ColorPalette(final long primary, final long onPrimary, final long secondary, final long onSecondary, final long background, final long onBackground, final long surface, final long onSurface, final long error, final long onError, final long outline, final long disabled, final long scrim) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.error = error;
        this.onError = onError;
        this.outline = outline;
        this.disabled = disabled;
        this.scrim = scrim;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // A null or non-ColorPalette argument falls through to false. The pairwise checks
        // short-circuit at the first differing field, testing primary first and scrim last.
        if (o != null && o instanceof ColorPalette) {
            final ColorPalette other = (ColorPalette)o;
            final long primary = other.primary;
            final int stable = ColorValues.STABLE;
            return ColorEquality.areEqual(this.primary, primary) && ColorEquality.areEqual(this.onPrimary, other.onPrimary) && ColorEquality.areEqual(this.secondary, other.secondary) && ColorEquality.areEqual(this.onSecondary, other.onSecondary) && ColorEquality.areEqual(this.background, other.background) && ColorEquality.areEqual(this.onBackground, other.onBackground) && ColorEquality.areEqual(this.surface, other.surface) && ColorEquality.areEqual(this.onSurface, other.onSurface) && ColorEquality.areEqual(this.error, other.error) && ColorEquality.areEqual(this.onError, other.onError) && ColorEquality.areEqual(this.outline, other.outline) && ColorEquality.areEqual(this.disabled, other.disabled) && ColorEquality.areEqual(this.scrim, other.scrim);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int stable = ColorValues.STABLE;
        // Seeds with Long.hashCode(primary) times 31. It then folds onPrimary through disabled, in
        // declaration order, via nested mixHash calls with factor 31. Finally it adds
        // Long.hashCode(scrim) outside the chain, so scrim is the outermost term.
        return Long.hashCode(this.scrim) + ResponseSerializer.mixHash(this.disabled, ResponseSerializer.mixHash(this.outline, ResponseSerializer.mixHash(this.onError, ResponseSerializer.mixHash(this.error, ResponseSerializer.mixHash(this.onSurface, ResponseSerializer.mixHash(this.surface, ResponseSerializer.mixHash(this.onBackground, ResponseSerializer.mixHash(this.background, ResponseSerializer.mixHash(this.onSecondary, ResponseSerializer.mixHash(this.secondary, ResponseSerializer.mixHash(this.onPrimary, Long.hashCode(this.primary) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
