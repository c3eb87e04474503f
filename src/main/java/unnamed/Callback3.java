package unnamed;

/** Kotlin's Function3, as ScreenSectionLambda names it (a composable body with a receiver). */
public interface Callback3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
