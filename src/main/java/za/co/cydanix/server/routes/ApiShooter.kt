/*
 * Carries one shooter as a kotlinx.serialization payload whose camelCase properties map to
 * snake_case JSON keys through SerialName annotations.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name must be present when decoding; any other missing key falls back to its default,
 * such as status "active" or an empty category_ids list.
 */
@Serializable
data class ApiShooter(
    val id: Long,
    val name: String,
    @SerialName("bib_number")     val bibNumber: String? = null,
    @SerialName("sort_order")     val sortOrder: Int = 0,
    @SerialName("division_id")    val divisionId: Long? = null,
    val division: String? = null,
    val team: String? = null,
    @SerialName("category_ids")   val categoryIds: List<Int> = emptyList(),
    val status: String = "active",
    @SerialName("is_coached")     val isCoached: Boolean = false,
    @SerialName("gong_position")  val gongPosition: Int? = null,
    @SerialName("shared_rifle_key") val sharedRifleKey: String? = null,
    @SerialName("alrha_class")    val alrhaClass: String? = null
)
