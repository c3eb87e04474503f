package unnamed;

/** Kotlin's Function2, as composable bodies and suspend lambdas of two arguments name it. */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
