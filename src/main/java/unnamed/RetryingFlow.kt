/*
 * Collection depends on mode: 0 retries the upstream while the action approves each failure, 1
 * collects a base flow through a predicate-driven emitter, and any other value sends items through
 * a transform.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class RetryingFlow<T>(
    private val upstream: Flow<T>,
    private val action: Any,
    private val mode: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode) {
            0 -> {
                // The action gets 0 for the first failure, 1 for the second, and so on.
                var currentAttempt = 0L
                while (true) {
                    val cause =
                        (upstream as CatchingFlow).collectCatching<T>(collector) ?: break
                    if ((action as UnfinishedWorkRetry).invoke(
                            collector,
                            cause,
                            currentAttempt
                        )
                    ) {
                        currentAttempt++
                    } else {
                        // Once the action declines, retrying stops and the cause reaches the
                        // caller of collect.
                        throw cause
                    }
                }
            }

            1 -> {
                val completed = ChangeFlag()
                val flow = upstream as BaseFlow
                flow.collect(
                    FlowEmitter(
                        completed,
                        collector,
                        action as FlowPredicate,
                        1
                    )
                )
                return
            }

            else -> {
                val flow: Flow<T> = upstream
                flow.collect(TransformingCollector(0, collector, action as FlowTransform))
            }
        }
    }
}
