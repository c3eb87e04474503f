/*
 * Suspending helpers that each keep a request open until something signals its end.
 * runActionModeTask starts a floating action mode on the view's thread, waits on a latch channel,
 * and then resets the finish state and closes the mode. runStateTask publishes a request in a slot
 * until the request's completion channel delivers.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode
import android.view.View
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.sync.CloudSyncWorker

suspend fun runActionModeTask(host: ViewActionHost, block: ActionModeRequest) {
    val view = host.view
    val lifecycleRef = host.finishState

    val latch = ActionModeLatch()
    val callbackHolder = HostRequestAction(host, block, 0)
    val finishHolder = HostRequestAction(host, block, 1)
    val callback: TextActionModeCallback =
        TextActionModeCallback(latch, callbackHolder, finishHolder, view)
    val adapted: TextActionModeCallback = host.callbackTransform?.invoke(callback) ?: callback

    // The action mode must be started on the view's own thread
    if (Looper.myLooper() != view.handler?.looper) {
        val runnable = ShowActionModeRunnable(host, adapted, latch, 0).also { host.showRunnable = it }
        view.post(runnable)
    } else {
        // If startActionMode returns null, the function returns here, before the try, so no reset
        // or teardown runs.
        host.actionMode = view.startActionMode(FloatingActionModeCallback(adapted), ActionMode.TYPE_FLOATING) ?: return
    }

    try {
        // The finally block also runs on cancellation, so the mode is always closed once this wait
        // begins.
        latch.channel.receive()
    } finally {
        lifecycleRef.reset()
        finishActionModeTask(host, view)
    }
}

suspend fun runStateTask(holder: StateRequest, slot: RequestSlot) {
    val boxed = slot.current
    try {
        boxed.setValue(holder)
        // Clearing the slot in finally keeps a cancelled wait from leaving a stale request
        // published.
        holder.completion.receive()
    } finally {
        boxed.setValue(null)
    }
}

suspend fun runWorkerPrune(worker: CloudSyncWorker, db: AppDatabase) {
    worker.pruneOldMatches(db)
}

private fun finishActionModeTask(host: ViewActionHost, view: View) {
    if (Looper.myLooper() != view.handler?.looper) {
        val runnable = host.hideRunnable ?: HostRunnable(host, 3).also { host.hideRunnable = it }
        view.post(runnable)
    } else {
        host.actionMode?.finish()
    }
    // Drops a show runnable that is still queued, so a posted start cannot open the mode after
    // teardown.
    host.showRunnable?.let { view.removeCallbacks(it) }
    host.actionMode = null
}
