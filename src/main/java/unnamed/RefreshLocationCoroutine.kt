/*
 * Prepares the owning session, then runs one reverse lookup in the service's context only when an
 * anchor exists, a lookup is set, the link is non-empty and the point is not empty.
 */
package unnamed

import kotlinx.coroutines.withContext

private class RefreshLocationCoroutine(private val owner: LocationSession) {

    suspend fun run() {
        owner.prepare()
        val anchor = owner.currentAnchor()
        if (anchor != null) {
            val link = anchor.first as String
            val point = anchor.second as LonLatPoint
            val reverseUrl = owner.reverseLookup

            if (reverseUrl != null) {
                val service = reverseUrl as DefaultReverseLookup
                if (link.isNotEmpty() && !point.isEmpty()) {
                    val fresh = ReverseLookupRequest(
                        point,
                        null,
                        service,
                        link
                    )
                    withContext(service.context, LookupStep(service, fresh, null, 6))
                }
            }
        }
        // Set on every path that returns normally, including when no lookup ran.
        owner.refreshed = true
    }
}
