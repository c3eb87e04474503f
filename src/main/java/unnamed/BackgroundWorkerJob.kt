/*
 * Coroutine block that calls runPrimary on the timestamp state when durationMillis is zero, and
 * runSecondary for any other value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class BackgroundWorkerJob(val timestamp: ModifierState, val durationMillis: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (durationMillis) {
            0 -> timestamp.runPrimary()
            else -> timestamp.runSecondary()
        }
    }
}
