/*
 * Describes a target as a JSON record with snake_case keys, carried inside the targets list of
 * ApiElrStage.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id through sort_order must be present when decoding, while missing division_ids,
 * is_cold_bore, alrha_block or alrha_class keys fall back to an empty list, false or null.
 */
@Serializable
data class ApiElrTarget(
    val id: Long,
    val name: String,
    @SerialName("distance_m") val distanceM: Int,
    @SerialName("base_points") val basePoints: Double,
    @SerialName("max_shots") val maxShots: Int,
    @SerialName("must_hit_to_advance") val mustHitToAdvance: Boolean,
    @SerialName("sort_order") val sortOrder: Int,
    @SerialName("division_ids") val divisionIds: List<Int> = emptyList(),
    @SerialName("is_cold_bore") val isColdBore: Boolean = false,
    @SerialName("alrha_block") val alrhaBlock: String? = null,
    @SerialName("alrha_class") val alrhaClass: String? = null,
)
