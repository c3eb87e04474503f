/*
 * Describes a stage as a JSON record nesting an optional ApiElrProfile and a list of ApiElrTarget
 * values, where missing profile, targets or alrha_class keys decode to their defaults.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiElrStage(
    val id: Long,
    val label: String,
    @SerialName("stage_type") val stageType: String,
    @SerialName("sort_order") val sortOrder: Int,
    val profile: ApiElrProfile? = null,
    val targets: List<ApiElrTarget> = emptyList(),
    @SerialName("alrha_class") val alrhaClass: String? = null,
)
