package unnamed

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.cydanix.CydaNixApp

// Suspend bodies for list loading and the password check (the library members are in BackgroundSyncJob.2.kt).
class BackgroundSyncJob(
    // Optional item id sent with the request
    private val input: Any?,
    // Android context used for the connectivity check
    private val context: Any?,
    // Passed to each sync worker, or run after a successful request
    private val callback: Any?,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val stateC: MutableState<Any?>,
    private val stateD: MutableState<Any?>? = null
) : suspend (CoroutineScope) -> Unit {

    /** Launched, it checks the password (submitPassword). */
    override suspend fun invoke(scope: CoroutineScope) = checkOnline()

    /** Loads both match lists from the local database and applies them on the main thread. */
    suspend fun loadAndMerge() {
        val dao = CydaNixApp.instance.database.getMatchDao()
        // Both loads run on the caller's dispatcher; only the merge switches to Main.
        val entries = dao.loadEntries()
        val details = dao.loadDetails()
        withContext(Dispatchers.Main, ListMergeTask(entries, details, stateA, stateB, stateD, stateC))
    }

    /** Sends the request on the IO dispatcher, clears the busy flag and reports the outcome. */
    suspend fun checkOnline() {
        // These casts throw if stateA does not hold a String or input is not a Long. A null input
        // is allowed.
        val endpoint = stateA.value as String
        val itemId = input as Long?
        val online = HubScreenKt.isOnline(context as Context)
        val result = withContext(Dispatchers.IO, ServerRequestTask(online, endpoint, itemId))
        // The busy flag is cleared before the outcome is handled. If the request task throws, it
        // stays set.
        stateB.value = false
        when (result) {
            PasswordVerified -> (callback as () -> Unit)()
            is PasswordRejected -> stateC.value = result.message
        }
    }
}
