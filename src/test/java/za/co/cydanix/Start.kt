package za.co.cydanix

import android.content.Intent
import android.os.Looper
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.MatchScreens
import unnamed.SettingsKeys
import za.co.cydanix.server.ServerService

/**
 * The program's start (README, "Start"), run by `mvn test -Pstart`, not by the tests: Robolectric creates CydaNixApp,
 * ServerService starts in the mode of `-Dmode` (STANDALONE, HUB or HUB_CLIENT), and the main looper runs until the
 * process is stopped. `-Dcloud_url` sets the cloud's address.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        val mode = System.getProperty("mode", "STANDALONE")
        val app = RuntimeEnvironment.getApplication() as CydaNixApp
        // -Dcloud_url=http://127.0.0.1:9090 points the app at a cloud (the stand-in of stubs/cloud): the cloud_url setting.
        System.getProperty("cloud_url")?.let { app.getSharedPreferences(SettingsKeys.PREFS, 0).edit().putString(SettingsKeys.CLOUD_URL, it).commit() }
        // -Dimport=<base url>/<match id> (with -Dtoken for the cloud): the import list's Import button for that match.
        System.getProperty("import")?.let { url ->
            runBlocking {
                MatchScreens.importMatchData(HttpClient(Android), url.substringBeforeLast('/'),
                    url.substringAfterLast('/').toLong(), app.database, null, System.getProperty("token"))
            }
        }
        Robolectric.buildService(ServerService::class.java, Intent(app, ServerService::class.java).putExtra("mode", mode))
            .create().startCommand(0, 1)
        val started = ShadowLog.getLogsForTag("ServerService").any { it.msg == "Ktor server started on port 8080" }
        println(if (started) "CydaNix ($mode): the server answers on http://localhost:8080 (Ctrl-C stops it)"
        else "CydaNix ($mode): running, but the server did not start on port 8080 (is it taken?)")
        val looper = shadowOf(Looper.getMainLooper())
        while (true) {
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }
}
