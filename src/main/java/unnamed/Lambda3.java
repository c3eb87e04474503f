package unnamed;

/** Kotlin's Function3, as MatchListScreen names it (a composable body with a receiver). */
public interface Lambda3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
