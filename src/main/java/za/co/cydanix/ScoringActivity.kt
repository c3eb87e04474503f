/*
 * Shows the scoring web screen for the mode and match id sent by `MainActivity`. In cloud mode it
 * builds a portal login URL that carries the auth token and redirects to the match's cloud path.
 * In the three local modes it points at the embedded server on localhost:8080. Leaving through
 * `onBack` or being destroyed stops `ServerService` for local modes. A second `stopService` on an
 * already stopped service has no effect.
 */
package za.co.cydanix

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import unnamed.BackPressHandler
import unnamed.BaseActivity
import unnamed.ScoringMode
import unnamed.ScoringScreen
import unnamed.applyEdgeToEdge
import unnamed.setComposeContent
import za.co.cydanix.server.ServerService
import unnamed.SettingsKeys

class ScoringActivity : BaseActivity() {

    /**
     * Released and cleared in `onDestroy`.
     */
    var webView: WebView? = null
    var mode: ScoringMode = ScoringMode.CLOUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // A missing extra means CLOUD. A name that is not a `ScoringMode` constant makes `valueOf`
        // throw.
        mode = ScoringMode.valueOf(intent.getStringExtra("mode") ?: "CLOUD")
        backDispatcher().addCallback(BackPressHandler(this, 2), this)

        // The missing-extra default of -1, and any id of zero or less, become null.
        val matchId = intent.getLongExtra("match_id", -1L).takeIf { it > 0 }

        val url = when (mode) {
            ScoringMode.CLOUD -> {
                // Without a stored token, the `token` query parameter is sent empty.
                val token = CydaNixApp.instance.authManager.getToken() ?: ""
                // Every opener hands the local id (openScoring keeps the mode by it); the cloud knows the match by its cloud id.
                val cloudId = matchId?.let { CydaNixApp.instance.database.getMatchDao().findById(it)?.cloudId }
                // Example: if local match 5 has cloud id 812, the path is "/score/812". If the row
                // is missing or has no cloud id, the path is "/score".
                val path = if (cloudId != null) "/score/$cloudId" else "/score"
                "${SettingsKeys.cloudUrl(this) ?: "https://portal.matchscore.example"}/app-login?token=$token&redirect=$path"
            }
            ScoringMode.STANDALONE, ScoringMode.HUB, ScoringMode.HUB_CLIENT -> {
                // Local modes use the local id directly against the server that `ServerService`
                // runs on port 8080.
                if (matchId != null) "http://localhost:8080/score/$matchId" else "http://localhost:8080/score"
            }
        }

        setComposeContent {
            ScoringScreen(
                url = url,
                mode = mode,
                onBack = {
                    stopServerIfNeeded(mode)
                    finish()
                }
            )
        }
    }

    /**
     * Cloud mode starts no local server, so there is nothing to stop.
     */
    fun stopServerIfNeeded(mode: ScoringMode) {
        when (mode) {
            ScoringMode.STANDALONE, ScoringMode.HUB, ScoringMode.HUB_CLIENT -> {
                stopService(Intent(this, ServerService::class.java))
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        // Covers exits other than `onBack`, so the service is stopped however the activity ends.
        stopServerIfNeeded(mode)
        super.onDestroy()
    }

    companion object
}
