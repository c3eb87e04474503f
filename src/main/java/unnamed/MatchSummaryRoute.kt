package unnamed

import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext

import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.ApiMatchSummary

class MatchSummaryRoute(private val db: AppDatabase) {

    suspend fun handle(context: PipelineContext<Unit, ApplicationCall>): Unit = kotlin.run {
        val allMatches = db.getMatchDao().all()

        // Remove duplicate rows. A match is keyed by its cloud id when it has
        // one, else by its local id; the first row seen per key is kept and
        // later ones are deleted.
        val seen = LinkedHashMap<String, Long>()
        for (m in allMatches) {
            val cloudId = m.cloudId
            val key = if (cloudId != null) "cloud:$cloudId" else "local:${m.id}"
            if (seen.containsKey(key)) {
                db.getMatchDao().deleteById(m.id)
            } else {
                seen[key] = m.id
            }
        }
        val matches = db.getMatchDao().all()
        val result = matches.map { m ->
            ApiMatchSummary(
                m.id,
                m.name,
                m.date,
                m.location,
                m.status,
                m.scoringType,
                m.notes,
                m.cloudId != null
            )
        }
        context.call.respond(mapOf("data" to result))
    }
}
