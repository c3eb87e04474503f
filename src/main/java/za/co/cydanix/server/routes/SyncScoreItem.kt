/*
 * Serializable hit-or-miss record per shooter and gong; deviceId and recordedAt may be omitted.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

@Serializable
data class SyncScoreItem(
    val shooterId: Long,
    val gongId: Long,
    val isHit: Boolean,
    val deviceId: String? = null,
    val recordedAt: String? = null,
)
