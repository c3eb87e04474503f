/*
 * A continuation frame for a suspended collect on a RetryingFlow. The fields hold values across a
 * suspension, and invokeSuspend stores the incoming result and re-enters collect with this frame.
 */
package unnamed;

public final class CollectingContinuation extends ContinuationBase {
    public long offset;
    public Object result;
    public RetryingFlow upstreamCollector;
    public FlowCollector frame;
    public Throwable failure;
    public int state;
    public final RetryingFlow flow;

    public CollectingContinuation(RetryingFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // set the sign bit to mark this call as a resumption
        state = (state | -2147483648);
        // A null collector is passed because the frame's saved fields carry what the earlier call
        // stored.
        return this.flow.collect(null, this);
    }
}
