package unnamed;

/** Kotlin's Function3, as ScoringServerStatusContent names it (a composable body with a receiver). */
public interface SuspendFunction3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
