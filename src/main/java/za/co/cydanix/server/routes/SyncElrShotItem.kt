/*
 * Serializable record of one ELR shot for a sync.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

/**
 * Properties with defaults, such as pointsAwarded 0.0, may be left out of the incoming JSON.
 */
@Serializable
data class SyncElrShotItem(
    val shooterId: Long,
    val elrTargetId: Long,
    val shotNumber: Int,
    val impactNumber: Int? = null,
    val result: String,
    val pointsAwarded: Double = 0.0,
    val deviceId: String? = null,
    val recordedAt: String? = null,
)
