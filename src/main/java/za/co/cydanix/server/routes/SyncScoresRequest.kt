/*
 * Serializable batch of score items; decoding fails if the scores key is missing.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

@Serializable
data class SyncScoresRequest(
    val scores: List<SyncScoreItem>,
)
