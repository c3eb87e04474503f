package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.cydanix.CydaNixApp

// Suspend bodies for item syncing, list loading, server requests, exclusive runs and gesture handling.
class BackgroundSyncJob(
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    // Android context used for the connectivity check
    private val context: Any?,
    // Passed to each sync worker, or run after a successful request
    private val callback: Any?,
    // Optional item id sent with the request
    private val input: Any?,
    private val stateC: MutableState<Any?>,
    private val stateD: MutableState<Any?>? = null
) {

    /** Launches a sync for each received item, preferring a newer item that is already queued. */
    suspend fun syncAll(
        client: CoroutineScope,
        items: ReceiveChannel<Any?>
    ) {
        for (item in items) {
            // Each pass takes at most one extra queued item. For queued a, b, c, the first pass
            // receives a and launches b, and the second receives c and launches c. If unwrapping
            // yields null, the received item is launched.
            val rep = ValueBox.unwrapValue(items.tryReceive()) ?: item
            // Workers are launched without being awaited, so several syncs can run at once.
            client.launch(block = SyncWorker(rep, callback, stateA, stateB))
        }
    }

    /** Loads both match lists from the local database and applies them on the main thread. */
    suspend fun loadAndMerge() {
        val dao = CydaNixApp.instance.database.getMatchDao()
        // Both loads run on the caller's dispatcher; only the merge switches to Main.
        val entries = dao.loadEntries()
        val details = dao.loadDetails()
        withContext(Dispatchers.Main, ListMergeTask(entries, details, stateA, stateB, stateD, stateC))
    }

    /** Sends the request on the IO dispatcher, clears the busy flag and reports the outcome. */
    suspend fun checkOnline() {
        // These casts throw if stateA does not hold a String or input is not a Long. A null input
        // is allowed.
        val endpoint = stateA.value as String
        val itemId = input as Long?
        val online = MainScreens.isOnline(context as Context)
        val result = withContext(Dispatchers.IO, ServerRequestTask(online, endpoint, itemId))
        // The busy flag is cleared before the outcome is handled. If the request task throws, it
        // stays set.
        stateB.value = false
        when (result) {
            RequestSucceeded -> (callback as () -> Unit)()
            is RequestFailed -> stateC.value = result.error
        }
    }

    /** Runs [block] as the only active mutation of [holder] while holding its mutex. */
    suspend fun <R> runExclusive(
        scope: CoroutineScope,
        holder: AtomicJobHolder,
        block: suspend () -> R
    ): R {
        // This throws if scope has no Job.
        val job = scope.coroutineContext[Job]!!
        val mutation = RunningMutation(MutationPriority.Default, job)
        // The mutation is registered before waiting for the mutex.
        holder.acquire(mutation)
        val mutex = holder.mutex
        mutex.lock()
        try {
            try {
                return block()
            } finally {
                // The slot is cleared only if it still holds this mutation, so a later
                // registration is not erased.
                holder.pendingRequest.compareAndSet(mutation, null)
            }
        } finally {
            // The outer finally releases the mutex even if clearing the slot throws.
            mutex.unlock(null)
        }
    }

    /** Cancels the running mutation of [holder], then runs [block] while holding its mutex. */
    suspend fun <R> runExclusiveInterrupting(
        scope: CoroutineScope,
        holder: ExclusiveJobHolder,
        block: suspend () -> R
    ): R {
        val job = scope.coroutineContext[Job]!!
        val mutation = ExclusiveMutation(job)
        val current = holder.current
        while (true) {
            val previous = current.get()
            if (previous != null) {
                // Both mutations use the default priority, so this never throws
                val priority = ExclusivePriority.Default
                if (priority < priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // If another mutation replaced the slot between the read and this swap, the loop
            // retries.
            if (current.compareAndSet(previous, mutation)) {
                if (previous != null) {
                    // The previous job is cancelled only after the slot points to the new
                    // mutation. The new block still waits for the mutex until the old block
                    // releases it.
                    previous.job.cancel(InterruptedMutationException("Mutation interrupted"))
                }
                break
            }
        }
        val mutex = holder.mutex
        mutex.lock()
        try {
            try {
                return block()
            } finally {
                current.compareAndSet(mutation, null)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /** Runs the gesture loop for every gesture on [pointerScope], launching work in [scope]. */
    suspend fun coroutineInvoker(
        scope: CoroutineScope,
        pointerScope: PointerInputHost,
        onDoubleTap: Any?,
        onLongPress: Any?,
        onPress: Any?,
        onTap: Any?
    ) {
        val pressTracker = PressTracker(pointerScope)
        pointerScope.awaitGestures(
            GestureLoop(scope, pressTracker, onDoubleTap, onLongPress, onPress, onTap)
        )
    }
}
