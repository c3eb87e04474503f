/*
 * Holds a boolean constant tied to a value context, reporting type code 4 and rendering as "true"
 * or "false". withContext copies the flag into a new instance for the other context and leaves
 * this one unchanged.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanValue extends ConstantValue implements Serializable {
    public final boolean value;

    public BooleanValue(ValueContext gt0, boolean z) {
        super(gt0);
        this.value = z;
    }

    @Override
    public final String asString() {
        if(this.value) {
            return "true";
        }

        return "false";
    }

    @Override
    public final int typeCode() {
        return 4;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final ConstantValue withContext(ValueContext gt0) {
        return new BooleanValue(gt0, this.value);
    }
}
