package unnamed;

/** Kotlin's Function0, as Factory names its base. */
public interface FunctionMarker extends kotlin.jvm.functions.Function0<Object> {
}
