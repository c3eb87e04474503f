package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function; the query callbacks receive the {@link SqlDatabase} through it. It is also the screens' ValueCallback. */
public interface Callback extends Function1<Object, Object>, ValueCallback {
}
