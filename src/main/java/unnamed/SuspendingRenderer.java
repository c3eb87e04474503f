/*
 * A renderer that runs a stored suspending source against a flow collector; copies keep the source
 * and flow but take a new context, slot and options.
 */
package unnamed;

public final class SuspendingRenderer extends BaseRenderer {

    public final SuspendFunction3 source;


    public SuspendingRenderer(SuspendFunction3 source, Flow flow, ContextChain context, int slot, Options options) {
        super(flow, context, slot, options);

        this.source = source;
    }

    @Override
    public final Renderer createCopy(ContextChain context, int slot, Options options) {
        return new SuspendingRenderer(source, flow, context, slot, options);
    }

    @Override
    public final Object runSuspend(FlowCollector flowCollector, Continuation2 block) {

        Object result = ComposeEffects.execute (
            new SuspendBlock (
                this,
                flowCollector,
                null
            ),
            block
        );

        // The suspension marker is passed back so the caller suspends; any other result becomes
        // Unit.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
    }
}
