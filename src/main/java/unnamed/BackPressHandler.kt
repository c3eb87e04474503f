package unnamed

import za.co.cydanix.ScoringActivity

/**
 * The back callbacks the activities add to their back dispatcher. Kind 2 is ScoringActivity's: back
 * goes back in the scoring page while it can, then leaves scoring as its Go Back does.
 */
class BackPressHandler(private val activity: ScoringActivity, private val kind: Int) : BackDispatcher.Callback {
    override fun handleOnBackPressed() {
        when (kind) {
            2 -> {
                val view = activity.webView
                if (view != null && view.canGoBack()) {
                    view.goBack()
                } else {
                    activity.stopServerIfNeeded(activity.mode)
                    activity.finish()
                }
            }
        }
    }
}
