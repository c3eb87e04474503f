/*
 * Wraps a batch of ELR shots under a single required shots key.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

@Serializable
data class ElrShotSubmission(
    val shots: List<ElrShotInput>,
)
