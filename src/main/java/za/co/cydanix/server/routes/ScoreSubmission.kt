/*
 * Holds one JSON submission: added scores, deleted scores (same ScoreInput shape) and stage times.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list defaults to null, so any key may be omitted.
 */
@Serializable
data class ScoreSubmission(
    @SerialName("scores") val scores: List<ScoreInput>? = null,
    @SerialName("deleted_scores") val deletedScores: List<ScoreInput>? = null,
    @SerialName("stage_times") val stageTimes: List<StageTimeInput>? = null,
)
