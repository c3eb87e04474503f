package unnamed

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * Finds the hosts that advertise an HTTP service (`_http._tcp.`, as a hub registers itself) on the
 * local network through Android's NSD, resolving each one found within [SCAN_MS] to its address.
 */
object MdnsScanner {
    const val SCAN_MS = 5000L

    suspend fun scan(context: Context): List<String> {
        val nsd = context.getSystemService(Context.NSD_SERVICE) as NsdManager
        val found = Channel<NsdServiceInfo>(Channel.UNLIMITED)
        val listener = object : NsdManager.DiscoveryListener {
            override fun onServiceFound(info: NsdServiceInfo) { found.trySend(info) }
            override fun onServiceLost(info: NsdServiceInfo) {}
            override fun onDiscoveryStarted(serviceType: String) {}
            override fun onDiscoveryStopped(serviceType: String) {}
            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) { found.close() }
            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}
        }
        nsd.discoverServices("_http._tcp.", NsdManager.PROTOCOL_DNS_SD, listener)
        val hosts = LinkedHashSet<String>()
        try {
            // Services are resolved one at a time: NSD refuses a second resolve while one is running.
            withTimeoutOrNull(SCAN_MS) {
                for (info in found) resolve(nsd, info)?.let { hosts.add(it) }
            }
        } finally {
            runCatching { nsd.stopServiceDiscovery(listener) }
        }
        return hosts.toList()
    }

    private suspend fun resolve(nsd: NsdManager, info: NsdServiceInfo): String? =
        suspendCancellableCoroutine { cont ->
            nsd.resolveService(info, object : NsdManager.ResolveListener {
                override fun onServiceResolved(resolved: NsdServiceInfo) {
                    cont.resume(resolved.host?.hostAddress)
                }
                override fun onResolveFailed(failed: NsdServiceInfo, errorCode: Int) { cont.resume(null) }
            })
        }
}
