/*
 * Serves as the home screen, mapping each of `HomeScreen`'s four callbacks to a `ScoringMode`.
 * Cloud opens scoring directly. Standalone, hub and hub-client first start `ServerService` as a
 * foreground service and then open scoring. `openScoring` passes the mode name and an optional
 * match id as extras, which `ScoringActivity` reads back.
 */
package za.co.cydanix

import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BackgroundTask
import unnamed.BaseActivity
import unnamed.HomeScreen
import unnamed.ScoringMode
import unnamed.applyEdgeToEdge
import unnamed.setComposeContent
import za.co.cydanix.server.ServerService

class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        setComposeContent {
            HomeScreen(
                onOpenCloud = { id -> openScoring(ScoringMode.CLOUD, id) },
                onOpenStandalone = { id -> startServerAndOpen(ScoringMode.STANDALONE, id) },
                onOpenHubClient = { id -> startServerAndOpen(ScoringMode.HUB_CLIENT, id) },
                onOpenHubPrimary = { id -> startServerAndOpen(ScoringMode.HUB, id) }
            )
        }
    }

    /**
     * When a match id is given, a `BackgroundTask` starts on a new scope that has no job tied to
     * this activity, so finishing the activity does not cancel it. The "mode" extra is the enum
     * name, which `ScoringActivity` parses with `valueOf`. "match_id" is left out when null, so
     * the reader falls back to its default.
     */
    fun openScoring(mode: ScoringMode, matchId: Long?) {
        if (matchId != null) {
            CoroutineScope(Dispatchers.Main).launch(block = BackgroundTask(matchId, mode, null, 18))
        }
        val intent = Intent(this, ScoringActivity::class.java).apply {
            putExtra("mode", mode.name)
            if (matchId != null) putExtra("match_id", matchId)
        }
        startActivity(intent)
    }

    fun startServerAndOpen(mode: ScoringMode, matchId: Long?) {
        val serverIntent = Intent(this, ServerService::class.java).apply {
            putExtra("mode", mode.name)
        }
        // A service started this way must call `startForeground` soon after, and `ServerService`
        // does so at the top of `onStartCommand`.
        startForegroundService(serverIntent)
        openScoring(mode, matchId)
    }

    companion object {
        /** The stability the home screen's compiled body reads for this class. */
        const val STABILITY = 0
    }
}
