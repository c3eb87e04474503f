/*
 * Describes one shooter's time on one target set, read from snake_case JSON keys.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Device and recorded time default to null, so clients may omit them.
 */
@Serializable
data class StageTimeInput(
    @SerialName("shooter_id") val shooterId: Long,
    @SerialName("target_set_id") val targetSetId: Long,
    @SerialName("time_seconds") val timeSeconds: Double,
    @SerialName("device_id") val deviceId: String? = null,
    @SerialName("recorded_at") val recordedAt: String? = null,
)
