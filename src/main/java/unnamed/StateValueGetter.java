/*
 * Zero-argument factory that reads an int from the scaffold state's sizes pair, first for kind 0
 * and second for any other kind, and returns it as a Float.
 */
package unnamed;

public final class StateValueGetter implements Factory {

    public final int kind;
    public final ScaffoldState state;

    public StateValueGetter(ScaffoldState scaffoldState, int value) {
        this.kind = value;
        this.state = scaffoldState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ScaffoldState container = this.state;
        switch (i) {
            case 0:
                return Float.valueOf((float) container.sizes.first.getIntValue());
            default:
                return Float.valueOf((float) container.sizes.second.getIntValue());
        }
    }
}
