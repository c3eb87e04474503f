/*
 * Serializable JSON body holding two shooter ids, read from snake_case keys.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both ids are required, and pin decodes as null when its key is absent.
 */
@Serializable
data class ReassignRequest(
    @SerialName("shooter_id") val shooterId: Long,
    @SerialName("new_shooter_id") val newShooterId: Long,
    @SerialName("pin") val pin: String? = null
)
