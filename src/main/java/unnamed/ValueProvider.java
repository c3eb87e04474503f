/*
 * Maps an integer kind to a kotlinx.serialization list serializer, which ValueProvider returns
 * from its ComposableSlot invoke() method and builds again through ListSerializer on each call.
 * The kind is fixed at construction in a public final field. Each invoke() switches on it to pick
 * the element serializer: either a built-in one for Double or String, or the companion serializer
 * of an API route type. Kinds without a case fail only when invoke() runs, not when the provider
 * is built.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.StringSerializer;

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

public final class ValueProvider implements ComposableSlot {
    // Selects which value invoke() produces.
    public final int kind;

    /**
     * Stores kind without checking it, so any int is accepted here; for example new
     * ValueProvider(17) builds fine and only throws later from invoke().
     */
    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                // Every list case builds a list serializer, and only the element serializer differs.
                return BuiltinSerializersKt.ListSerializer(DoubleSerializer.INSTANCE);
            case 2:
                return BuiltinSerializersKt.ListSerializer(ApiElrTarget.Companion.serializer());
            case 3:
                // Kinds 3 and 14 yield list serializers with the same element type, String, as do
                // kinds 4 and 15 for ApiShooter, so either number of a pair gives the same
                // behaviour.
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 4:
                return BuiltinSerializersKt.ListSerializer(ApiShooter.Companion.serializer());
            case 5:
                return BuiltinSerializersKt.ListSerializer(ApiDivision.Companion.serializer());
            case 6:
                return BuiltinSerializersKt.ListSerializer(ApiCategory.Companion.serializer());
            case 7:
                return BuiltinSerializersKt.ListSerializer(ApiSquad.Companion.serializer());
            case 8:
                return BuiltinSerializersKt.ListSerializer(ApiTargetSet.Companion.serializer());
            case 9:
                return BuiltinSerializersKt.ListSerializer(ApiScore.Companion.serializer());
            case 10:
                return BuiltinSerializersKt.ListSerializer(ApiStageTime.Companion.serializer());
            case 11:
                return BuiltinSerializersKt.ListSerializer(ApiElrStage.Companion.serializer());
            case 12:
                return BuiltinSerializersKt.ListSerializer(ApiElrTeam.Companion.serializer());
            case 13:
                return BuiltinSerializersKt.ListSerializer(ApiElrTeamStageEntry.Companion.serializer());
            case 14:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 15:
                return BuiltinSerializersKt.ListSerializer(ApiShooter.Companion.serializer());
            case 16:
                return BuiltinSerializersKt.ListSerializer(ApiGong.Companion.serializer());
            // Case numbers jump from 16 to 27, so kinds 17 through 26 fall to the default branch.
            case 27:
                return BuiltinSerializersKt.ListSerializer(ElrShotInput.Companion.serializer());
            case 28:
                return BuiltinSerializersKt.ListSerializer(ElrTargetProgress.Companion.serializer());
            default:
                // Every unlisted kind, including zero and negatives, ends here; kind 17 gives the
                // message "ValueProvider has no case 17".
                throw new IllegalArgumentException("ValueProvider has no case " + kind);
        }
    }
}
