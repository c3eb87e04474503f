/*
 * Serializable input that ties a team to an ELR stage, with optional squad, first shooter,
 * position, timing and device details.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only team_id and elr_stage_id are required; omitted keys decode as null, and timestamps stay
 * unparsed strings.
 */
@Serializable
data class ElrTeamStageInput(
    @SerialName("team_id") val teamId: Long,
    @SerialName("elr_stage_id") val elrStageId: Long,
    @SerialName("squad_id") val squadId: Long? = null,
    @SerialName("first_shooter_id") val firstShooterId: Long? = null,
    val position: Int? = null,
    @SerialName("started_at") val startedAt: String? = null,
    @SerialName("completed_at") val completedAt: String? = null,
    @SerialName("timed_out") val timedOut: Boolean? = null,
    @SerialName("device_id") val deviceId: String? = null,
)
