/*
 * Runs an endless loop for a CompositionScheduler. Each pass waits until the scheduler has pending
 * work. If recordModifications returns true, it runs a FrameStep inside the clock's next frame.
 * The working lists and sets are allocated once and reused on every frame. After the frame, the
 * removed content is flattened and cleared under stateLock, along with the nested content and
 * extractions and the available states. Then the frame signal is reset. discardFrameState and
 * takePendingInserts do their work on the same collections, also under stateLock.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Frame loop for [owner]: waits until the owner has work, runs a [FrameStep] on the next frame
 * of the given [FrameClock], then drops content states that nothing picked up.
 */
fun SyncWorker(owner: CompositionScheduler): suspend CoroutineScope.(FrameClock) -> Nothing = { frameClock ->
    val toRecompose = ArrayList<ScheduledComposition>()
    val toInsert = ArrayList<InsertReference>()
    val toApply = ArrayList<ScheduledComposition>()
    val toLateApply = ElementSet<ScheduledComposition>()
    val toComplete = ElementSet<ScheduledComposition>()
    val modifiedValues = ElementSet<Any>()
    val modifiedValuesSet: Set<Any> = SetView(modifiedValues)
    val alreadyComposed = ElementSet<ScheduledComposition>()

    while (true) {
        // Taking and releasing the lock with an empty block waits for any thread that holds it to
        // finish before the loop goes on.
        synchronized(owner.stateLock) {}

        // Suspend until the owner reports pending work
        if (!owner.hasPendingWork()) {
            // The check is repeated under the lock, so work that arrives between the first check
            // and storing the continuation still resumes the loop straight away.
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(owner.stateLock) {
                    if (owner.hasPendingWork()) {
                        continuation
                    } else {
                        // Stored so the scheduler can resume this loop once work shows up;
                        // returning null means nothing is resumed here.
                        owner.workContinuation = continuation
                        null
                    }
                }?.resume(Unit)
            }
        }

        // Wait for a frame only when there is frame-scoped work
        if (!owner.recordModifications()) continue

        // The same collection instances go to every FrameStep, so their contents carry between
        // frames unless something clears them.
        frameClock.withFrame(
            FrameStep(
                owner,
                modifiedValues,
                alreadyComposed,
                toRecompose,
                toInsert,
                toLateApply,
                toApply,
                toComplete,
                modifiedValuesSet
            )
        )

        val unusedStates = synchronized(owner.stateLock) {
            if (owner.removedContent.isNotEmpty()) {
                val references = flattenReferences(owner.removedContent)
                owner.removedContent.clear()
                // Nested content, extractions and leftover available states are dropped together
                // with the removed content.
                owner.nestedContent.available.clear()
                owner.nestedContent.pending.clear()
                owner.nestedExtractions.clear()
                val entries = ItemVector<StateEntry>(references.size)
                references.forEach { reference ->
                    val state = owner.availableStates.remove(reference)
                    entries.add(StateEntry(reference, state))
                }
                // Any available state that matches no removed reference is cleared as well.
                owner.availableStates.clear()
                entries
            } else {
                EmptyItemVector
            }
        }
        unusedStates.forEach { entry ->
            val reference = entry.reference
            val state = entry.state
        }

        // The frame signal's counter is zeroed before a new PendingAction is posted to its
        // callbacks.
        owner.frameSignal.counter.set(0)
        owner.frameSignal.callbacks.post(PendingAction(1))
    }
}

/** Drops all per-frame work, abandoning every composition whose changes will not be applied. */
fun discardFrameState(
    owner: CompositionScheduler,
    toRecompose: MutableList<ScheduledComposition>,
    toInsert: MutableList<InsertReference>,
    toApply: MutableList<ScheduledComposition>,
    toLateApply: ElementSet<ScheduledComposition>,
    toComplete: ElementSet<ScheduledComposition>,
    modifiedValues: ElementSet<Any>,
    alreadyComposed: ElementSet<ScheduledComposition>
) {
    // All clearing happens under one lock so no other thread sees a partly cleared state.
    synchronized(owner.stateLock) {
        toRecompose.clear()
        toInsert.clear()
        for (index in toApply.indices) {
            val composition = toApply[index]
            // Compositions waiting to apply are abandoned and recorded as failed.
            composition.abandonChanges()
            owner.recordFailedComposition(composition)
        }
        toApply.clear()
        toLateApply.forEach { composition ->
            composition.abandonChanges()
            owner.recordFailedComposition(composition)
        }
        toLateApply.clear()
        // Compositions in toComplete are marked as applied rather than abandoned.
        toComplete.forEach { composition ->
            composition.changesApplied()
        }
        toComplete.clear()
        modifiedValues.clear()
        // Compositions already composed this frame are abandoned too, since their changes will not
        // be applied.
        alreadyComposed.forEach { composition ->
            composition.abandonChanges()
            owner.recordFailedComposition(composition)
        }
        alreadyComposed.clear()
    }
}

/** Moves the owner's pending inserts into [toInsert]. */
fun takePendingInserts(toInsert: MutableList<InsertReference>, owner: CompositionScheduler) {
    // Cleared first so entries from an earlier call are not kept.
    toInsert.clear()
    synchronized(owner.stateLock) {
        val pending = owner.pendingInserts
        for (index in pending.indices) {
            toInsert.add(pending[index])
        }
        // Copying and clearing under the same lock means no insert is lost or taken twice.
        owner.pendingInserts.clear()
    }
}
