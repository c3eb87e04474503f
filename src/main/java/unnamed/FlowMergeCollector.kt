package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicInteger

// Marks a slot whose flow has not emitted yet.
private val Uninitialized = Any()

/**
 * Collects all [flows] concurrently and, once every flow has emitted, calls [transform] on
 * [collector] with a copy of the latest value of each flow.
 *
 * Updates are read in batches; a batch ends early when the same flow delivers a second value.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T, R> CoroutineScope.mergeFlows(
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T?>,
    transform: suspend FlowCollector<R>.(Array<T>) -> Unit,
    collector: FlowCollector<R>,
) {
    val size = flows.size
    // With no flows, nothing is ever emitted.
    if (size == 0) return
    val latestValues = arrayOfNulls<Any>(size)
    latestValues.fill(Uninitialized)
    val resultChannel = Channel<IndexedValue<Any?>>(size)
    val nonClosed = AtomicInteger(size)
    for (index in 0 until size) {
        launch {
            try {
                flows[index].collect { value -> resultChannel.send(IndexedValue(index, value)) }
            } finally {
                // Only the last collector to finish closes the channel, so the loop below drains
                // every value before stopping.
                if (nonClosed.decrementAndGet() == 0) {
                    resultChannel.close()
                }
            }
        }
    }

    var remainingAbsentValues = size
    val lastReceivedEpoch = ByteArray(size)
    // The epoch is a Byte and wraps after 256 rounds. A stale mark that matches again only ends a
    // batch early.
    var currentEpoch: Byte = 0
    while (true) {
        ++currentEpoch
        var element = resultChannel.receiveCatching().getOrNull() ?: break
        while (true) {
            val index = element.index
            val previous = latestValues[index]
            latestValues[index] = element.value
            // Each slot counts down once, on its first value.
            if (previous === Uninitialized) --remainingAbsentValues
            // A second value from the same flow in one batch is stored, then ends the batch. The
            // value it replaced never reaches transform.
            if (lastReceivedEpoch[index] == currentEpoch) break
            lastReceivedEpoch[index] = currentEpoch
            element = resultChannel.tryReceive().getOrNull() ?: break
        }

        if (remainingAbsentValues == 0) {
            // A fresh array per call, so transform may keep it while the slots change.
            val results = arrayFactory()
            (latestValues as Array<T?>).copyInto(results)
            transform(collector, results as Array<T>)
        }
    }
}
