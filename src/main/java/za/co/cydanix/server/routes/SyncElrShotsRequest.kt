/*
 * Serializable batch of ELR shot items; decoding fails without a shots key.
 */
package za.co.cydanix.server.routes

import kotlinx.serialization.Serializable

@Serializable
data class SyncElrShotsRequest(
    val shots: List<SyncElrShotItem>,
)
