package za.co.cydanix

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.MatchScreens
import unnamed.ScreenReader
import unnamed.SettingsKeys
import za.co.cydanix.server.ServerService

/**
 * The program's start (README, "Start"), run by `mvn test -Pstart`, not by the tests: Robolectric creates CydaNixApp,
 * ServerService starts in the mode of `-Dmode` (STANDALONE, HUB or HUB_CLIENT), and MainActivity opens. `-Dcloud_url`
 * sets the cloud's address; `-Dimport` first imports a match from a hub or the cloud. The
 * screen is
 * printed (each text, field and button, in order), then after each command read from standard input: `tap <text>`,
 * `type <field label> <text>`, `back`, `show`. The main looper runs until the process is stopped.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    private val services = mutableMapOf<String, ServiceController<ServerService>>()
    private val screens = ArrayDeque<ActivityController<out Activity>>()
    private var startId = 1
    // The device's part: a connected network with internet, as isOnline and WorkManager's network constraint read it.
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    private val network = ShadowNetworkCapabilities.newInstance().also { caps ->
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
            NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING, NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED,
            NetworkCapabilities.NET_CAPABILITY_FOREGROUND).forEach { shadowOf(caps).addCapability(it) }
    }
    private var told = emptySet<ConnectivityManager.NetworkCallback>()

    @Test
    fun run() {
        val mode = System.getProperty("mode", "STANDALONE")
        val app = app as CydaNixApp
        shadowOf(connectivity).setNetworkCallbacksEnabled(true)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, network)
        // -Dcloud_url=http://127.0.0.1:9090 points the app at a cloud (the stand-in of stubs/cloud): the cloud_url setting.
        System.getProperty("cloud_url")?.let { app.getSharedPreferences(SettingsKeys.PREFS, 0).edit().putString(SettingsKeys.CLOUD_URL, it).commit() }
        // -Dimport=<base url>/<match id> (with -Dtoken for the cloud): the import list's Import button for that match.
        System.getProperty("import")?.let { url ->
            runBlocking {
                MatchScreens.importMatchData(HttpClient(Android), url.substringBeforeLast('/'),
                    url.substringAfterLast('/').toLong(), app.database, null, System.getProperty("token"))
            }
        }
        startService(Intent(app, ServerService::class.java).putExtra("mode", mode))
        val started = ShadowLog.getLogsForTag("ServerService").any { it.msg == "Ktor server started on port 8080" }
        println(if (started) "CydaNix ($mode): the server answers on http://localhost:8080 (Ctrl-C stops it)"
        else "CydaNix ($mode): running, but the server did not start on port 8080 (is it taken?)")
        screens.addLast(Robolectric.buildActivity(MainActivity::class.java).setup())
        show()
        val commands = LinkedBlockingQueue<String>()
        Thread {
            System.`in`.bufferedReader().forEachLine { commands.put(it) }
        }.apply { isDaemon = true }.start()
        while (true) {
            step()
            val command = commands.poll() ?: continue
            println("> $command")
            act(command.trim())
            show()
        }
    }

    private fun root() = screens.last().get().findViewById<android.view.View>(android.R.id.content)

    private fun act(command: String) {
        val verb = command.substringBefore(' ')
        val rest = command.substringAfter(' ', "")
        val done = when (verb) {
            "tap" -> windows().any { ScreenReader.tap(it, rest) }
            "type" -> type(rest)
            "back" -> { screens.last().get().onBackPressed(); true }
            "show" -> true
            else -> { println("commands: tap <text>, type <field label> <text>, back, show"); true }
        }
        if (!done) println("(nothing on the screen matches \"$rest\")")
    }

    /** The screen's windows, topmost first: the dialogs, menus and sheets laid over the content, then the content. */
    private fun windows() = (root() as ViewGroup).getChildAt(0).let { host ->
        if (host is ViewGroup) (host.childCount - 1 downTo 0).map { host.getChildAt(it) } else listOf(host)
    }

    /** The label is the longest start of the words that names a field; the rest is typed into it. */
    private fun type(rest: String): Boolean {
        val words = rest.split(' ')
        for (n in words.size - 1 downTo 1) {
            if (ScreenReader.type(root(), words.take(n).joinToString(" "), words.drop(n).joinToString(" "))) return true
        }
        return false
    }

    /** Runs the main looper a little, and what the app started or stopped meanwhile. */
    private fun step() {
        // A network callback registered since (the app's or WorkManager's) hears of the network, as on a device.
        val callbacks = shadowOf(connectivity).networkCallbacks
        if (callbacks != told) {
            told = callbacks.toSet()
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, network)
            told.forEach { it.onBlockedStatusChanged(connectivity.activeNetwork!!, false) }
        }
        looper.idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            startService(intent)
        }
        while (true) {
            val intent = shadowOf(app).nextStoppedService ?: break
            services.remove(intent.component!!.className)?.destroy()
        }
        val top = screens.last()
        val next = shadowOf(top.get()).nextStartedActivity
        if (next != null) {
            screens.addLast(Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup())
        } else if (top.get().isFinishing && screens.size > 1) {
            screens.removeLast().pause().stop().destroy()
            screens.last().resume()
        }
    }

    private fun startService(intent: Intent) {
        val name = intent.component!!.className
        val running = services[name]
        if (running != null) {
            running.withIntent(intent).startCommand(0, ++startId)
        } else {
            services[name] = Robolectric.buildService(ServerService::class.java, intent).create().startCommand(0, ++startId)
        }
    }

    /** Prints the screen once it stops changing (or after a few seconds). */
    private fun show() {
        var lines = emptyList<String>()
        var same = 0
        for (i in 0 until 100) {
            step()
            val now = ScreenReader.lines(root())
            same = if (now == lines) same + 1 else 0
            lines = now
            if (same >= 5) break
        }
        println("--- ${screens.last().get().javaClass.simpleName} ---")
        lines.forEach { println("  $it") }
    }
}
