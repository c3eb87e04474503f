/*
 * Cancellation exception whose message depends on kind: 1 gives the coroutine scope wording, any
 * other value the rememberCoroutineScope wording.
 */
package unnamed;

public final class CompositionLeftException extends LightCancellationException {
    public CompositionLeftException(int kind) {
        super(kind != 1 ? "rememberCoroutineScope left the composition" : "The coroutine scope left the composition", 1);
    }
}
