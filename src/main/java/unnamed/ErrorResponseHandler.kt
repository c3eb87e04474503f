package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.plugins.BadRequestException
import io.ktor.server.plugins.ContentTransformationException
import io.ktor.server.plugins.NotFoundException
import io.ktor.server.response.respond
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The StatusPages answer for an exception a handler lets through: a body that could not be read
 * gives 400, a missing resource 404, anything else 500, each as {"message": ...}.
 */
class ErrorResponseHandler : suspend (ApplicationCall, Throwable) -> Unit {
    override suspend fun invoke(call: ApplicationCall, cause: Throwable) {
        val status = when (cause) {
            is BadRequestException, is ContentTransformationException -> HttpStatusCode.BadRequest
            is NotFoundException -> HttpStatusCode.NotFound
            else -> HttpStatusCode.InternalServerError
        }
        call.respond(status, buildJsonObject { put("message", cause.message ?: status.description) })
    }
}
