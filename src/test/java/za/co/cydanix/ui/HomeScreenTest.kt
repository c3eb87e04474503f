/*
 * Robolectric tests of the signed-in home screen. Each test builds MainActivity over the app's own
 * database and saved login, drives it through ScreenReader taps on the content view, and checks
 * both what screenOf reads and what the DAOs hold afterwards. screenOf is the shared wait: it
 * pumps the main looper and polls until a predicate on the screen's lines holds. Opening a match
 * is checked through the service and activity intents recorded on the shadows, which the test then
 * builds and runs itself.
 */
package za.co.cydanix.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Match
import unnamed.ScreenReader
import unnamed.Shooter
import unnamed.SquadEntity
import za.co.cydanix.CydaNixApp
import za.co.cydanix.MainActivity
import za.co.cydanix.ScoringActivity
import za.co.cydanix.server.ServerService

/** Lines the activity's screen shows once the main looper and the app's background work settle into until. */
fun screenOf(activity: Activity, until: (List<String>) -> Boolean = { true }): List<String> {
    // Kept outside the loop so that the latest read is returned even if until never held; callers
    // assert on it instead of getting an exception.
    var lines = emptyList<String>()
    // Each failed try sleeps 50 ms, so 200 tries give up after roughly ten seconds plus the idling
    // time.
    repeat(200) {
        // Only work already queued on the main looper runs here; results posted from other threads
        // appear on a later pass, hence the sleep and retry.
        shadowOf(Looper.getMainLooper()).idle()
        lines = ScreenReader.lines(activity.findViewById(android.R.id.content))
        // With the default predicate this returns after the first idle, which lets callers just
        // settle the screen.
        if (until(lines)) return lines
        Thread.sleep(50)
    }
    return lines
}

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val app = RuntimeEnvironment.getApplication() as CydaNixApp

    /**
     * The login and matches are written before the activity is built, so they already exist when
     * setup() runs create, start and resume.
     */
    private fun homeWith(vararg names: String): MainActivity {
        app.authManager.saveLogin(1, "token", "Ann", "ann@example.com", "secret")
        for (name in names) app.database.getMatchDao().insert(Match(name = name, date = "2026-03-01", location = "North Range"))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun homeListsTheMatchesOfTheDatabase() {
        val activity = homeWith("Club Shoot")

        assertTrue(screenOf(activity) { "Club Shoot" in it }.contains("Club Shoot"))
    }

    @Test
    fun purgeDeletesEveryLocalMatch() {
        val activity = homeWith("Club Shoot", "Winter League")
        // The id that insert returns is used as the squad id, both for the shooter and for the
        // final check.
        val squad = app.database.getSquadDao().insert(SquadEntity(matchId = app.database.getMatchDao().getAll().first().id, name = "Squad 1"))
        app.database.getShooterDao().insert(Shooter(squadId = squad, name = "Ann"))
        screenOf(activity) { "Club Shoot" in it }

        ScreenReader.tap(activity.findViewById(android.R.id.content), "Settings")
        screenOf(activity) { "[Purge local data]" in it }
        ScreenReader.tap(activity.findViewById(android.R.id.content), "Purge local data")
        screenOf(activity) { "Purge All Local Data?" in it }
        ScreenReader.tap(activity.findViewById(android.R.id.content), "Delete Everything")

        // The wait ends once both names are gone; the assertion then checks for exact lines.
        val lines = screenOf(activity) { "Club Shoot" !in it && "Winter League" !in it }
        assertFalse(lines.any { it == "Club Shoot" || it == "Winter League" })
        assertEquals(0, app.database.getMatchDao().getAll().size)
        // What belonged to the matches goes with them.
        assertEquals(0, app.database.getShooterDao().getShootersForSquad(squad).size)
    }

    @Test
    fun openingAMatchInStandaloneStartsTheServerAndScoresItOnTheLocalPage() {
        val activity = homeWith("Club Shoot")
        val id = app.database.getMatchDao().getAll().single().id
        screenOf(activity) { "Club Shoot" in it }

        ScreenReader.tap(activity.findViewById(android.R.id.content), "Continue scoring")
        // One idle lets the click's queued work run so that the started service and activity are
        // recorded before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        val service = shadowOf(app).nextStartedService
        assertEquals(ServerService::class.java.name, service.component!!.className)
        assertEquals("STANDALONE", service.getStringExtra("mode"))
        // The service is built from the intent the home screen sent, extras included, and started
        // with no flags and start id 1.
        val server = Robolectric.buildService(ServerService::class.java, service).create().startCommand(0, 1)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ScoringActivity::class.java.name, opened.component!!.className)
        val scoring = Robolectric.buildActivity(ScoringActivity::class.java, opened).setup().get()
        screenOf(scoring) { lines -> lines.none { it.startsWith("Starting local server") } }
        val webView = scoring.webView!!
        // The local page is addressed by the match's local id.
        assertEquals("http://localhost:8080/score/$id", shadowOf(webView).lastLoadedUrl)

        scoring.onBackPressed()
        assertTrue(scoring.isFinishing)
        assertEquals(ServerService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Ends the service's lifecycle inside the test.
        server.destroy()
    }

    @Test
    fun openingACloudMatchScoresItOnTheCloudsPageUnderItsCloudId() {
        // This is inserted before homeWith() with no names, so it is the only row and Continue
        // scoring can only open it.
        app.database.getMatchDao().insert(Match(name = "Winter League", date = "2026-03-01", cloudId = 7))
        val activity = homeWith()
        screenOf(activity) { "Winter League" in it }

        ScreenReader.tap(activity.findViewById(android.R.id.content), "Continue scoring")
        shadowOf(Looper.getMainLooper()).idle()

        val scoring = Robolectric.buildActivity(ScoringActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        screenOf(scoring)
        // The URL doubles as the failure message; it must end in the cloud id 7, not the local id.
        assertTrue(shadowOf(scoring.webView!!).lastLoadedUrl, shadowOf(scoring.webView!!).lastLoadedUrl.endsWith("redirect=/score/7"))
    }
}
