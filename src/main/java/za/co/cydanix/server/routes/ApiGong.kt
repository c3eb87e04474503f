/*
 * Serializable gong with a number, optional label and required multiplier.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

@Serializable
data class ApiGong(
    val id: Long,
    val number: Int,
    val label: String? = null,
    val multiplier: Double,
)
