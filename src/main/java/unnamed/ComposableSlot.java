package unnamed;

/** A no-argument action (Kotlin's Function0) as the router and the hub screens name it. */
public interface ComposableSlot extends Factory {
}
