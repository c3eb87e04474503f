/*
 * Serializable progress for one target, used as an element of ElrStageProgress's targets list.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without SerialName, such as hit, status and locked, keep their Kotlin names as JSON keys.
 */
@Serializable
data class ElrTargetProgress(
    @SerialName("target_id") val targetId: Long,
    val name: String,
    @SerialName("distance_m") val distanceM: Int,
    @SerialName("base_points") val basePoints: Double,
    @SerialName("max_shots") val maxShots: Int,
    @SerialName("shots_taken") val shotsTaken: Int,
    val hit: Boolean,
    val status: String,
    val locked: Boolean,
)
