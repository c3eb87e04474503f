/*
 * Serializable shot entry; both shot_number and result are required, and result is any string.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrsShotInput(
    @SerialName("shot_number") val shotNumber: Int,
    @SerialName("result") val result: String
)
