package unnamed

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import za.co.cydanix.ScoringActivity
import java.net.HttpURLConnection
import java.net.URL

/** What ScoringServerStatusContent shows, by ordinal: the local server starting, the scoring page, the failure. */
enum class ServerStatus { STARTING, RUNNING, FAILED }

/** The scoring screen's count of retries; a new count starts the check of the local server again. */
class IntHolder {
    private val state = MutableStateKt.mutableStateOf(0)

    var value: Int
        get() = state.value as Int
        set(value) {
            state.value = value
        }
    val intValue: Int get() = value
}

/** Actions on the scoring screen's IntHolder; kind 5 is Retry on the failure screen. */
class HolderAction(private val owner: IntHolder, private val kind: Int) : ComposableSlot {
    override fun invoke(): Any {
        when (kind) {
            5 -> owner.value = owner.value + 1
        }
        return Unit
    }
}

private const val SERVER_WAIT_MILLIS = 20_000L

/**
 * The scoring screen: ScoringServerStatusContent in a scaffold. In STANDALONE and HUB modes the page
 * is served by this device's ServerService, so the screen shows "starting" until the server answers
 * at url (then the WebView), or the failure screen with Retry and Go Back when it does not answer in
 * time. The WebView it makes is handed to ScoringActivity, whose back goes back in it.
 */
fun ScoringScreen(url: String, mode: ScoringMode, onBack: () -> Unit) {
    val composer = Composition.currentComposer()
    composer.startRestartGroup(-1930587021)
    val activity = composer.consume(AndroidCompositionLocals.LocalContext) as ScoringActivity
    val needsServer = mode == ScoringMode.STANDALONE || mode == ScoringMode.HUB
    val owner = remember(composer) { IntHolder() }
    val status: MutableState<ServerStatus> = remember(composer) {
        @Suppress("UNCHECKED_CAST")
        (MutableStateKt.mutableStateOf(if (needsServer) ServerStatus.STARTING else ServerStatus.RUNNING) as MutableState<ServerStatus>)
    }
    if (needsServer) {
        val check: suspend CoroutineScope.() -> Unit = {
            status.value = ServerStatus.STARTING
            status.value = waitForServer(url)
        }
        ComposeEffects.LaunchedEffect(check, composer, owner.value)
    }
    val onCreated = object : Callback {
        override fun invoke(view: Any?): Any {
            activity.webView = view as WebView
            return Unit
        }
    }
    val goBack = object : ComposableSlot {
        override fun invoke(): Any {
            onBack()
            return Unit
        }
    }
    val content = ScoringServerStatusContent(mode, onCreated, url, status, ColorKt.color(0xFFE11D48), goBack, owner)
    ScaffoldKt.Scaffold(
        null, null, null, null, null, 0, ColorKt.color(0xFF0B1220), 0L, null,
        ComposableLambdaKt.composableLambda(-1084722291, content, composer), composer, 0, 0
    )
    composer.endRestartGroup()
}

/** Asks url until the server answers (RUNNING) or SERVER_WAIT_MILLIS pass (FAILED). */
private suspend fun waitForServer(url: String): ServerStatus = withContext(Dispatchers.IO) {
    val deadline = System.currentTimeMillis() + SERVER_WAIT_MILLIS
    while (System.currentTimeMillis() < deadline) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 1000
            connection.readTimeout = 2000
            connection.responseCode
            connection.disconnect()
            return@withContext ServerStatus.RUNNING
        } catch (e: Exception) {
            delay(250)
        }
    }
    ServerStatus.FAILED
}
