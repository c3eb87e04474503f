/*
 * Carries one shot, keyed by shooter, ELR target and shot number.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The result is any string; device id and recording time may be omitted and then decode as null.
 */
@Serializable
data class ElrShotInput(
    @SerialName("shooter_id") val shooterId: Long,
    @SerialName("elr_target_id") val elrTargetId: Long,
    @SerialName("shot_number") val shotNumber: Int,
    val result: String,
    @SerialName("device_id") val deviceId: String? = null,
    @SerialName("recorded_at") val recordedAt: String? = null,
)
