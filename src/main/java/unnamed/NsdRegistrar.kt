package unnamed

import android.content.Context
import android.net.nsd.NsdManager

/**
 * Holds the hub's registration on the local network (NSD) while ServerService runs in HUB mode.
 */
class NsdRegistrar(val context: Context) {
    var nsdManager: NsdManager? = null
    var registrationListener: NsdManager.RegistrationListener? = null

    // The registration is the only thing held; ServerService unregisters it before this.
    fun release() {
    }
}
