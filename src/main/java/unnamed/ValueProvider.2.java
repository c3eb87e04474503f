/*
 * Maps an integer kind to one fixed value on each invoke call: an empty context, theme and layout
 * defaults, a translucent solid brush, float and boolean constants, null, or a reflected
 * SQLiteDatabase method. Nothing is cached, so case 19, case 21 and the default branch build a new
 * object on every call.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

/**
 * The cases R8 merged into ValueProvider other than the DTOs' list serializers (1-16, 27, 28): material theme and
 * layout defaults (17-26), and the reflective SQLiteDatabase session lookup (0 and default).
 * Split off ValueProvider.java so that its serializer cases build; this piece stays out of the build (README).
 */
final class ValueProvider {
    /**
     * Any kind without its own case, such as 1 or 27, falls through to the reflective lookup, not
     * to an error.
     */
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ContextFactory.EMPTY;
            case 17:
                return Default.INSTANCE;
            case 18:
                return AlignmentPresets.CENTER;
            case 19:
                // The colour is one packed ARGB int, passed unchanged to ColorValues.fromArgb.
                return new SolidBrush(ColorValues.fromArgb(1308617531));
            case 20:
                // Cases 20 and 23 yield null, so callers asking for these kinds must accept a null
                // value.
                return null;
            case 21:
                // The primary value is passed twice, once more in the 20th position.
                return new ConfigSnapshot(
                        DefaultValues.primary,
                        DefaultValues.onPrimary,
                        DefaultValues.primaryContainer,
                        DefaultValues.onPrimaryContainer,
                        DefaultValues.inversePrimary,
                        DefaultValues.secondary,
                        DefaultValues.onSecondary,
                        DefaultValues.secondaryContainer,
                        DefaultValues.onSecondaryContainer,
                        DefaultValues.tertiary,
                        DefaultValues.onTertiary,
                        DefaultValues.tertiaryContainer,
                        DefaultValues.onTertiaryContainer,
                        DefaultValues.background,
                        DefaultValues.onBackground,
                        DefaultValues.surface,
                        DefaultValues.onSurface,
                        DefaultValues.surfaceVariant,
                        DefaultValues.onSurfaceVariant,
                        DefaultValues.primary,
                        DefaultValues.inverseSurface,
                        DefaultValues.inverseOnSurface,
                        DefaultValues.error,
                        DefaultValues.onError,
                        DefaultValues.errorContainer,
                        DefaultValues.onErrorContainer,
                        DefaultValues.outline,
                        DefaultValues.outlineVariant,
                        DefaultValues.scrim,
                        DefaultValues.surfaceBright,
                        DefaultValues.surfaceDim,
                        DefaultValues.surfaceContainer,
                        DefaultValues.surfaceContainerHigh,
                        DefaultValues.surfaceContainerHighest,
                        DefaultValues.surfaceContainerLow,
                        DefaultValues.surfaceContainerLowest,
                        DefaultValues.primaryFixed,
                        DefaultValues.primaryFixedDim,
                        DefaultValues.onPrimaryFixed,
                        DefaultValues.onPrimaryFixedVariant,
                        DefaultValues.secondaryFixed,
                        DefaultValues.secondaryFixedDim,
                        DefaultValues.onSecondaryFixed,
                        DefaultValues.onSecondaryFixedVariant,
                        DefaultValues.tertiaryFixed,
                        DefaultValues.tertiaryFixedDim,
                        DefaultValues.onTertiaryFixed,
                        DefaultValues.onTertiaryFixedVariant
                );
            // Cases 22 and 17 hand back shared singletons, unlike the fresh objects of cases 19
            // and 21.
            case 22:
                return EmptyResult.INSTANCE;
            case 23:
                return null;
            case 24:
                // The message is logged before the throw, so it reaches the log whatever later
                // happens to the exception.
                Logger.log("Unexpected call to default provider");
                throw new UnexpectedCallException(0);
            case 25:
                // The float autoboxes to a Float because invoke returns Object, just as case 26
                // returns a boxed Boolean.
                return 1.0f;
            case 26:
                return Boolean.TRUE;
            default:
                // Looks up the hidden SQLiteDatabase thread-session accessor; null when unavailable.
                try {
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    // getDeclaredMethod can return a non-public method, but calling it still fails
                    // unless access is opened here first.
                    method.setAccessible(true);
                    return method;
                } catch (Throwable ignored) {
                    // Catching Throwable also turns a failing setAccessible into null, not only a
                    // missing method.
                    return null;
                }
        }
    }
}
