package unnamed;

/** A composable body taking (composer, changed flags): Kotlin's Function2, as HubScreenContent names it. */
public interface ResultSink extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
