package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

/**
 * A shooter of an ELR team as the team lists it: its id and name. Nothing reads more of it.
 */
@Serializable
data class ApiElrShooter(
    val id: Long,
    val name: String,
)
