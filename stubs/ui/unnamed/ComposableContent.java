package unnamed;

/** A composable lambda (Compose's ComposableLambda) as the screens name its type. */
public interface ComposableContent {
}
