/*
 * Serializes a match summary to and from JSON, renaming scoringType and cloudLinked to snake_case
 * keys.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing cloud_linked key decodes as true.
 */
@Serializable
data class ApiMatchSummary(
    val id: Long,
    val name: String,
    val date: String? = null,
    val location: String? = null,
    val status: String,
    @SerialName("scoring_type") val scoringType: String,
    val notes: String? = null,
    @SerialName("cloud_linked") val cloudLinked: Boolean = true
)
