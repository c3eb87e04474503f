package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

/** A division of a match, as the match detail writes it. */
@Serializable
data class ApiDivision(
    val id: Long,
    val name: String,
)
