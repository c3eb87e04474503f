/*
 * Suspend state for ProcessorHandle.process. When resumed, invokeSuspend records the incoming
 * result, sets the sign bit of state and calls process again with 0L and this object.
 */
package unnamed;

public final class ProcessorContinuationState extends Continuation3 {

    public int state;
    public long savedValue;
    public Object result;
    public final ProcessorHandle handler;

    public ProcessorContinuationState(ProcessorHandle handler, Continuation3 continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.handler.process(0L, this);
    }
}
