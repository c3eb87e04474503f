/*
 * Holds one current value that any number of collectors observe, passing on only the latest value.
 * Null is stored as the InlineList marker, which keeps null free to mean "no expected state" in
 * updateState and "nothing emitted yet" in collect. Each collector owns a slot whose pending
 * reference moves between NavIcons.NONE, NavIcons.PENDING and the collector's suspended
 * continuation. updateState writes under the object lock and wakes slots outside it, using the
 * version's parity so that a single caller delivers wake-ups for overlapping updates.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class StateFlowImpl(initialState: Any?) : AbstractSlotHolder(), Flow<Any?>, CompositeInterface, StateHolder<Any?>, MutableFlowMarker<Any?> {

    // read and written only through Unsafe at stateOffset
    @Volatile
    private var `_state$volatile`: Any? = initialState
    /**
     * Even while no wake-up pass is running and odd during one.
     */
    private var version = 0

    companion object {
        @JvmField
        val stateOffset = UnsafeHolder.unsafe.objectFieldOffset(
            StateFlowImpl::class.java.getDeclaredField("_state" + "$" + "volatile")
        )
    }

    override fun createChild(
        context: ContextChain,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<Any?> {
        // Returns this for capacity 0, 1 or -2 with DROP_OLDEST, or for 0 or -3 with SUSPEND;
        // capacity 64 with SUSPEND, for example, is wrapped in ConflatedFlow.
        val returnsSelf = if ((capacity in 0..1 || capacity == -2) && (onBufferOverflow == BufferOverflow.DROP_OLDEST)) {
            true
        } else {
            (capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND
        }

        return if (returnsSelf) {
             this
        } else {
             ConflatedFlow(this, context, capacity, onBufferOverflow)
        }
    }

    override fun createSlot() = StateFlowSlot()

    @Suppress("UNCHECKED_CAST")
    override fun createSlotArray() = arrayOfNulls<StateFlowSlot>(2) as Array<AbstractSlot?>

    suspend override fun collect(collector: FlowCollector<Any?>) {
        val slot = allocateSlot() as StateFlowSlot
        try {
            val context = coroutineContext
            val job = context[CoroutineJob]
            var oldState: Any? = null
            while (true) {
                val newState = UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset)
                if (job != null && !job.isActive) {
                    throw job.getCancellationException()
                }
                // The first pass always emits, because no stored state is null. After that, a
                // value equal to the last emitted one is skipped, and values written between
                // passes are never seen.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === InlineList) null else newState)
                    oldState = newState
                }

                // Taking the flag resets it to NONE; if an update marked the slot PENDING since
                // the last check, the loop rereads the state at once instead of suspending.
                val andSet = slot.pending.getAndSet(NavIcons.NONE)!!
                if (andSet == NavIcons.PENDING) {
                    continue
                }
                // wait until updateState marks this slot as pending
                suspendCancellableCoroutine<Unit> { continuation ->
                    while (!slot.pending.compareAndSet(NavIcons.NONE, continuation)) {
                        // The CAS failed because an update set PENDING in between, so resume right
                        // away rather than miss that change.
                        if (slot.pending.get() != NavIcons.NONE) {
                            continuation.resume(Unit)
                            break
                        }
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    suspend override fun emit(value: Any?) {
        setValue(value)
    }

    fun setValue(value: Any?) {
        updateState(null, value ?: InlineList)
    }

    override fun getValue(): Any? {
        val value = UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset)
        return if (value === InlineList) null else value
    }

    /**
     * Returns false only when expectedState is non-null and differs from the current state.
     * Writing a value equal to the current one returns true without waking anyone.
     */
    fun updateState(expectedState: Any?, newState: Any): Boolean {
        var currentSequence: Int
        var currentSlots: Array<AbstractSlot?>?
        synchronized(this, {
            val oldState = UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset)

            if (expectedState != null && oldState != expectedState) {
                return false
            }
            if (oldState == newState) {
                return true
            }
            UnsafeHolder.unsafe.putObjectVolatile(this, stateOffset, newState)
            val seq = version
            // an odd version means another caller is already notifying the slots
            if ((seq and 1) != 0) {
                // Adding 2 keeps the version odd but changes it, so the caller already waking
                // slots sees a mismatch and makes another pass.
                version = seq + 2
                return true
            }
            // From even to odd: this caller now runs the wake-up pass, working on the slots array
            // read under the lock.
            currentSequence = seq + 1
            version = currentSequence
            currentSlots = slots
        })
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val stateSlots = currentSlots as Array<StateFlowSlot?>?
            if (stateSlots != null) {
                for (slot in stateSlots) {
                    if (slot != null) {
                        val pending = slot.pending
                        while (true) {
                            val stablePending = pending.get()
                            if (stablePending == null || stablePending == NavIcons.PENDING) {
                                break
                            }
                            if (stablePending == NavIcons.NONE) {
                                // A collector that is not suspended is flagged, so its next
                                // getAndSet sees PENDING and loops.
                                if (pending.compareAndSet(stablePending, NavIcons.PENDING)) {
                                    break
                                }
                                continue
                            }
                            // Any other value is a suspended continuation; the CAS clears it to
                            // NONE so that it is resumed once.
                            if (pending.compareAndSet(stablePending, NavIcons.NONE)) {
                                @Suppress("UNCHECKED_CAST")
                                (stablePending as Continuation<Unit>).resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
            // repeat while other updates arrived during the notification pass
            synchronized(this, {
                val seq = version
                // For example, version 0 becomes 1 above, and an overlapping update raises it to
                // 3. This check then fails, a second pass runs with sequence 3, and the version
                // settles at 4.
                if (seq == currentSequence) {
                    version = currentSequence + 1
                    return true
                }
                currentSlots = slots
                currentSequence = seq
            })
        }
    }
}
