/*
 * Writes one ELR stage into the JsonObjectBuilder passed as the callback receiver, with kind
 * selecting the output shape. Every shape writes id, label and stage_type and ends with a targets
 * array, built by serializing each element of the targets list into its own builder and collecting
 * the results. Kind 0 also writes sort_order and alrha_class and serializes targets with
 * TargetSerializer mode 0. Kind 1 drops sort_order and uses TargetSerializer mode 1. Any other
 * kind drops both sort_order and alrha_class and serializes each target through SwitchLambda with
 * code 29, without passing the stage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class StageSerializer implements Callback {

    public final int kind;
    public final ElrStage stage;
    /**
     * Elements are cast to ElrTarget as they are iterated, so a list holding any other type fails
     * with ClassCastException.
     */
    public final List targets;

    public StageSerializer(ElrStage elrStage, List list, int value) {
        this.kind = value;
        this.stage = elrStage;
        this.targets = list;
    }

    @Override
    public final Object invoke(Object receiver) {
        JsonElement json;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        List list = this.targets;
        ElrStage elrStage = this.stage;
        JsonObjectBuilder builder = (JsonObjectBuilder) receiver;
        switch (i) {
            case 0: {
                DbUtil.putNumber(builder, "id", elrStage.id);
                DbUtil.putString(builder, "label", elrStage.label);
                DbUtil.putString(builder, "stage_type", elrStage.stageType);
                DbUtil.putNumber(builder, "sort_order", elrStage.sortOrder);
                String str = elrStage.alrhaClass;
                // alrha_class is always written: a null class, or a null result from
                // JsonElements.ofString, becomes JsonNull instead of dropping the key.
                builder.put("alrha_class", (str == null || (json = JsonElements.ofString(str)) == null) ? JsonNull.INSTANCE : json);
                List<ElrTarget> stageTargets = (List<ElrTarget>) list;
                ArrayList items = new ArrayList();
                Iterator<ElrTarget> iterator = stageTargets.iterator();
                while (iterator.hasNext()) {
                    TargetSerializer invoker = new TargetSerializer(iterator.next(), elrStage, 0);
                    // A fresh builder per target keeps each target's fields out of the stage
                    // object, and the built element is what goes into the array.
                    JsonObjectBuilder target = new JsonObjectBuilder();
                    invoker.invoke(target);
                    items.add(target.build());
                }
                // An empty targets list still writes the key, as an empty array.
                builder.put("targets", new JsonArray(items));

                return unit;
            }
            case 1: {
                // getClass throws NullPointerException on a null receiver before anything is
                // written.
                builder.getClass();
                DbUtil.putNumber(builder, "id", elrStage.id);
                DbUtil.putString(builder, "label", elrStage.label);
                DbUtil.putString(builder, "stage_type", elrStage.stageType);
                String str2 = elrStage.alrhaClass;
                builder.put("alrha_class", (str2 == null || (json = JsonElements.ofString(str2)) == null) ? JsonNull.INSTANCE : json);
                List<ElrTarget> stageTargets = (List<ElrTarget>) list;
                ArrayList items = new ArrayList();
                Iterator<ElrTarget> iterator = stageTargets.iterator();
                while (iterator.hasNext()) {
                    TargetSerializer invoker = new TargetSerializer(iterator.next(), elrStage, 1);
                    JsonObjectBuilder target = new JsonObjectBuilder();
                    invoker.invoke(target);
                    items.add(target.build());
                }
                builder.put("targets", new JsonArray(items));

                return unit;
            }
            default: {
                builder.getClass();
                DbUtil.putNumber(builder, "id", elrStage.id);
                DbUtil.putString(builder, "label", elrStage.label);
                DbUtil.putString(builder, "stage_type", elrStage.stageType);
                List<ElrTarget> stageTargets = (List<ElrTarget>) list;
                ArrayList items = new ArrayList();
                Iterator<ElrTarget> iterator = stageTargets.iterator();
                while (iterator.hasNext()) {
                    SwitchLambda invoker = new SwitchLambda(iterator.next(), 29);
                    JsonObjectBuilder target = new JsonObjectBuilder();
                    invoker.invoke(target);
                    items.add(target.build());
                }
                builder.put("targets", new JsonArray(items));

                return unit;
            }
        }
    }
}
