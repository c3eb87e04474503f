/*
 * Serializes one shooter's time on one target set, keyed by both ids.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only recorded_at may be absent; it then decodes as null.
 */
@Serializable
data class ApiStageTime(
    @SerialName("shooter_id")     val shooterId: Long,
    @SerialName("target_set_id")  val targetSetId: Long,
    @SerialName("time_seconds")   val timeSeconds: Double,
    @SerialName("recorded_at")    val recordedAt: String? = null
)
