/*
 * Implements a flow whose collection depends on mode: 0 emits each element of an Iterable in
 * order, and 1 runs a suspending block against a SafeFlowCollector built from the caller's
 * context. Any other mode combines an array of flows inside a new FlowScopeCoroutine. The source
 * field is cast to the type its mode expects, so a mismatched pair fails with a ClassCastException
 * only when collected.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowCollector2(
    val source: Any?,
    val mode: Int,
) : Flow {

    override suspend fun collect(collector: FlowCollector) {
        when (mode) {
            0 -> {
                for (item in source as Iterable<*>) {
                    collector.emit(item)
                }
            }

            1 -> {
                val safeCollector = SafeFlowCollector(collector, coroutineContext)
                try {
                    (source as suspend (FlowCollector) -> Unit).invoke(safeCollector)
                } finally {
                    // Placed in finally, so the release happens whether the block completes or
                    // throws.
                    safeCollector.releaseIntercepted()
                }
            }

            else -> {
                val flows = source as Array<Flow>
                val arrayFactory = FlowArrayLambda(flows, 5)
                val transform = TransformLambda(3, null)
                val block = CombineLambda(flows, arrayFactory, transform, collector, null)
                // Runs the combining block in its own scope, started undispatched.
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    val scope = FlowScopeCoroutine(cont, cont.context)
                    Undispatched.startOrReturn(scope, scope, block)
                }
            }
        }
    }
}
