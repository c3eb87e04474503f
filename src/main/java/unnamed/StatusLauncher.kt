package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StatusLauncher(val scope: CoroutineScope, val model: PressModel, val helper: SettingsHelper) :
    suspend Ticker.(Offset) -> Unit {

    override suspend fun invoke(p0: Ticker, p1: Offset) {
        val offset = p1.packedValue
        // The press task is launched before suspending, so it runs while the press is held. The
        // release task starts only after awaitRelease returns.
        scope.launch(block = PressTask(model, offset, helper, null, 5))
        // Suspends until the press ends; the result tells whether it was released normally.
        val released = p0.awaitRelease()
        scope.launch(block = ReleaseTask(model, released, helper, null))
    }
}
