package unnamed;

/** Kotlin's Function1 as MatchListScreen names it. */
public interface Lambda1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
