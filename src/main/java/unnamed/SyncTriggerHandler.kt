package unnamed

import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

import za.co.cydanix.CydaNixApp

class SyncTriggerHandler {
    suspend operator fun PipelineContext<Unit, ApplicationCall>.invoke() {
        val call = context
        val body = call.receiveText()
        // a body that is not a JSON object falls back to syncing both targets
        val target = (try {
            Json.parseToJsonElement(body).jsonObject
        } catch (e: Exception) {
            buildJsonObject { put("target", "both") }
        })["target"]?.jsonPrimitive?.contentOrNull ?: "both"

        // Any other target value schedules nothing yet still gets the triggered response below.
        if (target == "cloud" || target == "both") {
            val app = CydaNixApp.instance
            CloudSyncScheduler.scheduleCloudSync(app)
        }

        call.respond(buildJsonObject { put("triggered", true) })
    }
}
