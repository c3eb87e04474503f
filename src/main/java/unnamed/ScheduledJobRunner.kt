/*
 * Marks the owner running and runs one scroll step at default priority on its controller. On every
 * exit isRunning and isEngaged are cleared and the requests are failed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.CancellationException

private class ScheduledJobRunner(
    private val owner: ScrollTarget,
    private val scope: MotionState,
    private val job: JobSpec,
    private val timeout: Long
) {

    private suspend fun run(loc: CoroutineScope) {
        val arc = owner.requests
        val scope = loc.coroutineContext.job
        try {
            owner.isRunning = true

            owner.controller.scroll(
                Priority.Default,
                ScheduledJobStep(this.scope, owner, job, timeout, scope, null)
            )
            // On success the requests are completed here, and failAll(null) below still runs
            // afterwards.
            arc.completeAll()
        } catch (e: CancellationException) {
            owner.isRunning = false
            // Cancellation hands its exception to the requests; any other failure passes null.
            arc.failAll(e)
            owner.isEngaged = false
            throw e
        } catch (e: Throwable) {
            owner.isRunning = false
            arc.failAll(null)
            owner.isEngaged = false
            throw e
        }

        owner.isRunning = false
        arc.failAll(null)
        owner.isEngaged = false
    }
}
