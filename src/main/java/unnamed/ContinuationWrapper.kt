/*
 * Supplies frame timing to coroutines as a context element: a caller suspends until the next
 * frame, then resumes with the result of onFrame applied to that frame time. The kind field picks
 * one of three strategies, and target and state hold that strategy's collaborators. These are a
 * Choreographer with a shared UiFrameDispatcher, a FrameSource with a queue of awaiters, or
 * another wrapper guarded by a Latch. Every suspension registers a cancellation handler, so an
 * abandoned request is withdrawn from whatever it was queued on.
 */
package unnamed

import android.view.Choreographer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.suspendCancellableCoroutine

class ContinuationWrapper : CoroutineContext.Element {
    /**
     * Fixed by the constructor used: 0 for a choreographer, 1 for a frame source, 2 for a latched
     * wrapper; any value other than 0 or 1 takes the latch path.
     */
    val kind: Int
    val target: Any?
    val state: Any?

    // Waits for its own latch to open, then defers to the wrapped clock.
    constructor(clock: ContinuationWrapper) {
        kind = 2
        target = clock
        state = Latch()
    }

    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        when (kind) {
            0 -> {
                val dispatcher = state as UiFrameDispatcher
                return suspendCancellableCoroutine { cont ->
                    val callback = ResumingFrameCallback(cont, this, onFrame)
                    // A matching choreographer lets the request join the dispatcher's single
                    // posted callback instead of posting one of its own.
                    if (dispatcher.choreographer == target as Choreographer) {
                        // Same choreographer: queue on the dispatcher's shared frame callback.
                        synchronized(dispatcher.lock) {
                            dispatcher.frameCallbacks.add(callback)
                            // The flag stops the shared callback from being posted a second time
                            // while it is already pending.
                            if (!dispatcher.frameScheduled) {
                                dispatcher.frameScheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                            }
                        }
                        cont.invokeOnCancellation(FrameCallbackCanceller(5, dispatcher, callback))
                    } else {
                        (target as Choreographer).postFrameCallback(callback)
                        cont.invokeOnCancellation(FrameCallbackCanceller(6, this, callback))
                    }
                }
            }

            1 -> {
                return suspendCancellableCoroutine { cont ->
                    val queue = state as FrameAwaiterQueue
                    val awaiter = FrameAwaiter()
                    awaiter.continuation = cont
                    awaiter.onFrame = onFrame
                    val handle = queue.enqueue(awaiter, target as FrameSource)
                    cont.invokeOnCancellation(HandleCanceller(handle, 1))
                }
            }

            else -> {
                val latch = state as Latch
                // The flag is read under the latch's lock. If the latch is open there is no
                // suspension; otherwise the continuation is added to awaiters under the same lock.
                val open = synchronized(latch.lock) { latch.isOpen }
                if (!open) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        synchronized(latch.lock) {
                            (latch.awaiters as ArrayList<Any?>).add(cont)
                        }
                        cont.invokeOnCancellation(AwaiterRemover(2, latch, cont))
                    }
                }
                // Whether or not it waited, the frame itself always comes from the wrapped clock.
                return (target as ContinuationWrapper).withFrameNanos(onFrame)
            }
        }
    }

    override val key: CoroutineContext.Key<*>
        get() = ContextKeys.frameClock

    constructor(choreographer: Choreographer, dispatcher: UiFrameDispatcher) {
        kind = 0
        target = choreographer
        state = dispatcher
    }

    constructor(source: FrameSource) {
        kind = 1
        target = source
        state = FrameAwaiterQueue()
    }
}
