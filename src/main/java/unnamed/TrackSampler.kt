/*
 * Queues position samples in an unbounded channel and turns them into bound estimates.
 * handleUpdate queues the first change of an update, history first, when the controller maps it to
 * a non-zero axis value. updateBounds feeds a sample plus the merge of all queued samples to the x
 * and y trackers, runs a SamplerStep, then passes the trackers' estimate to resultHandler.
 * Positions pack two floats into one Long, high 32 bits first.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref

class TrackSampler(
    controller: ScrollController,
    settings: SamplerSettings,
    sink: SamplerSink,
) : SamplerBase(controller, settings, sink) {

    val samples = Channel<TrackSample>(Int.MAX_VALUE)
    var state: SampleTask? = null

    suspend fun updateBounds(
        target: ScrollController,
        sample: TrackSample,
    ) {
        val layout = this.trackers
        val update = Ref.ObjectRef<TrackSample>()
        update.element = sample
        val (lat, lng) = Float.fromBits((sample.position shr 32).toInt()) to Float.fromBits((sample.position and 0xFFFFFFFFL).toInt())
        val sampleTime = sample.time
        layout.xTracker.addPoint(lat, sampleTime)
        layout.yTracker.addPoint(lng, sampleTime)

        // Drains every queued sample into one merged sample; null when the channel is empty.
        val trackSample = reduceSamples(samples)
        if (trackSample != null) {
            val (vLat, vLng) = Float.fromBits((trackSample.position shr 32).toInt()) to Float.fromBits((trackSample.position and 0xFFFFFFFFL).toInt())
            val reducedTime = trackSample.time
            layout.xTracker.addPoint(vLat, reducedTime)
            layout.yTracker.addPoint(vLng, reducedTime)

            // The step receives the given sample merged with the drained ones.
            update.element = update.element.merge(trackSample)
        }
        val step = SamplerStep(this, target, update, null, 7)
        runStep(step)

        val bounds = Trail(
            MiscUtils.packFloats(
                layout.xTracker.estimate(Float.MAX_VALUE),
                layout.yTracker.estimate(Float.MAX_VALUE)
            )
        )
        resultHandler.invoke(bounds)
    }

    fun handleUpdate(event: TrackUpdate): Boolean {
        var emit = false
        val segment = event.changes.firstOrNull()

        if (segment != null) {
            val points = segment.history ?: emptyList()
            for (point in points) {
                // Flips the sign bit of both packed floats.
                val pos = point.position xor -9223372034707292160L
                val v = controller.toAxisValue(controller.adjustOffset(pos)) != 0f
                if (v) {
                    // The || emit keeps emit true once any send succeeds; an unbounded channel
                    // rejects a send only when closed.
                    emit = samples.trySend(TrackSample(pos, point.time, false)).isSuccess || emit
                }
            }

            val pos = segment.position xor -9223372034707292160L
            // Type 12 queues the final position even when its axis value is zero, and flags it.
            val keyframeInserted = event.type == 12
            val v = controller.toAxisValue(controller.adjustOffset(pos)) != 0f || keyframeInserted
            if (v) {
                emit = samples.trySend(TrackSample(pos, segment.time, keyframeInserted)).isSuccess || emit
            }
        }

        // forceHandled reports the update as handled even when nothing was queued.
        return emit || this.forceHandled
    }

    companion object {

        @JvmStatic
        fun reduceSamples(samples: Channel<TrackSample>): TrackSample? {
            var trackSample: TrackSample? = null
            // Merges in channel order, with the first sample as the starting value.
            iterator(DrainStep(ChannelReader(samples, 1), null, 2)).forEach { sample ->
                trackSample = trackSample?.merge(sample) ?: sample
            }
            return trackSample
        }
    }
}
