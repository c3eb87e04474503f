/*
 * Resumption object for a suspended runWithTimeoutOrNull call on the captured DensityContinuation,
 * which saves the resumed value and calls back in with itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DensityContinuation this$0;

    public SuspendingContinuation(DensityContinuation densityContinuation, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = densityContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the state while keeping its lower 31 bits, so 1 becomes
        // Integer.MIN_VALUE | 1.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.runWithTimeoutOrNull(0L, null, this);
    }
}
