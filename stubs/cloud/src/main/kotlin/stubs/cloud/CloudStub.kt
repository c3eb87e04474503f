// Stand-in for the cloud scoring service the app signs in to and syncs with (shared map sync-layer §1.1), written
// from the app's callers only: login, password check, match list and import, score / stage-time / ELR / PRS pushes,
// correction logs, side-bet toggles and buy-ins, the scores/sync pull and the sync check's counts. It keeps what it is
// sent in memory and answers from that; users and matches come only from POST /admin/users and POST /admin/matches
// (the real service's admin side is not in the app). Start: mvn -q -pl stubs/cloud compile exec:java -Dport=9090
package stubs.cloud

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

class User(val id: Long, val email: String, val password: String, val name: String)

class Row(val data: JsonObject, val updatedAt: Instant)

// One match as posted by the admin endpoint, plus everything pushed to it.
class CloudMatch(var detail: JsonObject) {
    val rows = HashMap<String, LinkedHashMap<String, Row>>()
    val correctionLogs = ArrayList<JsonElement>()
    val inPot = HashMap<Long, Boolean>()

    val squads get() = (detail["squads"] as? JsonArray).orEmpty().map { it.jsonObject }
    val shooters get() = squads.flatMap { squad ->
        (squad["shooters"] as? JsonArray).orEmpty().map { JsonObject(it.jsonObject + ("squad_id" to squad["id"]!!)) }
    }

    // Rows are upserted by the fields that name them (§1.3), keeping the pushed object with its device_id.
    fun put(kind: String, row: JsonObject) {
        val key = KEYS.getValue(kind).map { row[it]?.toString() }.toString()
        rows.getOrPut(kind) { LinkedHashMap() }[key] = Row(row, Instant.now())
    }

    fun since(kind: String, since: Instant) =
        JsonArray(rows[kind].orEmpty().values.filter { !it.updatedAt.isBefore(since) }.map { it.data })

    companion object {
        val KEYS = mapOf(
            "scores" to listOf("shooter_id", "gong_id"),
            "stage_times" to listOf("shooter_id", "target_set_id"),
            "elr_shots" to listOf("shooter_id", "elr_target_id", "shot_number"),
            "prs_shots" to listOf("shooter_id", "stage_id", "shot_number"),
        )
    }
}

class CloudStub {
    val users = ArrayList<User>()
    val tokens = HashMap<String, User>()
    val matches = LinkedHashMap<Long, CloudMatch>()

    fun issueToken(user: User) = UUID.randomUUID().toString().also { tokens[it] = user }
}

private val UPDATED_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

private fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull
private fun JsonObject.long(key: String) = (this[key] as? JsonPrimitive)?.longOrNull
private fun JsonObject.bool(key: String) = (this[key] as? JsonPrimitive)?.booleanOrNull

private suspend fun ApplicationCall.json(status: HttpStatusCode, body: JsonElement) =
    respondText(body.toString(), ContentType.Application.Json, status)

private suspend fun ApplicationCall.body() = Json.parseToJsonElement(receiveText()).jsonObject

fun startCloudStub(port: Int, wait: Boolean = false): ApplicationEngine {
    val stub = CloudStub()

    // The signed-in user of the bearer token, or a 401.
    suspend fun ApplicationCall.user(): User? {
        val token = request.headers["Authorization"]?.removePrefix("Bearer ")?.trim()
        return synchronized(stub) { stub.tokens[token] }
            ?: null.also { json(HttpStatusCode.Unauthorized, buildJsonObject { put("message", "Unauthenticated") }) }
    }

    // The match named in the path (after the token check), or a 404.
    suspend fun ApplicationCall.match(): CloudMatch? {
        user() ?: return null
        return synchronized(stub) { stub.matches[parameters["id"]?.toLongOrNull()] }
            ?: null.also { json(HttpStatusCode.NotFound, buildJsonObject { put("message", "Match not found") }) }
    }

    val ok = buildJsonObject { put("ok", true) }

    return embeddedServer(CIO, port = port, host = "127.0.0.1") {
        routing {
            post("/admin/users") {
                val b = call.body()
                val token = synchronized(stub) {
                    val user = User(stub.users.size + 1L, b.str("email")!!, b.str("password")!!, b.str("name") ?: "")
                    stub.users.add(user)
                    stub.issueToken(user)
                }
                call.json(HttpStatusCode.Created, buildJsonObject { put("token", token) })
            }
            // A match detail shaped like routes/ApiMatchDetail, with squads[].shooters[] and target_sets[].gongs[];
            // posting the same id again replaces the detail (e.g. to complete the match) and keeps the pushed rows.
            // Its updated_at is the time of the post, in one width so that the app's string comparison orders it.
            post("/admin/matches") {
                val detail = JsonObject(call.body() + ("updated_at" to JsonPrimitive(UPDATED_AT.format(Instant.now()))))
                val id = detail.long("id")!!
                synchronized(stub) { stub.matches.getOrPut(id) { CloudMatch(detail) }.detail = detail }
                call.json(HttpStatusCode.Created, buildJsonObject { put("id", id) })
            }
            post("/api/login") {
                val b = call.body()
                val result = synchronized(stub) {
                    stub.users.firstOrNull { it.email == b.str("email") && it.password == b.str("password") }
                        ?.let { it to stub.issueToken(it) }
                }
                if (result == null) {
                    call.json(HttpStatusCode.UnprocessableEntity, buildJsonObject {
                        put("message", "Unknown email or wrong password")
                        put("errors", buildJsonObject { put("email", JsonArray(listOf(JsonPrimitive("Unknown email or wrong password")))) })
                    })
                    return@post
                }
                val (user, token) = result
                call.json(HttpStatusCode.OK, buildJsonObject {
                    put("token", token)
                    put("user", buildJsonObject { put("id", user.id); put("name", user.name); put("email", user.email) })
                })
            }
            post("/api/auth/verify-password") {
                val user = call.user() ?: return@post
                val b = call.body()
                val matchId = b.long("match_id")
                when {
                    b.str("password") != user.password ->
                        call.json(HttpStatusCode.Unauthorized, buildJsonObject { put("message", "Incorrect password") })
                    matchId != null && synchronized(stub) { matchId !in stub.matches } ->
                        call.json(HttpStatusCode.NotFound, buildJsonObject { put("error", "Match not found") })
                    else -> call.json(HttpStatusCode.OK, ok)
                }
            }
            get("/api/matches") {
                call.user() ?: return@get
                val all = call.request.queryParameters["include_completed"] == "1"
                val list = synchronized(stub) {
                    stub.matches.values.map { it.detail }.filter { all || it.str("status") != "completed" }
                        .map { d -> JsonObject(d.filterValues { it !is JsonArray }) }
                }
                call.json(HttpStatusCode.OK, buildJsonObject { put("data", JsonArray(list)) })
            }
            get("/api/matches/{id}") {
                val match = call.match() ?: return@get
                call.json(HttpStatusCode.OK, buildJsonObject { put("data", synchronized(stub) { match.detail }) })
            }
            // Scores and stage times share this path (§1.1 C5, C6).
            post("/api/matches/{id}/scores") {
                val match = call.match() ?: return@post
                val b = call.body()
                synchronized(stub) {
                    for (kind in listOf("scores", "stage_times")) {
                        (b[kind] as? JsonArray).orEmpty().forEach { match.put(kind, it.jsonObject) }
                    }
                }
                call.json(HttpStatusCode.OK, ok)
            }
            post("/api/matches/{id}/elr-shots") {
                val match = call.match() ?: return@post
                val shots = call.body()["shots"] as? JsonArray
                synchronized(stub) { shots.orEmpty().forEach { match.put("elr_shots", it.jsonObject) } }
                call.json(HttpStatusCode.OK, ok)
            }
            // A PRS stage sheet: its shots become prs_shots by gong number, its time a stage time.
            post("/api/matches/{id}/stages/{stage}/score") {
                val match = call.match() ?: return@post
                val b = call.body()
                val stage = call.parameters["stage"]!!.toLong()
                val device = call.request.headers["X-Device-Id"]
                val now = Instant.now().toString()
                synchronized(stub) {
                    (b["shots"] as? JsonArray).orEmpty().map { it.jsonObject }.forEach { shot ->
                        match.put("prs_shots", buildJsonObject {
                            put("shooter_id", b.long("shooter_id"))
                            put("stage_id", stage)
                            put("shot_number", shot.long("gong_number"))
                            put("result", if (shot.bool("not_taken") == true) "not_taken" else "hit")
                            put("device_id", device)
                            put("recorded_at", now)
                        })
                    }
                    b["raw_time_seconds"]?.let { time ->
                        match.put("stage_times", buildJsonObject {
                            put("shooter_id", b.long("shooter_id"))
                            put("target_set_id", stage)
                            put("time_seconds", time)
                            put("device_id", device)
                            put("recorded_at", now)
                        })
                    }
                }
                call.json(HttpStatusCode.OK, ok)
            }
            post("/api/matches/{id}/correction-logs") {
                val match = call.match() ?: return@post
                val logs = call.body()["logs"] as? JsonArray
                synchronized(stub) { match.correctionLogs.addAll(logs.orEmpty()) }
                call.json(HttpStatusCode.OK, buildJsonObject { put("stored", logs.orEmpty().size) })
            }
            // A completed match is locked (423); a shooter outside the roster is a 404.
            post("/api/matches/{id}/side-bet/toggle/{shooter}") {
                val match = call.match() ?: return@post
                val shooter = call.parameters["shooter"]?.toLongOrNull()
                val inPot = call.body().bool("in") ?: false
                val status = synchronized(stub) {
                    when {
                        match.detail.str("status") == "completed" -> HttpStatusCode.Locked
                        match.shooters.none { it.long("id") == shooter } -> HttpStatusCode.NotFound
                        else -> HttpStatusCode.OK.also { match.inPot[shooter!!] = inPot }
                    }
                }
                call.json(status, buildJsonObject { put("in_pot", inPot) })
            }
            get("/api/matches/{id}/side-bet/buy-ins") {
                val match = call.match() ?: return@get
                val body = synchronized(stub) {
                    buildJsonObject {
                        put("enabled", match.detail.bool("side_bet_enabled") ?: false)
                        put("shooters", JsonArray(match.shooters.map { s ->
                            buildJsonObject { put("id", s.long("id")); put("in_pot", match.inPot[s.long("id")] ?: false) }
                        }))
                    }
                }
                call.json(HttpStatusCode.OK, body)
            }
            // How many rows of each kind the match holds (the app's sync check); a PRS sheet's shots taken are scores.
            get("/api/matches/{id}/stats") {
                val match = call.match() ?: return@get
                val body = synchronized(stub) {
                    fun count(kind: String) = match.rows[kind].orEmpty().size
                    buildJsonObject {
                        put("scores", count("scores") + match.rows["prs_shots"].orEmpty().values.count { it.data.str("result") != "not_taken" })
                        put("stage_times", count("stage_times"))
                        put("elr_shots", count("elr_shots"))
                    }
                }
                call.json(HttpStatusCode.OK, body)
            }
            // Rows stored or changed since `since`, the full roster, and the server's clock as the next `since`.
            get("/api/matches/{id}/scores/sync") {
                val match = call.match() ?: return@get
                val since = call.request.queryParameters["since"]?.let { runCatching { Instant.parse(it) }.getOrNull() }
                    ?: Instant.EPOCH
                val body = synchronized(stub) {
                    buildJsonObject {
                        put("server_time", Instant.now().toString())
                        put("side_bet_enabled", match.detail.bool("side_bet_enabled") ?: false)
                        put("royal_flush_enabled", match.detail.bool("royal_flush_enabled") ?: false)
                        put("squads", JsonArray(match.squads.map { JsonObject(it - "shooters") }))
                        put("shooters", JsonArray(match.shooters))
                        for (kind in CloudMatch.KEYS.keys) put(kind, match.since(kind, since))
                    }
                }
                call.json(HttpStatusCode.OK, body)
            }
        }
    }.start(wait = wait)
}

fun main() {
    startCloudStub(System.getProperty("port")?.toInt() ?: 9090, wait = true)
}
