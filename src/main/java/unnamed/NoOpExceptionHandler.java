/*
 * A coroutine context element, registered under the given key, whose exception handler discards
 * every exception it receives.
 */
package unnamed;

public final class NoOpExceptionHandler extends AbstractContextElement implements ExceptionHandler {
    public NoOpExceptionHandler(Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Exceptions are deliberately ignored.
    }
}
