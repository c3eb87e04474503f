package unnamed;

/** Kotlin's Function0 as MatchListScreen names it. */
public interface Lambda0 extends kotlin.jvm.functions.Function0<Object> {
}
