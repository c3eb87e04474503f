/*
 * Serializable time for one shooter and target set; deviceId and recordedAt may be absent.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

@Serializable
data class SyncStageTimeItem(
    val shooterId: Long,
    val targetSetId: Long,
    val timeSeconds: Double,
    val deviceId: String? = null,
    val recordedAt: String? = null
)
