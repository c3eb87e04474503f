package unnamed;

/** A one-argument callback (Kotlin's Function1) as the hub screens name it. */
public interface ValueCallback extends Lambda1 {
}
