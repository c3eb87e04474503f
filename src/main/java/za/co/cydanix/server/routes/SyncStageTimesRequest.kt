/*
 * Serializable wrapper holding a list of SyncStageTimeItem entries to sync.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

@Serializable
data class SyncStageTimesRequest(
    val stageTimes: List<SyncStageTimeItem>
)
