/*
 * Serializable JSON body holding a shooter id, a new stage id and an optional pin.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the pin key is absent, pin decodes as null.
 */
@Serializable
data class MoveStageRequest(
    @SerialName("shooter_id") val shooterId: Long,
    @SerialName("new_stage_id") val newStageId: Long,
    @SerialName("pin") val pin: String? = null
)
