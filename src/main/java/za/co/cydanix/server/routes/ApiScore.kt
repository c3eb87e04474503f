/*
 * Records whether a shooter hit a gong, read from and written as JSON with snake_case keys.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only deviceId and both timestamps may be absent; they decode as null.
 */
@Serializable
data class ApiScore(
    val id: Long,
    @SerialName("shooter_id") val shooterId: Long,
    @SerialName("gong_id") val gongId: Long,
    @SerialName("is_hit") val isHit: Boolean,
    @SerialName("device_id") val deviceId: String? = null,
    @SerialName("recorded_at") val recordedAt: String? = null,
    @SerialName("synced_at") val syncedAt: String? = null
)
