/*
 * Resumption frame for FlowEmitter.emit. On resume it saves the result, sets label's sign bit
 * (e.g. 1 becomes Integer.MIN_VALUE + 1) and calls emit again with this frame.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public final FlowEmitter owner;
    public int label;
    public Object value;

    public EmitContinuation(FlowEmitter emitter, Continuation continuation) {
        super(continuation);
        this.owner = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
