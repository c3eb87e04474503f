package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

/**
 * An ELR stage's scoring profile (elr_stages.profile_name and profile_multipliers): its name and
 * the multipliers it applies, as a match import reads them.
 */
@Serializable
data class ApiElrProfile(
    val name: String,
    val multipliers: List<Double> = emptyList(),
)
