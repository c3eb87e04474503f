/*
 * Runs a scroll on the owner host's list state at default priority, handing ScrollToIndex that
 * list state and stageId.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LaunchOnDefaultDispatcher(private val owner: JobLauncher, private val stageId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { val listState = owner.host.listState; listState.scroll(ScrollPriority.Default, ScrollToIndex(listState, stageId, null)) }
}
