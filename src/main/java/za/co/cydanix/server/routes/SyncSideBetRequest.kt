/*
 * Serializable wrapper holding a list of SyncSideBetItem entries to sync.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

@Serializable
data class SyncSideBetRequest(
    val shooters: List<SyncSideBetItem>
)
