/*
 * Robolectric tests that walk MainActivity's screens: sign-in, choosing a mode, joining a hub,
 * importing and updating cloud matches, completing a cloud match behind a password check, and the
 * match-creation wizard. The cloud tests start startCloudStub on a free local port, seed it over
 * HTTP and point the app's cloud URL at it through shared preferences, and each stops it in
 * finally. Every step is a ScreenReader tap or type followed by screenOf waiting for the next
 * state; tapLast is used where a dialog repeats a button's text.
 */
package za.co.cydanix.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import stubs.cloud.startCloudStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.Match
import unnamed.ScreenReader
import unnamed.SettingsKeys
import za.co.cydanix.CydaNixApp
import za.co.cydanix.MainActivity
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication() as CydaNixApp

    private fun home(vararg names: String): MainActivity {
        app.authManager.saveLogin(1, "token", "Ann", "ann@example.com", "secret")
        for (name in names) app.database.getMatchDao().insert(Match(name = name, date = "2026-03-01", location = "North Range"))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Fails at once if the content view is missing, rather than letting a tap search nothing.
     */
    private val MainActivity.root: View get() = findViewById<View>(android.R.id.content)!!

    /** Taps the last button reading line (a dialog's, over the screen's own). */
    private fun tapLast(view: View, line: String): Boolean {
        // Children are searched from last to first, and before the group itself, so the deepest
        // matching view added last wins. That makes a dialog's button win over an equal button on
        // the screen beneath it.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) if (tapLast(view.getChildAt(i), line)) return true
        // A view counts only when it is clickable, its first ScreenReader line equals line
        // exactly, and performClick reports that the click was handled; otherwise false goes back
        // up and the search continues.
        return view.isClickable && ScreenReader.lines(view).firstOrNull() == line && view.performClick()
    }

    private fun chooseMode(activity: MainActivity, mode: String) {
        // Each wait guards the tap after it, so no tap is tried before its button is drawn.
        screenOf(activity) { "[Start scoring]" in it }
        ScreenReader.tap(activity.root, "Start scoring")
        screenOf(activity) { "Standalone" in it }
        // Returns right after the tap; the caller waits for whatever screen the mode leads to.
        ScreenReader.tap(activity.root, mode)
    }

    /** Posts the matches and the user ann@example.com / secret to the cloud stand-in on [port], which the app is pointed at; returns her token. */
    private fun cloudWith(port: Int, vararg matches: String): String = runBlocking {
        // commit() writes the URL synchronously, so it is in place before the activity makes any
        // cloud request.
        app.getSharedPreferences(SettingsKeys.PREFS, Context.MODE_PRIVATE).edit().putString(SettingsKeys.CLOUD_URL, "http://127.0.0.1:$port").commit()
        HttpClient(Android).use {
            for (match in matches) it.post("http://127.0.0.1:$port/admin/matches") { setBody(match) }
            // Every call registers the user again and returns the token from that registration;
            // the match responses above are ignored.
            Json.parseToJsonElement(it.post("http://127.0.0.1:$port/admin/users") {
                setBody("""{"email":"ann@example.com","password":"secret","name":"Ann"}""")
            }.bodyAsText()).jsonObject["token"]!!.jsonPrimitive.content
        }
    }

    @Test
    fun signingInWithAWrongPasswordShowsTheCloudsAnswer() {
        // Port 0 lets the system choose a free port, and the socket is closed at once so the stub
        // can bind it.
        val port = ServerSocket(0).use { it.localPort }
        val cloud = startCloudStub(port)
        try {
            app.getSharedPreferences(SettingsKeys.PREFS, Context.MODE_PRIVATE).edit().putString(SettingsKeys.CLOUD_URL, "http://127.0.0.1:$port").commit()
            // No login is saved here, so the activity opens on the sign-in form that is typed into
            // below.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            ScreenReader.type(activity.root, "Email", "ann@example.com")
            ScreenReader.type(activity.root, "Password", "wrong")
            ScreenReader.tap(activity.root, "Sign In")

            val lines = screenOf(activity) { "Unknown email or wrong password" in it }
            assertTrue(lines.toString(), lines.contains("Unknown email or wrong password"))
        } finally {
            // A grace period and timeout of zero stop the server at once; it is in finally so a
            // failed assertion does not leave it listening.
            cloud.stop(0, 0)
        }
    }

    @Test
    fun choosingStandaloneGoesOnToAddingAMatch() {
        val activity = home()

        chooseMode(activity, "Standalone")

        assertTrue(screenOf(activity) { "Add a match" in it }.contains("Add a match"))
    }

    @Test
    fun joiningAHubByItsAddressListsItsMatches() {
        val activity = home()
        chooseMode(activity, "Join hub")
        screenOf(activity) { "[Connect]" in it }

        ScreenReader.type(activity.root, "Hub IP Address", "127.0.0.1")
        // One settle pass lets the typed address reach the screen before Connect reads it.
        screenOf(activity)
        ScreenReader.tap(activity.root, "Connect")

        val lines = screenOf(activity) { "Import Match" in it }
        assertTrue(lines.toString(), lines.contains("Import Match"))
    }

    @Test
    fun importingACloudMatchAddsItToTheHomeListAndUpdateBringsItsNewerCopy() {
        val port = ServerSocket(0).use { it.localPort }
        val cloud = startCloudStub(port)
        try {
            // One active match and one completed match, so the list can be checked with completed
            // matches both hidden and shown.
            val token = cloudWith(port, """{"id":7,"name":"Winter League","date":"2026-06-01","status":"active","scoring_type":"prs"}""",
                """{"id":8,"name":"Autumn Cup","date":"2026-03-01","status":"completed","scoring_type":"elr"}""")
            val activity = home()
            // home() saved a login with a plain token; this replaces it with the stub's token
            // before any cloud screen makes a request.
            app.authManager.saveLogin(1, token, "Ann", "ann@example.com", "secret")
            chooseMode(activity, "Cloud")
            val list = screenOf(activity) { "[Import]" in it }
            // By default the completed match is left out and a count of hidden matches is shown in
            // its place.
            assertTrue(list.toString(), "1 completed match hidden" in list && list.none { "Autumn Cup" in it })
            ScreenReader.tap(activity.root, "Show completed")
            assertTrue(screenOf(activity) { lines -> lines.any { "Autumn Cup" in it } }.any { "Autumn Cup" in it })
            ScreenReader.tap(activity.root, "Hide completed")
            screenOf(activity) { lines -> lines.none { "Autumn Cup" in it } }

            ScreenReader.tap(activity.root, "Import")
            screenOf(activity) { "Imported" in it }
            activity.onBackPressed()

            val lines = screenOf(activity) { "Winter League" in it }
            assertTrue(lines.toString(), lines.contains("Winter League"))
            // The imported row keeps the cloud id it came with.
            assertEquals(7L, app.database.getMatchDao().getAll().single().cloudId)

            // The cloud's copy changes: the list offers Update, which brings it over; the row then opens the match.
            cloudWith(port, """{"id":7,"name":"Winter League Final","date":"2026-06-01","status":"active","scoring_type":"prs"}""")
            ScreenReader.tap(activity.root, "Start another match")
            screenOf(activity) { "[Update]" in it }
            ScreenReader.tap(activity.root, "Update")
            screenOf(activity) { "[Winter League Final · 2026-06-01 · PRS]" in it }
            assertEquals("Winter League Final", app.database.getMatchDao().getAll().single().name)
            // Drops launches recorded earlier, so the next read returns only the intent from
            // tapping the row.
            shadowOf(activity).clearNextStartedActivities()
            ScreenReader.tap(activity.root, "Winter League Final")
            // The default of -1 makes a missing extra fail the comparison rather than match a real
            // id.
            assertEquals(app.database.getMatchDao().getAll().single().id, shadowOf(activity).nextStartedActivity.getLongExtra("match_id", -1))
        } finally {
            cloud.stop(0, 0)
        }
    }

    @Test
    fun completingACloudMatchOnlineIsRefusedWithAWrongPasswordAndDoneWithTheRightOne() {
        val port = ServerSocket(0).use { it.localPort }
        val cloud = startCloudStub(port)
        try {
            val token = cloudWith(port, """{"id":501,"name":"Karoo PRS Open","status":"active","scoring_type":"prs"}""")
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            // Gives the active network the internet capability, so a connectivity check finds the
            // device online.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            app.authManager.saveLogin(1, token, "Ann", "ann@example.com", "secret")
            // Imported from the cloud: its local id is not the cloud id that the cloud's password check takes.
            app.database.getMatchDao().insert(Match(name = "Karoo PRS Open", cloudId = 501))
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            screenOf(activity) { "[Complete]" in it }
            ScreenReader.tap(activity.root, "Complete")
            screenOf(activity) { "Complete match?" in it }
            ScreenReader.type(activity.root, "Password", "wrong")
            // The dialog's confirm button reads the same as the card's Complete button; tapLast
            // picks the dialog's because it was added last.
            tapLast(activity.root, "[Complete]")

            val lines = screenOf(activity) { "Incorrect password." in it }
            assertTrue(lines.toString(), lines.contains("Incorrect password."))
            // A refused password must leave the match active in the local database.
            assertEquals("active", app.database.getMatchDao().getAll().single().status)

            ScreenReader.type(activity.root, "Password", "secret")
            tapLast(activity.root, "[Complete]")
            // Waits until neither the dialog title nor any Complete button remains; Results is
            // then expected in their place.
            val after = screenOf(activity) { "Complete match?" !in it && "[Complete]" !in it }
            assertTrue(after.toString(), after.contains("Results"))
            assertEquals("completed", app.database.getMatchDao().getAll().single().status)
        } finally {
            cloud.stop(0, 0)
        }
    }

    @Test
    fun creatingAMatchWalksTheWizardAndSavesIt() {
        val activity = home()
        chooseMode(activity, "Standalone")
        screenOf(activity) { "Add a match" in it }
        ScreenReader.tap(activity.root, "Create Match")
        screenOf(activity) { "Match Details" in it }
        // With the name still empty, Next must leave the wizard on Match Details.
        ScreenReader.tap(activity.root, "Next: Distances & Gongs")
        assertTrue(screenOf(activity).contains("Match Details"))
        ScreenReader.type(activity.root, "Match Name", "Club Shoot")
        ScreenReader.type(activity.root, "Location", "North Range")
        ScreenReader.tap(activity.root, "Next: Distances & Gongs")
        screenOf(activity) { "Distances & Gongs" in it }
        ScreenReader.tap(activity.root, "+ Add Distance")
        screenOf(activity) { "Distance 2" in it }
        // The pairs are typed in order, with a settle pass after each, so each field lookup sees
        // the screen the previous entry produced.
        for ((field, value) in listOf("m" to "400", "Label" to "Near", "Label" to "G1", "Label" to "G2", "m" to "600", "Label#5" to "Far", "Label#6" to "F1", "Label#7" to "F2")) {
            ScreenReader.type(activity.root, field, value)
            screenOf(activity)
        }
        ScreenReader.tap(activity.root, "Next: Squads")
        screenOf(activity) { "Squads & Shooters" in it }
        ScreenReader.tap(activity.root, "+ Add Squad")
        // Waits for two Squad Name fields, one per squad, before the shooter rows are added.
        screenOf(activity) { it.count { line -> line.startsWith("{Squad Name}") } == 2 }
        ScreenReader.tap(activity.root, "Add Shooter#1")
        ScreenReader.tap(activity.root, "Add Shooter#2")
        for ((field, value) in listOf("Squad Name" to "Alpha", "Shooter Name" to "Ann", "Bib" to "1", "Shooter Name" to "Ben", "Squad Name" to "Bravo", "Shooter Name" to "Cat", "Shooter Name" to "Dan")) {
            screenOf(activity)
            ScreenReader.type(activity.root, field, value)
        }
        ScreenReader.tap(activity.root, "Next: Side Bet")
        screenOf(activity) { "Side Bet Participants" in it }
        ScreenReader.tap(activity.root, "Ben")
        // Tapping one name selects only that shooter, as the count in the header confirms.
        screenOf(activity) { "Select which shooters are taking part in the side bet (1 selected)" in it }
        ScreenReader.tap(activity.root, "Create Match")

        // Leaving the side-bet screen is the signal that the match was saved.
        screenOf(activity) { "Side Bet Participants" !in it }
        val db = app.database
        val match = db.getMatchDao().getAll().single()
        assertEquals("Club Shoot" to "North Range", match.name to match.location)
        val sets = db.getTargetSetDao().getByMatch(match.id)
        // Expected: two target sets in order, 400 m with G1 and G2, then 600 m with F1 and F2.
        assertEquals(listOf(400 to listOf("G1", "G2"), 600 to listOf("F1", "F2")), sets.map { it.distanceMeters to db.getGongDao().getByTargetSet(it.id).map { g -> g.label } })
        val squads = db.getSquadDao().getMatchSquads(match.id)
        assertEquals(listOf("Alpha" to listOf("Ann", "Ben"), "Bravo" to listOf("Cat", "Dan")), squads.map { it.name to db.getShooterDao().shootersForSquad(it.id).map { s -> s.name } })
        val ben = db.getShooterDao().getByMatch(match.id).single { it.name == "Ben" }
        // Only the one shooter selected in the side-bet step has a buy-in.
        assertEquals(listOf(ben.id), runBlocking { db.getSideBetDao().getBuyIns(match.id) }.map { it.shooterId })
        // The new match opens for scoring, and the home screen shows it behind.
        assertEquals(match.id, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.getLongExtra("match_id", -1))
        assertTrue(screenOf(activity) { "Club Shoot" in it }.contains("Club Shoot"))
    }
}
