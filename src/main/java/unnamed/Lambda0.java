package unnamed;

/** Kotlin's Function0 as MatchListScreen names it; it is the hub screens' ComposableSlot. */
public interface Lambda0 extends ComposableSlot {
}
