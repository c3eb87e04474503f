/*
 * Wraps one required status string, read from the JSON status key.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

@Serializable
data class ShooterStatusUpdate(val status: String)
