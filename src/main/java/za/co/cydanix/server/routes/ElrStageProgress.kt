/*
 * Serializable snapshot of one stage's progress, carrying its targets, with snake_case JSON keys
 * set by SerialName.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ElrStageProgress(
    @SerialName("stage_id") val stageId: Long,
    val label: String,
    @SerialName("stage_type") val stageType: String,
    val targets: List<ElrTargetProgress>,
)
