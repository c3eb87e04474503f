/*
 * Logs the outcome of each NSD registration callback under the tag NsdRegistrar, with successes at
 * debug level and failures at warning level. It keeps no state and retries nothing.
 */
package unnamed

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log

/**
 * Reports the outcome of the hub's NSD registration and unregistration.
 */
class RegistrationListener : NsdManager.RegistrationListener {
    override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
        Log.d("NsdRegistrar", "Registered ${serviceInfo.serviceName}")
    }

    /**
     * The error code is logged as the raw integer that NsdManager passes, not as a constant name.
     */
    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        Log.w("NsdRegistrar", "Registration of ${serviceInfo.serviceName} failed: $errorCode")
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
        Log.d("NsdRegistrar", "Unregistered ${serviceInfo.serviceName}")
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        Log.w("NsdRegistrar", "Unregistration of ${serviceInfo.serviceName} failed: $errorCode")
    }
}
