package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ─── PRS Data Transfer Objects ───────────────────────────────────────────────

@Serializable
data class PrsScoreSubmission(
    @SerialName("shooter_id") val shooterId: Long,
    @SerialName("squad_id") val squadId: Long,
    @SerialName("raw_time_seconds") val rawTimeSeconds: Double? = null,
    @SerialName("shots") val shots: List<PrsShotInput>
)
