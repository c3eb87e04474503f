package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's KeyboardActions: what the IME's action key does. */
public final class KeyboardActions {
    public final Function1 onDone;

    public KeyboardActions(Function1 onDone, Function1 onGo, int defaults) {
        this.onDone = onGo != null ? onGo : onDone;
    }
}
