/*
 * Serializable team with nested shooters; absent sort_order, division_category or shooters keys
 * decode as 0, null and an empty list.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiElrTeam(
    val id: Long,
    val name: String,
    @SerialName("sort_order") val sortOrder: Int = 0,
    @SerialName("division_category") val divisionCategory: String? = null,
    val shooters: List<ApiElrShooter> = emptyList(),
)
