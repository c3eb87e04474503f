package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import za.co.cydanix.CydaNixApp

/**
 * Observes the process lifecycle: when the app goes to the background it checkpoints the WAL with the tag "on_stop"
 * (AppLifecycleLambda's other mode).
 */
class AppLifecycleObserver(val app: CydaNixApp, val mode: Int) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        CoroutineScope(Dispatchers.IO).launch(block = AppLifecycleLambda(app, null, 1))
    }
}
