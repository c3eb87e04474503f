package za.co.cydanix.server.sync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import unnamed.Match
import unnamed.SideBetBuyIn
import za.co.cydanix.server.db.AppDatabase

public class CloudSyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * Pulls the side-bet buy-ins of every match that has a remote id and mirrors the
     * shooters marked "in_pot" into the local side-bet table.
     */
    public suspend fun pullSideBetBuyIns(
        database: AppDatabase,
        client: HttpClient,
        baseUrl: String,
        token: String,
        matches: List<Match>,
    ) {
        for (match in matches) {
            val remoteId = match.remoteId ?: continue

            val response =
                try {
                    client.get("$baseUrl/api/matches/$remoteId/side-bet/buy-ins") {
                        bearerAuth(token)
                    }
                } catch (e: Exception) {
                    Log.w("CloudSync", "Side-bet pull failed (network) for $remoteId: ${e.message}")
                    // A network failure skips only this match; the other matches are still pulled.
                    continue
                }

            if (response.status == HttpStatusCode.Unauthorized) {
                Log.w("CloudSync", "Auth token rejected (401) \u2014 skipping side-bet pull")
                // Returns instead of continuing: every match uses the same token, so the remaining
                // matches are skipped too.
                return
            }
            if (!response.status.isSuccess()) continue

            val root = Json.parseToJsonElement(response.bodyAsText()) as? JsonObject ?: continue
            val shooters = root["shooters"] as? JsonArray ?: continue
            val enabled = root["enabled"]?.jsonPrimitive?.booleanOrNull ?: false
            // A missing or non-boolean "enabled" counts as false, and the match is skipped with
            // its local buy-ins left unchanged.
            if (!enabled) continue

            // Remote shooter id -> local shooter id
            val remoteToLocal =
                database
                    .matchShooterDao()
                    .getShooters(match.id)
                    .mapNotNull { shooter -> shooter.remoteId?.let { it.toLong() to shooter.id } }
                    .toMap()

            // Buy-ins listed here are never added or removed by the pull
            val lockedShooterIds =
                database
                    .sideBetDao()
                    .getLockedBuyIns(match.id)
                    .map { it.shooterId }
                    .toSet()

            // Keeps response order and drops duplicate shooter ids, so each shooter is inserted or
            // refreshed once.
            val wantedShooterIds = LinkedHashSet<Long>()
            for (element in shooters) {
                val shooter = element as? JsonObject ?: continue
                val shooterRemoteId = shooter["id"]?.jsonPrimitive?.longOrNull ?: continue
                val inPot = shooter["in_pot"]?.jsonPrimitive?.booleanOrNull ?: false
                // Remote shooters with no local match shooter are ignored.
                val localId = remoteToLocal[shooterRemoteId] ?: continue
                if (localId !in lockedShooterIds && inPot) {
                    wantedShooterIds.add(localId)
                }
            }

            val existing = database.sideBetDao().getBuyIns(match.id)
            // One timestamp per match, so all rows written here share it.
            val now = System.currentTimeMillis()
            for (buyIn in existing) {
                // Only unlocked rows are removed, so a shooter no longer in the pot loses the row
                // while locked rows stay.
                if (buyIn.shooterId !in lockedShooterIds && buyIn.shooterId !in wantedShooterIds) {
                    database.sideBetDao().deleteBuyIn(match.id, buyIn.shooterId)
                }
            }

            // This snapshot is taken before the deletes, which is fine because deleted shooters
            // are never in wantedShooterIds.
            val existingShooterIds = existing.map { it.shooterId }.toSet()
            for (shooterId in wantedShooterIds) {
                if (shooterId !in existingShooterIds) {
                    database.sideBetDao().insertBuyIn(SideBetBuyIn(match.id, shooterId, now, now, 1))
                } else {
                    database.sideBetDao().refreshBuyIn(match.id, shooterId, now)
                }
            }
        }
    }
}
