// Stands in for androidx.activity.compose's setContent and androidx.activity's enableEdgeToEdge.
package unnamed

import android.app.Activity
import android.view.WindowManager
import android.widget.FrameLayout

/** Shows content, composed by the stand-in toolkit, as the activity's view. */
fun BaseActivity.setComposeContent(content: () -> Unit) {
    val host = FrameLayout(this)
    setContentView(host)
    val composition = Composition(this, host) { _, _ -> content() }
    this.composition = composition
    composition.compose()
}

/** Lays the window out behind the system bars. */
fun Activity.applyEdgeToEdge() {
    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
}
