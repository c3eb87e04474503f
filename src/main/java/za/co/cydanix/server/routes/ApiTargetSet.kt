/*
 * Holds one target set and its gongs, with snake_case JSON keys mapped to camelCase properties
 * through SerialName.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, omitted flags become false, a missing par time stays null and missing gongs
 * become an empty list.
 */
@Serializable
data class ApiTargetSet(
    val id: Long,
    val label: String,
    @SerialName("distance_meters") val distanceMeters: Int,
    @SerialName("distance_multiplier") val distanceMultiplier: Double,
    @SerialName("sort_order") val sortOrder: Int,
    @SerialName("is_tiebreaker") val isTiebreaker: Boolean = false,
    @SerialName("is_timed_stage") val isTimedStage: Boolean = false,
    @SerialName("par_time_seconds") val parTimeSeconds: Double? = null,
    val gongs: List<ApiGong> = emptyList(),
)
