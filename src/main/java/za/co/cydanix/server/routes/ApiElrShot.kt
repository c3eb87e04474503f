/*
 * Describes one shot as a kotlinx.serialization JSON record whose camelCase properties map to
 * snake_case keys, where a missing impact_number key decodes as null.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiElrShot(
    val id: Long,
    @SerialName("shooter_id") val shooterId: Long,
    @SerialName("elr_target_id") val elrTargetId: Long,
    @SerialName("shot_number") val shotNumber: Int,
    @SerialName("impact_number") val impactNumber: Int? = null,
    val result: String,
    @SerialName("points_awarded") val pointsAwarded: Double,
)
