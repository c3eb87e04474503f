/*
 * Pulls cloud data through `CloudSyncWorker` as a one-argument suspend lambda: mode 0 pulls scores
 * and any other mode pulls side bets, both with the captured database, HTTP client, label, sync
 * key and items. `invoke` copies the lambda through `create` and runs it. Step 0 passes the
 * instance itself as the continuation, so when the worker finishes, the step-1 branch only
 * rethrows a failure and returns Unit.
 */
package unnamed

import io.ktor.client.HttpClient
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.sync.CloudSyncWorker

class CloudSyncCoroutine(
    val worker: CloudSyncWorker,
    val database: AppDatabase,
    val client: HttpClient,
    val label: String,
    val syncKey: String,
    val items: List<*>,
    continuation: Continuation2?,
    val mode: Int,
) : SuspendLambda(1, continuation), Callback {
    /**
     * 0 before the worker call, 1 after it; any other value makes `invokeSuspend` throw.
     */
    var step = 0

    override fun create(continuation: Continuation2?): Continuation2 {
        return when (mode) {
            0 -> CloudSyncCoroutine(worker, database, client, label, syncKey, items, continuation, 0)
            else -> CloudSyncCoroutine(worker, database, client, label, syncKey, items, continuation, 1)
        }
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation2?) as CloudSyncCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (step) {
            0 -> {
                ResultUtil.throwOnFailure(result)
                // `step` is set before calling the worker, so a resume arriving from inside the
                // worker takes the step-1 branch.
                step = 1
                val outcome = when (mode) {
                    0 -> worker.pullScores(database, client, label, syncKey, items, this)
                    else -> worker.pullSideBets(database, client, label, syncKey, items, this)
                }
                // When the worker completes without suspending, control falls through to the final
                // Unit at once.
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> ResultUtil.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
