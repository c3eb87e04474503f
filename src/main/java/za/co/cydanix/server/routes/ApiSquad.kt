/*
 * Serializes a named, ordered squad with its ApiShooter entries nested inside.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiSquad(
    val id: Long,
    val name: String,
    @SerialName("sort_order") val sortOrder: Int,
    val shooters: List<ApiShooter> = emptyList()
)
