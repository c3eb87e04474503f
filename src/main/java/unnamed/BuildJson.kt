package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** The server's JSON format: kotlinx [Json] configured by [builderAction]. */
fun buildJson(builderAction: JsonBuilder.() -> Unit): Json = Json(builderAction = builderAction)
