package unnamed;

/** Kotlin's Function3, as ShooterDetailsContent names it (a composable body with a receiver). */
public interface ThreeArgFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
