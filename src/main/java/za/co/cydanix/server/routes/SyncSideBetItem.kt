package za.co.cydanix.server.routes

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class SyncSideBetItem(
    val matchId: Long,
    val shooterId: Long,
    @Required val inPot: Boolean = true,
    val updatedAt: Long
) {
    // A stored buy-in is a shooter in the pot.
    constructor(matchId: Long, shooterId: Long, updatedAt: Long) : this(matchId, shooterId, true, updatedAt)
}
