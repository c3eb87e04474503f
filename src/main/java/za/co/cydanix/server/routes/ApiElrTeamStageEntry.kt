/*
 * Serializable record tying a team to a stage, with optional squad, first shooter, position and
 * start and completion timestamps held as strings.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only team_id and elr_stage_id are required; a missing timed_out key decodes as false.
 */
@Serializable
data class ApiElrTeamStageEntry(
    @SerialName("team_id") val teamId: Long,
    @SerialName("elr_stage_id") val elrStageId: Long,
    @SerialName("squad_id") val squadId: Long? = null,
    @SerialName("first_shooter_id") val firstShooterId: Long? = null,
    val position: Int? = null,
    @SerialName("started_at") val startedAt: String? = null,
    @SerialName("completed_at") val completedAt: String? = null,
    @SerialName("timed_out") val timedOut: Boolean = false,
)
