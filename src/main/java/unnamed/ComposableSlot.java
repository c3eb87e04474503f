package unnamed;

/** A no-argument action (Kotlin's Function0) as the router and the hub screens name it; it is also each other name of that type. */
public interface ComposableSlot extends Factory, Lambda0 {
}
