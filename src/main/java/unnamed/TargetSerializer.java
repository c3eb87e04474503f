package unnamed;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObjectBuilder;

import java.util.ArrayList;

/**
 * Writes one target of an ELR stage (StageSerializer kinds 0 and 1) with the fields routes/ApiElrTarget reads; the
 * class is the stage's. Like the stage, kind 0 writes sort_order and kind 1 leaves it out.
 */
public final class TargetSerializer implements Callback {
    public final ElrTarget target;
    public final ElrStage stage;
    public final int kind;

    public TargetSerializer(ElrTarget target, ElrStage stage, int kind) {
        this.target = target;
        this.stage = stage;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        JsonObjectBuilder builder = (JsonObjectBuilder) receiver;
        new SwitchLambda(target, 29).invoke(builder);
        if (kind == 0) {
            DbUtil.putNumber(builder, "sort_order", target.sortOrder);
        }
        // The division ids are stored as a JSON array text.
        String divisionIds = target.divisionIds;
        builder.put("division_ids", divisionIds != null ? Json.Default.parseToJsonElement(divisionIds) : new JsonArray(new ArrayList<>()));
        DbUtil.putBoolean(builder, "is_cold_bore", target.isColdBore);
        DbUtil.putString(builder, "alrha_block", target.alrhaBlock);
        DbUtil.putString(builder, "alrha_class", stage.alrhaClass);
        return Unit.INSTANCE;
    }
}
