package za.co.cydanix.server

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.IBinder
import android.util.Log
import io.ktor.server.application.Application
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.BackgroundTask
import unnamed.HubSyncClient
import unnamed.LocalServer
import unnamed.NsdRegistrar
import unnamed.RegistrationListener
import za.co.cydanix.CydaNixApp
import za.co.cydanix.MainActivity
import za.co.cydanix.R

class ServerService : Service() {
    /**
     * Start-only service; binding returns no binder.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Kept across start commands so a running server is reused instead of rebound.
     */
    private var server: LocalServer? = null
    /**
     * Non-null once the hub advertisement has been registered, which blocks a second registration.
     */
    private var nsdRegistrar: NsdRegistrar? = null
    private var hubClient: HubSyncClient? = null
    /**
     * The token-gated background task, cancelled before each relaunch.
     */
    private var job: Job? = null

    override fun onDestroy() {
        job?.cancel(); job = null
        hubClient?.let { client ->
            client.syncJob?.cancel()
            client.syncJob = null
            client.httpClient.close()
        }
        hubClient = null
        nsdRegistrar?.let { registrar ->
            val listener = registrar.registrationListener
            // A failing unregister is swallowed so the rest of the teardown still runs.
            if (listener != null) {
                try {
                    registrar.nsdManager?.unregisterService(listener)
                } catch (e: Exception) {
                }
            }
            registrar.registrationListener = null
            registrar.release()
            registrar.nsdManager = null
        }
        nsdRegistrar = null
        server?.stop(); server = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val mode = intent?.getStringExtra("mode")

        val openIntent = Intent(this, MainActivity::class.java)
        // Tapping the notification opens `MainActivity`. Android 12 and later require an explicit
        // mutability flag.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, openIntent, PendingIntent.FLAG_IMMUTABLE
        )

        val notification = Notification.Builder(this, "cydanix_server")
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(android.R.drawable.ic_menu_manage)
            .setContentTitle("CydaNix Server")
            .setContentText(getString(R.string.server_running_message, 8080))
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()

        // Called before the server starts, so the foreground requirement is met even if startup
        // fails. Reusing id 1001 replaces the notification on each start.
        startForeground(1001, notification)

        // Reuse existing server if already running
        if (server != null && server!!.running && server!!.engine != null) {
            Log.d("ServerService", "Server already running, reusing")
            return START_STICKY
        } else {
            // Drops a stale instance that is not running or has no engine.
            server?.stop(); server = null
            try {
                server = LocalServer().apply {
                    stop()
                    engine = embeddedServer(
                        CIO, 8080, "0.0.0.0",
                        watchPaths = emptyList(),
                        module = Application::cydaNixModule
                    ).start(wait = false)
                    running = true
                }
                Log.d("ServerService", "Ktor server started on port 8080")
            } catch (e: Exception) {
                Log.e("ServerService", "Failed to start Ktor server", e)
            }
        }

        // Hub: register on mDNS, once
        if (mode == "HUB" && nsdRegistrar == null) {
            // Advertises "CydaNix Scoring" as `_http._tcp.` on port 8080 so hub clients can
            // discover it.
            nsdRegistrar = NsdRegistrar(this).apply {
                nsdManager = getSystemService(Context.NSD_SERVICE) as NsdManager
                val port = 8080
                val serviceInfo = NsdServiceInfo().apply {
                    serviceName = "CydaNix Scoring"
                    serviceType = "_http._tcp."
                    setPort(port)
                }
                val listener = RegistrationListener()
                registrationListener = listener
                nsdManager?.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, listener)
            }
        }

        // Hub client: start the sync job
        if (mode == "HUB_CLIENT") {
            // The old client's job and HTTP client are closed first, so only one sync loop runs.
            hubClient?.let { client ->
                client.syncJob?.cancel()
                client.syncJob = null
                client.httpClient.close()
            }
            hubClient = HubSyncClient().apply {
                val current = syncJob
                if (current == null || !current.isActive) {
                    syncJob = scope.launch(block = BackgroundTask(this, null, 16))
                }
            }
        }

        if (CydaNixApp.instance.authManager.getToken() != null) {
            // Cancelling first leaves one job even after repeated start commands.
            job?.cancel()
            job = scope.launch(block = BackgroundTask(this@ServerService, null, 29))
        }

        return START_STICKY
    }

    companion object
}
