package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Match detail response. Fields with defaults may be absent from the payload.

@Serializable
data class ApiMatchDetail(
    val id: Long,
    val name: String,
    val date: String? = null,
    val location: String? = null,
    val status: String,
    @SerialName("scoring_type") val scoringType: String,
    @SerialName("alrha_class") val alrhaClass: String? = null,
    val notes: String? = null,

    val divisions: List<ApiDivision> = emptyList(),
    val categories: List<ApiCategory> = emptyList(),

    val squads: List<ApiSquad> = emptyList(),
    @SerialName("target_sets") val targetSets: List<ApiTargetSet>? = null,
    val scores: List<ApiScore>? = null,
    @SerialName("stage_times") val stageTimes: List<ApiStageTime>? = null,

    @SerialName("elr_stages") val elrStages: List<ApiElrStage>? = null,

    @SerialName("side_bet_enabled") val sideBetEnabled: Boolean = false,
    @SerialName("royal_flush_enabled") val royalFlushEnabled: Boolean = false,
    @SerialName("elr_distance_based_scoring") val elrDistanceBasedScoring: Boolean = false,
    @SerialName("elr_engagement_mode") val elrEngagementMode: String = "target_by_target",
    @SerialName("elr_team_time_limit_seconds") val elrTeamTimeLimitSeconds: Int? = null,

    @SerialName("alternate_scoring") val alternateScoring: Boolean = false,

    val teams: List<ApiElrTeam>? = null,

    @SerialName("elr_team_stage_entries") val elrTeamStageEntries: List<ApiElrTeamStageEntry>? = null,
)
