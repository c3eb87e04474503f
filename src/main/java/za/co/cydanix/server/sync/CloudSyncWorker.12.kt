package za.co.cydanix.server.sync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import za.co.cydanix.server.db.AppDatabase

class CloudSyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    suspend fun syncSideBetToggles(
        db: AppDatabase, httpClient: HttpClient, baseUrl: String, token: String,
        matchIdMap: Map<Long, Long>
    ) {
        val matchDao = db.matchDao()
        val queued = matchDao.getPendingSideBetSyncs()

        if (queued.isEmpty()) return

        for (entry in queued) {
            // Entries whose match or shooter has no remote id yet are skipped but not deleted, so
            // a later pass can send them once ids exist.
            val remoteMatchId = matchIdMap[entry.matchId] ?: continue
            val shooterDao = db.shooterDao()
            val shooter = shooterDao.findById(entry.shooterId) ?: continue
            val remoteShooterId = shooter.cloudId ?: continue

            val toggleBody = buildJsonObject {
                put("in", entry.inBet)
            }

            val resp = try {
                httpClient.post("$baseUrl/api/matches/$remoteMatchId/side-bet/toggle/$remoteShooterId") {
                    contentType(ContentType.Application.Json)
                    bearerAuth(token)
                    setBody(toggleBody)
                }
            } catch (e: Exception) {
                Log.w("CloudSync", "Side-bet toggle push failed (network): ${e.message}")
                continue
            }

            // A rejected token would fail every remaining entry too, so the whole pass stops and
            // all unsent toggles stay queued.
            if (resp.status == io.ktor.http.HttpStatusCode.Unauthorized) {
                Log.w("CloudSync", "Auth token rejected (401) — skipping side-bet sync")
                return
            }

            if (resp.status.isSuccess()) {
                matchDao.deleteSideBetSync(entry.id)
                val now = System.currentTimeMillis()
                matchDao.markSideBetSynced(entry.matchId, entry.shooterId, now)
                Log.d("CloudSync", "Side-bet toggle pushed: match=$remoteMatchId shooter=$remoteShooterId in=${entry.inBet}")
            } else if (resp.status == io.ktor.http.HttpStatusCode.Locked) {
                Log.i("CloudSync", "Side-bet toggle locked (match completed) — leaving in queue for retry after reopen")
            } else {
                // A failed body read only affects the log line, which then shows an empty body.
                val errBody = try { resp.bodyAsText() } catch (_: Exception) { "" }
                Log.w("CloudSync", "Side-bet toggle FAILED match=$remoteMatchId shooter=$remoteShooterId HTTP=${resp.status} body=$errBody")
                // Client errors will not succeed on retry, so the queued toggle is dropped
                if (resp.status.value in 400..499) {
                    matchDao.deleteSideBetSync(entry.id)
                }
            }
        }
    }
}
