/*
 * Robolectric test of the home screen's sync check, run against startCloudStub. The cloud is given
 * a match with one shooter and three gongs, plus a score from another device on the third gong.
 * The match is then imported locally and two local scores are written for the other two gongs, so
 * the check first reads 2 on the device and 1 in the cloud. Refresh from cloud runs the app's
 * one-time CloudSyncWorker work on a synchronous test WorkManager. Afterwards both sides hold the
 * union, 2 + 1 = 3 each.
 */
package za.co.cydanix.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.serialization.kotlinx.json.json
import java.net.ServerSocket
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.cloud.startCloudStub
import unnamed.MatchScreens
import unnamed.ScoreEntity
import unnamed.ScreenReader
import unnamed.SettingsKeys
import za.co.cydanix.CydaNixApp
import za.co.cydanix.MainActivity
import za.co.cydanix.server.sync.CloudSyncWorker

// "Verify sync" on the home screen's match card counts the match on this device and in the cloud stand-in.
@RunWith(RobolectricTestRunner::class)
class VerifySyncTest {
    private val app = RuntimeEnvironment.getApplication() as CydaNixApp

    @Test
    fun verifySyncComparesTheCountsAndRefreshBringsTheCloudsRowsDown() {
        val port = ServerSocket(0).use { it.localPort }
        val base = "http://127.0.0.1:$port"
        val cloud = startCloudStub(port)
        // The periodic sync the app scheduled at its start would otherwise run at the first idle of the main looper.
        WorkManager.getInstance(app).cancelUniqueWork(CloudSyncWorker.WORK_NAME).result.get()
        // This runs after the cancel, which still went to the app's own WorkManager; from here on,
        // enqueued work runs on the calling thread and finishes inside the test.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        try {
            // The client has JSON content negotiation installed and is also handed to
            // importMatchData below.
            HttpClient(Android) { install(ContentNegotiation) { json() } }.use { http ->
                runBlocking {
                    http.post("$base/admin/matches") {
                        setBody("""{"id":7,"name":"Winter League","date":"${LocalDate.now()}","status":"active","scoring_type":"standard",
                            "squads":[{"id":70,"name":"A","sort_order":1,"shooters":[{"id":700,"name":"Ann"}]}],
                            "target_sets":[{"id":80,"label":"T1","distance_meters":300,"distance_multiplier":1.0,"sort_order":1,
                              "gongs":[{"id":800,"number":1,"multiplier":1.0},{"id":801,"number":2,"multiplier":1.0},{"id":802,"number":3,"multiplier":1.0}]}]}""")
                    }
                    val token = Json.parseToJsonElement(http.post("$base/admin/users") {
                        setBody("""{"email":"ann@example.com","password":"secret","name":"Ann"}""")
                    }.bodyAsText()).jsonObject["token"]!!.jsonPrimitive.content
                    // Another tablet's score, in the cloud only.
                    http.post("$base/api/matches/7/scores") {
                        bearerAuth(token)
                        setBody("""{"scores":[{"shooter_id":700,"gong_id":802,"is_hit":true,"device_id":"tablet-2","recorded_at":"2026-01-01T00:00:00Z"}]}""")
                    }
                    // The cloud URL and login are written before the import and before the
                    // activity is built, so every later cloud call carries this user's token.
                    app.getSharedPreferences(SettingsKeys.PREFS, Context.MODE_PRIVATE).edit().putString(SettingsKeys.CLOUD_URL, base).commit()
                    app.authManager.saveLogin(1, token, "Ann", "ann@example.com", "secret")
                    // Imports cloud match 7 straight into the local database and returns its local
                    // id, which is used below to look up the shooter and gongs.
                    val id = MatchScreens.importMatchData(http, base, 7, app.database, null, token)
                    val shooter = app.database.shooterDao().getByMatch(id).single().id
                    // The cloud already holds a score for gong 802, so the local scores go on the
                    // other two gongs only, keeping the two sides disjoint.
                    for (gong in app.database.gongDao().getByMatch(id).filter { it.cloudId != 802L }) {
                        app.database.scoreDao().upsertScore(ScoreEntity(0L, shooter, gong.id, true, "tablet-1", null, null, false, false, 449))
                    }
                }
            }
            // ANDROID_ID is set to the same value that the local scores carry as their device.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "tablet-1")
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            // Marks the active network as having internet, so a connectivity check finds the
            // device online.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val root = activity.findViewById<View>(android.R.id.content)
            screenOf(activity) { "[Verify sync]" in it }

            ScreenReader.tap(root, "Verify sync")
            // The screen is read here but asserted only at the end, so both readings are taken
            // before any assertion can fail.
            val before = screenOf(activity) { "Local and cloud counts differ." in it }
            ScreenReader.tap(root, "Refresh from cloud")
            // The screen counts again 2.5 s after the tap; the sync may take longer here, so the test waits for it and opens the check again.
            screenOf(activity) { WorkManager.getInstance(app).getWorkInfosForUniqueWork(CloudSyncWorker.ONE_TIME_WORK_NAME).get().single().state.isFinished }
            activity.onBackPressed()
            // Waits for home to show the card again before the check is reopened.
            screenOf(activity) { "[Verify sync]" in it }
            ScreenReader.tap(root, "Verify sync")
            val after = screenOf(activity) { "Local and cloud counts match." in it }

            // Before the refresh: two scores written locally against the one pushed from the other
            // device.
            assertTrue(before.toString(), before.contains("Scores: 2 on this device · 1 in the cloud"))
            // After the refresh: each side holds all three, the two pushed up plus the one pulled
            // down.
            assertTrue(after.toString(), after.contains("Scores: 3 on this device · 3 in the cloud"))
        } finally {
            cloud.stop(0, 0)
        }
    }
}
