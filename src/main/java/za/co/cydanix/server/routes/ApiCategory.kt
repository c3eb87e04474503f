package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

/** A category of a match, as the match detail writes it; slug may be absent. */
@Serializable
data class ApiCategory(
    val id: Long,
    val name: String,
    val slug: String? = null,
)
