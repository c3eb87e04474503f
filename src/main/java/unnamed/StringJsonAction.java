package unnamed;

import kotlin.Unit;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Writes one string as a JSON object of its own. Kind 6 is a class of ScoringEventJsonBuilder's
 * alrha_classes, written under name.
 */
public final class StringJsonAction implements Callback {
    public final int kind;
    public final String value;

    public StringJsonAction(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonObjectBuilder builder = (JsonObjectBuilder) obj;
        DbUtil.putString(builder, "name", this.value);
        return Unit.INSTANCE;
    }
}
