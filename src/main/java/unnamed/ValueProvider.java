package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

import za.co.cydanix.server.routes.ApiCategory;
import za.co.cydanix.server.routes.ApiDivision;
import za.co.cydanix.server.routes.ApiElrStage;
import za.co.cydanix.server.routes.ApiElrTarget;
import za.co.cydanix.server.routes.ApiElrTeam;
import za.co.cydanix.server.routes.ApiElrTeamStageEntry;
import za.co.cydanix.server.routes.ApiGong;
import za.co.cydanix.server.routes.ApiScore;
import za.co.cydanix.server.routes.ApiShooter;
import za.co.cydanix.server.routes.ApiSquad;
import za.co.cydanix.server.routes.ApiStageTime;
import za.co.cydanix.server.routes.ApiTargetSet;
import za.co.cydanix.server.routes.ElrShotInput;
import za.co.cydanix.server.routes.ElrTargetProgress;

/**
 * Each instance yields one fixed value chosen by kind. Most cases build a new object on every
 * invoke(), so results from separate calls are never the same instance.
 */
public final class ValueProvider implements ComposableSlot {
    // Selects which value invoke() produces.
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 have explicit cases. Any other value, including negative ones, falls to
        // the reflective lookup in default.
        switch (kind) {
            case 0:
                return ContextFactory.EMPTY;
            case 1:
                // Every list case passes 0 as the second argument, and only the element serializer
                // differs.
                return new ListSerializer(MultiplierSerializer.INSTANCE, 0);
            case 2:
                return new ListSerializer(ApiElrTarget.$serializer.INSTANCE, 0);
            case 3:
                return new ListSerializer(TextSerializer.INSTANCE, 0);
            case 4:
                return new ListSerializer(ApiShooter.$serializer.INSTANCE, 0);
            case 5:
                return new ListSerializer(ApiDivision.$serializer.INSTANCE, 0);
            case 6:
                return new ListSerializer(ApiCategory.$serializer.INSTANCE, 0);
            case 7:
                return new ListSerializer(ApiSquad.$serializer.INSTANCE, 0);
            case 8:
                return new ListSerializer(ApiTargetSet.$serializer.INSTANCE, 0);
            case 9:
                return new ListSerializer(ApiScore.$serializer.INSTANCE, 0);
            case 10:
                return new ListSerializer(ApiStageTime.$serializer.INSTANCE, 0);
            case 11:
                return new ListSerializer(ApiElrStage.$serializer.INSTANCE, 0);
            case 12:
                return new ListSerializer(ApiElrTeam.$serializer.INSTANCE, 0);
            case 13:
                return new ListSerializer(ApiElrTeamStageEntry.$serializer.INSTANCE, 0);
            case 14:
                // Cases 14 and 3 build the same serializer, as do 15 and 4, so either kind number
                // gives an equal result.
                return new ListSerializer(TextSerializer.INSTANCE, 0);
            case 15:
                return new ListSerializer(ApiShooter.$serializer.INSTANCE, 0);
            case 16:
                return new ListSerializer(ApiGong.$serializer.INSTANCE, 0);
            case 17:
                return Default.INSTANCE;
            case 18:
                return AlignmentPresets.CENTER;
            case 19:
                // The colour is a fixed ARGB integer, and a new brush wraps it on each call.
                return new SolidBrush(ColorValues.fromArgb(1308617531));
            case 20:
                // Kinds 20 and 23 return null, so callers of invoke() must handle a null result.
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
            case 22:
                return EmptyResult.INSTANCE;
            case 23:
                return null;
            case 24:
                // This kind never returns a value. It logs and then always throws, so invoking it
                // is treated as an error.
                Logger.log("Unexpected call to default provider");
                throw new UnexpectedCallException(0);
            case 25:
                // Autoboxes to a Float, not a Double, so callers casting the result must expect
                // Float.
                return 1.0f;
            case 26:
                return Boolean.TRUE;
            case 27:
                return new ListSerializer(ElrShotInput.$serializer.INSTANCE, 0);
            case 28:
                return new ListSerializer(ElrTargetProgress.$serializer.INSTANCE, 0);
            default:
                // Looks up the hidden SQLiteDatabase thread-session accessor; null when unavailable.
                try {
                    // The lookup and setAccessible run again on every call for unmapped kinds;
                    // nothing is cached.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    method.setAccessible(true);
                    return method;
                } catch (Throwable ignored) {
                    return null;
                }
        }
    }
}
