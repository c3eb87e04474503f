/*
 * Resume state for a suspending score fetch: it stores the resumed result, sets the sign bit of
 * label and calls SuspendCalls.resumeFetch again with itself.
 */
package unnamed;

public final class ScoreFetchContinuation extends Continuation3 {
    public SuspendInput L$0;
    public SuspendTarget L$1;
    public Object result;
    public int label;

    public ScoreFetchContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.resumeFetch(null, null, this);
    }

}
