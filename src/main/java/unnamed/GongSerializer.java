package unnamed;

import kotlin.Unit;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Writes one gong of a target set (DispatchLambda case 1): id, number, label and multiplier, the
 * fields routes/ApiGong and a match import read. Kind 0 is the one shape.
 */
public final class GongSerializer implements Callback {
    public final Gong gong;
    public final int kind;

    public GongSerializer(Gong gong, int kind) {
        this.gong = gong;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        JsonObjectBuilder builder = (JsonObjectBuilder) receiver;
        DbUtil.putNumber(builder, "id", gong.id);
        DbUtil.putNumber(builder, "number", gong.number);
        DbUtil.putString(builder, "label", gong.label);
        DbUtil.putNumber(builder, "multiplier", gong.multiplier);
        return Unit.INSTANCE;
    }
}
