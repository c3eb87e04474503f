/*
 * Names one score to delete by its required shooter id and gong id.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeletedScoreInput(
    @SerialName("shooter_id") val shooterId: Long,
    @SerialName("gong_id") val gongId: Long,
)
