/*
 * Continuation frame that keeps runRequest's source, session, request, finished flag and last
 * result across suspension points.
 */
package unnamed;

public final class SourceRequestCoroutine extends ContinuationFrame {
    public RequestSource source;
    public RequestSession session;
    public PendingRequest request;
    public boolean finished;
    public Object result;
    public int labelState;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the top bit of labelState tells the re-entered runRequest that this is a resume;
        // its null arguments are replaced by the fields saved in this frame.
        this.labelState |= Integer.MIN_VALUE;
        return CoroutineHelpers.runRequest(null, null, false, this);
    }

    public SourceRequestCoroutine(CoroutineContinuation continuation) {
        super(continuation);
    }
}
