package unnamed;

/** The callbacks EventListener extends. */
public interface ActivityLifecycleCallbacks3 {
}
