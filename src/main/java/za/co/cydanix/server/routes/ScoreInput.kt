package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Request/Response DTOs ─────────────────────────────────────────────────────

@Serializable
data class ScoreInput(
    @SerialName("shooter_id") val shooterId: Long,
    @SerialName("gong_id") val gongId: Long,
    @SerialName("is_hit") val isHit: Boolean,
    @SerialName("device_id") val deviceId: String? = null,
    @SerialName("recorded_at") val recordedAt: String? = null,
)
