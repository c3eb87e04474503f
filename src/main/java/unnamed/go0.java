package unnamed;

import kotlin.jvm.functions.Function1;

/** Another name for a one-argument function, as {@link Callback}. */
public interface go0 extends Function1<Object, Object> {
}
