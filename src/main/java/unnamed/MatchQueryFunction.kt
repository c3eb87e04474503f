/*
 * Runs one fixed job on an argument, chosen by the caseIndex given at construction. Most query
 * branches cast the argument to SqlConnection, prepare a SELECT and turn every returned row into a
 * Match or SideBetSyncEntry. The other listed branches ignore the argument and return null or
 * Unit. Every query follows the same order: prepare, resolve each column position by name once,
 * step through the rows building objects, and close the statement in a finally block whether
 * mapping succeeds or throws. Branches 25 to 27 call three private helpers for their mapping, and
 * the other query branches inline the same mapping. Calls share no state except the immutable
 * caseIndex.
 */
package unnamed

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.JsonElement

/**
 * Each instance does one fixed job, chosen by caseIndex: invoke runs the branch with that number.
 * Any index outside 0..28, negative ones included, falls through to the final branch, which
 * queries matches that have a hub server address. The HTTP client branches (in
 * MatchQueryFunction.2.kt) chain together by creating new instances with the next index.
 */
class MatchQueryFunction(val caseIndex: Int) : EffectHandle {

    /**
     * Returns every match whose status is not the literal 'completed', newest date first, as a new
     * ArrayList. A row whose status is NULL is left out, because in SQL the comparison NULL !=
     * 'completed' yields NULL rather than true. Such a row therefore appears neither here nor in
     * loadCompletedMatches, even though the row mapping below reads status as non-null text.
     */
    private fun loadIncompleteMatches(it: Any?): ArrayList<Match> {
        // The cast runs before the try block, so an argument of the wrong type throws before any
        // statement exists that would need closing.
        val db = it as SqlConnection
        // The statement is prepared outside the try. If prepare throws, nothing is left to close
        // and the exception goes straight to the caller.
        val statement = db.prepare("SELECT * FROM matches WHERE status != 'completed' ORDER BY date DESC")

        // The list is created before the try so it can be returned after the finally block. When
        // no row matches it stays empty, and the method returns an empty list, never null.
        val _result = ArrayList<Match>()
        // Everything from the column lookups to the last row runs inside this try, so any
        // exception in that span still reaches the finally block that closes the statement.
        try {
            // Each column position is looked up by name once, before the loop, and reused for
            // every row, so the mapping does not depend on the column order that SELECT *
            // produces. If any lookup throws, no row is read, the finally block still closes the
            // statement, and the exception reaches the caller.
            val _columnIndexOfId = CursorColumns.getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfName = CursorColumns.getColumnIndexOrThrow(statement, "name")
            val _columnIndexOfDate = CursorColumns.getColumnIndexOrThrow(statement, "date")
            val _columnIndexOfLocation = CursorColumns.getColumnIndexOrThrow(statement, "location")
            val _columnIndexOfStatus = CursorColumns.getColumnIndexOrThrow(statement, "status")
            val _columnIndexOfScoringType = CursorColumns.getColumnIndexOrThrow(statement, "scoring_type")
            val _columnIndexOfAlrhaClass = CursorColumns.getColumnIndexOrThrow(statement, "alrha_class")
            val _columnIndexOfSideBetEnabled = CursorColumns.getColumnIndexOrThrow(statement, "side_bet_enabled")
            val _columnIndexOfRoyalFlushEnabled = CursorColumns.getColumnIndexOrThrow(statement, "royal_flush_enabled")
            val _columnIndexOfConcurrentRelays = CursorColumns.getColumnIndexOrThrow(statement, "concurrent_relays")
            val _columnIndexOfElrDistanceBasedScoring = CursorColumns.getColumnIndexOrThrow(statement, "elr_distance_based_scoring")
            val _columnIndexOfElrEngagementMode = CursorColumns.getColumnIndexOrThrow(statement, "elr_engagement_mode")
            val _columnIndexOfElrTeamTimeLimitSeconds = CursorColumns.getColumnIndexOrThrow(statement, "elr_team_time_limit_seconds")
            val _columnIndexOfAlternateScoring = CursorColumns.getColumnIndexOrThrow(statement, "alternate_scoring")
            val _columnIndexOfNotes = CursorColumns.getColumnIndexOrThrow(statement, "notes")
            val _columnIndexOfCloudId = CursorColumns.getColumnIndexOrThrow(statement, "cloud_id")
            val _columnIndexOfHubRemoteMatchId = CursorColumns.getColumnIndexOrThrow(statement, "hub_remote_match_id")
            val _columnIndexOfHubServerIp = CursorColumns.getColumnIndexOrThrow(statement, "hub_server_ip")
            val _columnIndexOfSyncedAt = CursorColumns.getColumnIndexOrThrow(statement, "synced_at")
            val _columnIndexOfLastCloudPullAt = CursorColumns.getColumnIndexOrThrow(statement, "last_cloud_pull_at")
            val _columnIndexOfLastHubPullAt = CursorColumns.getColumnIndexOrThrow(statement, "last_hub_pull_at")
            val _columnIndexOfCloudUpdatedAt = CursorColumns.getColumnIndexOrThrow(statement, "cloud_updated_at")
            val _columnIndexOfCorrectionsPin = CursorColumns.getColumnIndexOrThrow(statement, "corrections_pin")
            val _columnIndexOfLastUsedMode = CursorColumns.getColumnIndexOrThrow(statement, "last_used_mode")
            // step advances to the next row and returns false once the rows run out. The body
            // therefore runs once per matching row, in query order, and the list keeps that order.
            while (statement.step()) {
                val _item: Match
                // The columns read without an isNull check are id, name, status, scoring_type,
                // elr_engagement_mode, the four flag columns and concurrent_relays. The mapping
                // treats them as always present, and only the guarded columns below can become
                // null in the Match.
                val _tmpId = statement.getLong(_columnIndexOfId)
                // name goes straight into a non-nullable String, so the mapping relies on the
                // column never holding NULL.
                val _tmpName = statement.getText(_columnIndexOfName)
                // Each nullable column follows the same pattern: test isNull first and store null,
                // otherwise read the typed value. A SQL NULL therefore becomes a Kotlin null
                // rather than whatever the getter would return for an empty cell.
                val _tmpDate: String?
                if (statement.isNull(_columnIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = statement.getText(_columnIndexOfDate)
                }
                val _tmpLocation: String?
                if (statement.isNull(_columnIndexOfLocation)) {
                    _tmpLocation = null
                } else {
                    _tmpLocation = statement.getText(_columnIndexOfLocation)
                }
                // status and scoring_type are both read as non-null text with no check, the same
                // as name.
                val _tmpStatus = statement.getText(_columnIndexOfStatus)
                val _tmpScoringType = statement.getText(_columnIndexOfScoringType)
                val _tmpAlrhaClass: String?
                if (statement.isNull(_columnIndexOfAlrhaClass)) {
                    _tmpAlrhaClass = null
                } else {
                    _tmpAlrhaClass = statement.getText(_columnIndexOfAlrhaClass)
                }
                // Integer flags become booleans in two steps: the stored long is narrowed to Int,
                // then compared with zero. A stored 1 gives true and 0 gives false, and any other
                // value such as 2 or -1 also gives true. toInt keeps only the low 32 bits, so the
                // zero test looks at those bits alone.
                val _tmp: Int
                _tmp = statement.getLong(_columnIndexOfSideBetEnabled).toInt()
                val _tmpSideBetEnabled: Boolean
                _tmpSideBetEnabled = _tmp != 0
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_columnIndexOfRoyalFlushEnabled).toInt()
                val _tmpRoyalFlushEnabled: Boolean
                _tmpRoyalFlushEnabled = _tmp_1 != 0
                // concurrent_relays is narrowed from long to Int with no range check. A stored 3
                // arrives as 3, and the value is never null in the Match.
                val _tmpConcurrentRelays: Int
                _tmpConcurrentRelays = statement.getLong(_columnIndexOfConcurrentRelays).toInt()
                val _tmp_2: Int
                _tmp_2 = statement.getLong(_columnIndexOfElrDistanceBasedScoring).toInt()
                val _tmpElrDistanceBasedScoring: Boolean
                _tmpElrDistanceBasedScoring = _tmp_2 != 0
                // elr_engagement_mode is another column read without an isNull guard, unlike the
                // time limit that follows it.
                val _tmpElrEngagementMode = statement.getText(_columnIndexOfElrEngagementMode)
                // This column is both nullable and narrowed. NULL stays null, while a stored 90
                // becomes the Int 90.
                val _tmpElrTeamTimeLimitSeconds: Int?
                if (statement.isNull(_columnIndexOfElrTeamTimeLimitSeconds)) {
                    _tmpElrTeamTimeLimitSeconds = null
                } else {
                    _tmpElrTeamTimeLimitSeconds = statement.getLong(_columnIndexOfElrTeamTimeLimitSeconds).toInt()
                }
                // alternate_scoring uses the same zero test as the other flags, so only a stored
                // zero yields false.
                val _tmp_3: Int
                _tmp_3 = statement.getLong(_columnIndexOfAlternateScoring).toInt()
                val _tmpAlternateScoring: Boolean
                _tmpAlternateScoring = _tmp_3 != 0
                val _tmpNotes: String?
                if (statement.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null
                } else {
                    _tmpNotes = statement.getText(_columnIndexOfNotes)
                }
                // cloud_id and hub_remote_match_id stay Long, unlike the narrowed Int columns, so
                // no bits are dropped. NULL maps to null.
                val _tmpCloudId: Long?
                if (statement.isNull(_columnIndexOfCloudId)) {
                    _tmpCloudId = null
                } else {
                    _tmpCloudId = statement.getLong(_columnIndexOfCloudId)
                }
                val _tmpHubRemoteMatchId: Long?
                if (statement.isNull(_columnIndexOfHubRemoteMatchId)) {
                    _tmpHubRemoteMatchId = null
                } else {
                    _tmpHubRemoteMatchId = statement.getLong(_columnIndexOfHubRemoteMatchId)
                }
                // hub_server_ip is kept as text exactly as stored, and NULL maps to null. The
                // fallback branch of invoke selects on this same column.
                val _tmpHubServerIp: String?
                if (statement.isNull(_columnIndexOfHubServerIp)) {
                    _tmpHubServerIp = null
                } else {
                    _tmpHubServerIp = statement.getText(_columnIndexOfHubServerIp)
                }
                // synced_at, last_cloud_pull_at, last_hub_pull_at and cloud_updated_at are all
                // carried as nullable text, not parsed, so any format checking happens outside
                // this mapping.
                val _tmpSyncedAt: String?
                if (statement.isNull(_columnIndexOfSyncedAt)) {
                    _tmpSyncedAt = null
                } else {
                    _tmpSyncedAt = statement.getText(_columnIndexOfSyncedAt)
                }
                val _tmpLastCloudPullAt: String?
                if (statement.isNull(_columnIndexOfLastCloudPullAt)) {
                    _tmpLastCloudPullAt = null
                } else {
                    _tmpLastCloudPullAt = statement.getText(_columnIndexOfLastCloudPullAt)
                }
                val _tmpLastHubPullAt: String?
                if (statement.isNull(_columnIndexOfLastHubPullAt)) {
                    _tmpLastHubPullAt = null
                } else {
                    _tmpLastHubPullAt = statement.getText(_columnIndexOfLastHubPullAt)
                }
                val _tmpCloudUpdatedAt: String?
                if (statement.isNull(_columnIndexOfCloudUpdatedAt)) {
                    _tmpCloudUpdatedAt = null
                } else {
                    _tmpCloudUpdatedAt = statement.getText(_columnIndexOfCloudUpdatedAt)
                }
                // corrections_pin and last_used_mode are the last two nullable text columns and
                // take the same isNull path as the others.
                val _tmpCorrectionsPin: String?
                if (statement.isNull(_columnIndexOfCorrectionsPin)) {
                    _tmpCorrectionsPin = null
                } else {
                    _tmpCorrectionsPin = statement.getText(_columnIndexOfCorrectionsPin)
                }
                val _tmpLastUsedMode: String?
                if (statement.isNull(_columnIndexOfLastUsedMode)) {
                    _tmpLastUsedMode = null
                } else {
                    _tmpLastUsedMode = statement.getText(_columnIndexOfLastUsedMode)
                }
                // Match is built positionally from 24 values, so this argument order must match
                // the order of the Match constructor's parameters. Several neighbours share a
                // type, such as the run of String? values from synced_at to cloud_updated_at.
                // Swapping two of them would compile and silently put one value in the other's
                // field.
                _item = Match(_tmpId,_tmpName,_tmpDate,_tmpLocation,_tmpStatus,_tmpScoringType,_tmpAlrhaClass,_tmpSideBetEnabled,_tmpRoyalFlushEnabled,_tmpConcurrentRelays,_tmpElrDistanceBasedScoring,_tmpElrEngagementMode,_tmpElrTeamTimeLimitSeconds,_tmpAlternateScoring,_tmpNotes,_tmpCloudId,_tmpHubRemoteMatchId,_tmpHubServerIp,_tmpSyncedAt,_tmpLastCloudPullAt,_tmpLastHubPullAt,_tmpCloudUpdatedAt,_tmpCorrectionsPin,_tmpLastUsedMode)
                // Items are appended in row order, so the list follows the ORDER BY date DESC of
                // the query.
                _result.add(_item)
            }
        } finally {
            // Closing in finally releases the statement whether the loop finished or a read or
            // constructor call threw. Any exception still propagates after the close.
            statement.close()
        }
        // The list is returned only after the statement has been closed, and the caller owns the
        // list and its Match objects from then on.
        return _result
    }

    /**
     * Uses the same row mapping as loadIncompleteMatches, but selects only rows whose status
     * equals 'completed' and caps the result at five. With eight completed matches, the five with
     * the greatest date values come back in descending date order and the other three are dropped.
     * With two, both come back, and with none the list is empty.
     */
    private fun loadCompletedMatches(it: Any?): ArrayList<Match> {
        val db = it as SqlConnection
        // LIMIT is applied after ORDER BY, so it keeps the five newest by date rather than any
        // five. Rows tied on date may fall on either side of the cut.
        val statement = db.prepare("SELECT * FROM matches WHERE status = 'completed' ORDER BY date DESC LIMIT 5")

        // As in the first helper, the list exists before the try and is empty, not null, when no
        // completed match exists.
        val _result = ArrayList<Match>()
        try {
            // Every index is resolved before the first step, so a failed lookup throws before any
            // Match is built, and the finally block still closes the statement.
            val _columnIndexOfId = CursorColumns.getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfName = CursorColumns.getColumnIndexOrThrow(statement, "name")
            val _columnIndexOfDate = CursorColumns.getColumnIndexOrThrow(statement, "date")
            val _columnIndexOfLocation = CursorColumns.getColumnIndexOrThrow(statement, "location")
            val _columnIndexOfStatus = CursorColumns.getColumnIndexOrThrow(statement, "status")
            val _columnIndexOfScoringType = CursorColumns.getColumnIndexOrThrow(statement, "scoring_type")
            val _columnIndexOfAlrhaClass = CursorColumns.getColumnIndexOrThrow(statement, "alrha_class")
            val _columnIndexOfSideBetEnabled = CursorColumns.getColumnIndexOrThrow(statement, "side_bet_enabled")
            val _columnIndexOfRoyalFlushEnabled = CursorColumns.getColumnIndexOrThrow(statement, "royal_flush_enabled")
            val _columnIndexOfConcurrentRelays = CursorColumns.getColumnIndexOrThrow(statement, "concurrent_relays")
            val _columnIndexOfElrDistanceBasedScoring = CursorColumns.getColumnIndexOrThrow(statement, "elr_distance_based_scoring")
            val _columnIndexOfElrEngagementMode = CursorColumns.getColumnIndexOrThrow(statement, "elr_engagement_mode")
            val _columnIndexOfElrTeamTimeLimitSeconds = CursorColumns.getColumnIndexOrThrow(statement, "elr_team_time_limit_seconds")
            val _columnIndexOfAlternateScoring = CursorColumns.getColumnIndexOrThrow(statement, "alternate_scoring")
            val _columnIndexOfNotes = CursorColumns.getColumnIndexOrThrow(statement, "notes")
            val _columnIndexOfCloudId = CursorColumns.getColumnIndexOrThrow(statement, "cloud_id")
            val _columnIndexOfHubRemoteMatchId = CursorColumns.getColumnIndexOrThrow(statement, "hub_remote_match_id")
            val _columnIndexOfHubServerIp = CursorColumns.getColumnIndexOrThrow(statement, "hub_server_ip")
            val _columnIndexOfSyncedAt = CursorColumns.getColumnIndexOrThrow(statement, "synced_at")
            val _columnIndexOfLastCloudPullAt = CursorColumns.getColumnIndexOrThrow(statement, "last_cloud_pull_at")
            val _columnIndexOfLastHubPullAt = CursorColumns.getColumnIndexOrThrow(statement, "last_hub_pull_at")
            val _columnIndexOfCloudUpdatedAt = CursorColumns.getColumnIndexOrThrow(statement, "cloud_updated_at")
            val _columnIndexOfCorrectionsPin = CursorColumns.getColumnIndexOrThrow(statement, "corrections_pin")
            val _columnIndexOfLastUsedMode = CursorColumns.getColumnIndexOrThrow(statement, "last_used_mode")
            // Given the LIMIT, this loop runs at most five times.
            while (statement.step()) {
                val _item: Match
                val _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpName = statement.getText(_columnIndexOfName)
                val _tmpDate: String?
                if (statement.isNull(_columnIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = statement.getText(_columnIndexOfDate)
                }
                val _tmpLocation: String?
                if (statement.isNull(_columnIndexOfLocation)) {
                    _tmpLocation = null
                } else {
                    _tmpLocation = statement.getText(_columnIndexOfLocation)
                }
                // Given the WHERE clause, status is 'completed' for every row read here.
                val _tmpStatus = statement.getText(_columnIndexOfStatus)
                val _tmpScoringType = statement.getText(_columnIndexOfScoringType)
                val _tmpAlrhaClass: String?
                if (statement.isNull(_columnIndexOfAlrhaClass)) {
                    _tmpAlrhaClass = null
                } else {
                    _tmpAlrhaClass = statement.getText(_columnIndexOfAlrhaClass)
                }
                // Same flag conversion as loadIncompleteMatches: a non-zero low 32 bits gives
                // true.
                val _tmp: Int
                _tmp = statement.getLong(_columnIndexOfSideBetEnabled).toInt()
                val _tmpSideBetEnabled: Boolean
                _tmpSideBetEnabled = _tmp != 0
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_columnIndexOfRoyalFlushEnabled).toInt()
                val _tmpRoyalFlushEnabled: Boolean
                _tmpRoyalFlushEnabled = _tmp_1 != 0
                val _tmpConcurrentRelays: Int
                _tmpConcurrentRelays = statement.getLong(_columnIndexOfConcurrentRelays).toInt()
                val _tmp_2: Int
                _tmp_2 = statement.getLong(_columnIndexOfElrDistanceBasedScoring).toInt()
                val _tmpElrDistanceBasedScoring: Boolean
                _tmpElrDistanceBasedScoring = _tmp_2 != 0
                val _tmpElrEngagementMode = statement.getText(_columnIndexOfElrEngagementMode)
                val _tmpElrTeamTimeLimitSeconds: Int?
                if (statement.isNull(_columnIndexOfElrTeamTimeLimitSeconds)) {
                    _tmpElrTeamTimeLimitSeconds = null
                } else {
                    _tmpElrTeamTimeLimitSeconds = statement.getLong(_columnIndexOfElrTeamTimeLimitSeconds).toInt()
                }
                val _tmp_3: Int
                _tmp_3 = statement.getLong(_columnIndexOfAlternateScoring).toInt()
                val _tmpAlternateScoring: Boolean
                _tmpAlternateScoring = _tmp_3 != 0
                val _tmpNotes: String?
                if (statement.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null
                } else {
                    _tmpNotes = statement.getText(_columnIndexOfNotes)
                }
                // cloud_id may still be NULL here, since this query filters only on status.
                val _tmpCloudId: Long?
                if (statement.isNull(_columnIndexOfCloudId)) {
                    _tmpCloudId = null
                } else {
                    _tmpCloudId = statement.getLong(_columnIndexOfCloudId)
                }
                val _tmpHubRemoteMatchId: Long?
                if (statement.isNull(_columnIndexOfHubRemoteMatchId)) {
                    _tmpHubRemoteMatchId = null
                } else {
                    _tmpHubRemoteMatchId = statement.getLong(_columnIndexOfHubRemoteMatchId)
                }
                val _tmpHubServerIp: String?
                if (statement.isNull(_columnIndexOfHubServerIp)) {
                    _tmpHubServerIp = null
                } else {
                    _tmpHubServerIp = statement.getText(_columnIndexOfHubServerIp)
                }
                val _tmpSyncedAt: String?
                if (statement.isNull(_columnIndexOfSyncedAt)) {
                    _tmpSyncedAt = null
                } else {
                    _tmpSyncedAt = statement.getText(_columnIndexOfSyncedAt)
                }
                val _tmpLastCloudPullAt: String?
                if (statement.isNull(_columnIndexOfLastCloudPullAt)) {
                    _tmpLastCloudPullAt = null
                } else {
                    _tmpLastCloudPullAt = statement.getText(_columnIndexOfLastCloudPullAt)
                }
                val _tmpLastHubPullAt: String?
                if (statement.isNull(_columnIndexOfLastHubPullAt)) {
                    _tmpLastHubPullAt = null
                } else {
                    _tmpLastHubPullAt = statement.getText(_columnIndexOfLastHubPullAt)
                }
                val _tmpCloudUpdatedAt: String?
                if (statement.isNull(_columnIndexOfCloudUpdatedAt)) {
                    _tmpCloudUpdatedAt = null
                } else {
                    _tmpCloudUpdatedAt = statement.getText(_columnIndexOfCloudUpdatedAt)
                }
                val _tmpCorrectionsPin: String?
                if (statement.isNull(_columnIndexOfCorrectionsPin)) {
                    _tmpCorrectionsPin = null
                } else {
                    _tmpCorrectionsPin = statement.getText(_columnIndexOfCorrectionsPin)
                }
                val _tmpLastUsedMode: String?
                if (statement.isNull(_columnIndexOfLastUsedMode)) {
                    _tmpLastUsedMode = null
                } else {
                    _tmpLastUsedMode = statement.getText(_columnIndexOfLastUsedMode)
                }
                // Same positional order as the other Match calls in this class. A change to the
                // Match constructor has to be mirrored in all six copies of this call: the three
                // helpers, branches 23 and 24, and the fallback branch.
                _item = Match(_tmpId,_tmpName,_tmpDate,_tmpLocation,_tmpStatus,_tmpScoringType,_tmpAlrhaClass,_tmpSideBetEnabled,_tmpRoyalFlushEnabled,_tmpConcurrentRelays,_tmpElrDistanceBasedScoring,_tmpElrEngagementMode,_tmpElrTeamTimeLimitSeconds,_tmpAlternateScoring,_tmpNotes,_tmpCloudId,_tmpHubRemoteMatchId,_tmpHubServerIp,_tmpSyncedAt,_tmpLastCloudPullAt,_tmpLastHubPullAt,_tmpCloudUpdatedAt,_tmpCorrectionsPin,_tmpLastUsedMode)
                _result.add(_item)
            }
        } finally {
            // The statement is closed before the list returns, whether the loop finished or threw.
            statement.close()
        }
        return _result
    }

    /**
     * Returns every match that has a cloud_id. The query has no ORDER BY, so the row order is
     * whatever the database yields, and callers should not rely on it.
     */
    private fun loadSyncedMatches(it: Any?): ArrayList<Match> {
        val db = it as SqlConnection
        // IS NOT NULL is the only filter and status is not considered, so completed and unfinished
        // matches both appear.
        val statement = db.prepare("SELECT * FROM matches WHERE cloud_id IS NOT NULL")

        // The list is empty rather than null when no match carries a cloud_id.
        val _result = ArrayList<Match>()
        try {
            // The lookups are the same as in the other two helpers, so a change to the matches
            // table's column names has to be made in every copy.
            val _columnIndexOfId = CursorColumns.getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfName = CursorColumns.getColumnIndexOrThrow(statement, "name")
            val _columnIndexOfDate = CursorColumns.getColumnIndexOrThrow(statement, "date")
            val _columnIndexOfLocation = CursorColumns.getColumnIndexOrThrow(statement, "location")
            val _columnIndexOfStatus = CursorColumns.getColumnIndexOrThrow(statement, "status")
            val _columnIndexOfScoringType = CursorColumns.getColumnIndexOrThrow(statement, "scoring_type")
            val _columnIndexOfAlrhaClass = CursorColumns.getColumnIndexOrThrow(statement, "alrha_class")
            val _columnIndexOfSideBetEnabled = CursorColumns.getColumnIndexOrThrow(statement, "side_bet_enabled")
            val _columnIndexOfRoyalFlushEnabled = CursorColumns.getColumnIndexOrThrow(statement, "royal_flush_enabled")
            val _columnIndexOfConcurrentRelays = CursorColumns.getColumnIndexOrThrow(statement, "concurrent_relays")
            val _columnIndexOfElrDistanceBasedScoring = CursorColumns.getColumnIndexOrThrow(statement, "elr_distance_based_scoring")
            val _columnIndexOfElrEngagementMode = CursorColumns.getColumnIndexOrThrow(statement, "elr_engagement_mode")
            val _columnIndexOfElrTeamTimeLimitSeconds = CursorColumns.getColumnIndexOrThrow(statement, "elr_team_time_limit_seconds")
            val _columnIndexOfAlternateScoring = CursorColumns.getColumnIndexOrThrow(statement, "alternate_scoring")
            val _columnIndexOfNotes = CursorColumns.getColumnIndexOrThrow(statement, "notes")
            val _columnIndexOfCloudId = CursorColumns.getColumnIndexOrThrow(statement, "cloud_id")
            val _columnIndexOfHubRemoteMatchId = CursorColumns.getColumnIndexOrThrow(statement, "hub_remote_match_id")
            val _columnIndexOfHubServerIp = CursorColumns.getColumnIndexOrThrow(statement, "hub_server_ip")
            val _columnIndexOfSyncedAt = CursorColumns.getColumnIndexOrThrow(statement, "synced_at")
            val _columnIndexOfLastCloudPullAt = CursorColumns.getColumnIndexOrThrow(statement, "last_cloud_pull_at")
            val _columnIndexOfLastHubPullAt = CursorColumns.getColumnIndexOrThrow(statement, "last_hub_pull_at")
            val _columnIndexOfCloudUpdatedAt = CursorColumns.getColumnIndexOrThrow(statement, "cloud_updated_at")
            val _columnIndexOfCorrectionsPin = CursorColumns.getColumnIndexOrThrow(statement, "corrections_pin")
            val _columnIndexOfLastUsedMode = CursorColumns.getColumnIndexOrThrow(statement, "last_used_mode")
            // There is one Match per cloud-linked row, and the count has no cap, unlike
            // loadCompletedMatches.
            while (statement.step()) {
                val _item: Match
                val _tmpId = statement.getLong(_columnIndexOfId)
                val _tmpName = statement.getText(_columnIndexOfName)
                val _tmpDate: String?
                if (statement.isNull(_columnIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = statement.getText(_columnIndexOfDate)
                }
                val _tmpLocation: String?
                if (statement.isNull(_columnIndexOfLocation)) {
                    _tmpLocation = null
                } else {
                    _tmpLocation = statement.getText(_columnIndexOfLocation)
                }
                val _tmpStatus = statement.getText(_columnIndexOfStatus)
                val _tmpScoringType = statement.getText(_columnIndexOfScoringType)
                val _tmpAlrhaClass: String?
                if (statement.isNull(_columnIndexOfAlrhaClass)) {
                    _tmpAlrhaClass = null
                } else {
                    _tmpAlrhaClass = statement.getText(_columnIndexOfAlrhaClass)
                }
                val _tmp: Int
                _tmp = statement.getLong(_columnIndexOfSideBetEnabled).toInt()
                val _tmpSideBetEnabled: Boolean
                _tmpSideBetEnabled = _tmp != 0
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_columnIndexOfRoyalFlushEnabled).toInt()
                val _tmpRoyalFlushEnabled: Boolean
                _tmpRoyalFlushEnabled = _tmp_1 != 0
                val _tmpConcurrentRelays: Int
                _tmpConcurrentRelays = statement.getLong(_columnIndexOfConcurrentRelays).toInt()
                val _tmp_2: Int
                _tmp_2 = statement.getLong(_columnIndexOfElrDistanceBasedScoring).toInt()
                val _tmpElrDistanceBasedScoring: Boolean
                _tmpElrDistanceBasedScoring = _tmp_2 != 0
                val _tmpElrEngagementMode = statement.getText(_columnIndexOfElrEngagementMode)
                val _tmpElrTeamTimeLimitSeconds: Int?
                if (statement.isNull(_columnIndexOfElrTeamTimeLimitSeconds)) {
                    _tmpElrTeamTimeLimitSeconds = null
                } else {
                    _tmpElrTeamTimeLimitSeconds = statement.getLong(_columnIndexOfElrTeamTimeLimitSeconds).toInt()
                }
                val _tmp_3: Int
                _tmp_3 = statement.getLong(_columnIndexOfAlternateScoring).toInt()
                val _tmpAlternateScoring: Boolean
                _tmpAlternateScoring = _tmp_3 != 0
                val _tmpNotes: String?
                if (statement.isNull(_columnIndexOfNotes)) {
                    _tmpNotes = null
                } else {
                    _tmpNotes = statement.getText(_columnIndexOfNotes)
                }
                // Given the WHERE clause, the isNull test on cloud_id takes the non-null path for
                // every row returned, so each Match from this method carries a non-null cloudId.
                val _tmpCloudId: Long?
                if (statement.isNull(_columnIndexOfCloudId)) {
                    _tmpCloudId = null
                } else {
                    _tmpCloudId = statement.getLong(_columnIndexOfCloudId)
                }
                val _tmpHubRemoteMatchId: Long?
                if (statement.isNull(_columnIndexOfHubRemoteMatchId)) {
                    _tmpHubRemoteMatchId = null
                } else {
                    _tmpHubRemoteMatchId = statement.getLong(_columnIndexOfHubRemoteMatchId)
                }
                // hub_server_ip may be null here, since this query ignores it.
                val _tmpHubServerIp: String?
                if (statement.isNull(_columnIndexOfHubServerIp)) {
                    _tmpHubServerIp = null
                } else {
                    _tmpHubServerIp = statement.getText(_columnIndexOfHubServerIp)
                }
                val _tmpSyncedAt: String?
                if (statement.isNull(_columnIndexOfSyncedAt)) {
                    _tmpSyncedAt = null
                } else {
                    _tmpSyncedAt = statement.getText(_columnIndexOfSyncedAt)
                }
                val _tmpLastCloudPullAt: String?
                if (statement.isNull(_columnIndexOfLastCloudPullAt)) {
                    _tmpLastCloudPullAt = null
                } else {
                    _tmpLastCloudPullAt = statement.getText(_columnIndexOfLastCloudPullAt)
                }
                val _tmpLastHubPullAt: String?
                if (statement.isNull(_columnIndexOfLastHubPullAt)) {
                    _tmpLastHubPullAt = null
                } else {
                    _tmpLastHubPullAt = statement.getText(_columnIndexOfLastHubPullAt)
                }
                val _tmpCloudUpdatedAt: String?
                if (statement.isNull(_columnIndexOfCloudUpdatedAt)) {
                    _tmpCloudUpdatedAt = null
                } else {
                    _tmpCloudUpdatedAt = statement.getText(_columnIndexOfCloudUpdatedAt)
                }
                val _tmpCorrectionsPin: String?
                if (statement.isNull(_columnIndexOfCorrectionsPin)) {
                    _tmpCorrectionsPin = null
                } else {
                    _tmpCorrectionsPin = statement.getText(_columnIndexOfCorrectionsPin)
                }
                val _tmpLastUsedMode: String?
                if (statement.isNull(_columnIndexOfLastUsedMode)) {
                    _tmpLastUsedMode = null
                } else {
                    _tmpLastUsedMode = statement.getText(_columnIndexOfLastUsedMode)
                }
                // Same positional 24-argument construction as the other copies, in the same order.
                _item = Match(_tmpId,_tmpName,_tmpDate,_tmpLocation,_tmpStatus,_tmpScoringType,_tmpAlrhaClass,_tmpSideBetEnabled,_tmpRoyalFlushEnabled,_tmpConcurrentRelays,_tmpElrDistanceBasedScoring,_tmpElrEngagementMode,_tmpElrTeamTimeLimitSeconds,_tmpAlternateScoring,_tmpNotes,_tmpCloudId,_tmpHubRemoteMatchId,_tmpHubServerIp,_tmpSyncedAt,_tmpLastCloudPullAt,_tmpLastHubPullAt,_tmpCloudUpdatedAt,_tmpCorrectionsPin,_tmpLastUsedMode)
                _result.add(_item)
            }
        } finally {
            // The statement is closed in finally before the list is returned or an exception
            // leaves the method.
            statement.close()
        }
        return _result
    }

    /**
     * The argument's expected type depends on the branch. Query branches (23 to 28 and the
     * fallback) take an SqlConnection; the client setup chains and branches 7, 8 and 11 are in
     * MatchQueryFunction.2.kt. A mismatched or null argument throws at the cast; it is never
     * turned into a null result.
     */
    override fun invoke(it: Any?): Any? = when (caseIndex) {
        // Branch 9 ignores the argument and returns null. No cast is made, so a null or mismatched
        // argument cannot throw here.
        9 -> null
        // Branch 10 returns Unit whatever the argument is, so its result differs from branch 9's
        // null.
        10 -> Unit

        // The secondary constructor (in MatchQueryFunction.2.kt) always selects this branch, so
        // such instances do nothing and return Unit.
        12 -> Unit

        // Branches 13 and 14, like 10, do no work and return Unit without reading the argument.
        13 -> Unit
        14 -> Unit

        // Branches 15 and 19 likewise return Unit and never touch the argument.
        15 -> Unit
        19 -> Unit

        // Branch 23 returns every match whose status is exactly 'active', newest date first, as a
        // MutableList. Its mapping repeats the helpers' mapping inline rather than calling one of
        // them.
        23 -> {
        // Rows whose status is anything other than 'active', including NULL, are excluded.
        val _sql: String = "SELECT * FROM matches WHERE status = 'active' ORDER BY date DESC"
        // The cast and prepare happen before the try, so a wrong argument or a failed prepare
        // throws with no statement left open.
        val _stmt: SqlStatement = (it as SqlConnection).prepare(_sql)
        // From here to the end of the loop, any failure still closes the statement through the
        // finally block below.
        try {
          // Positions are resolved by name once per call, before any row is stepped.
          val _columnIndexOfId: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfDate: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "date")
          val _columnIndexOfLocation: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "location")
          val _columnIndexOfStatus: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfScoringType: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "scoring_type")
          val _columnIndexOfAlrhaClass: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "alrha_class")
          val _columnIndexOfSideBetEnabled: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "side_bet_enabled")
          val _columnIndexOfRoyalFlushEnabled: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "royal_flush_enabled")
          val _columnIndexOfConcurrentRelays: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "concurrent_relays")
          val _columnIndexOfElrDistanceBasedScoring: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "elr_distance_based_scoring")
          val _columnIndexOfElrEngagementMode: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "elr_engagement_mode")
          val _columnIndexOfElrTeamTimeLimitSeconds: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "elr_team_time_limit_seconds")
          val _columnIndexOfAlternateScoring: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "alternate_scoring")
          val _columnIndexOfNotes: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "notes")
          val _columnIndexOfCloudId: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "cloud_id")
          val _columnIndexOfHubRemoteMatchId: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "hub_remote_match_id")
          val _columnIndexOfHubServerIp: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "hub_server_ip")
          val _columnIndexOfSyncedAt: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "synced_at")
          val _columnIndexOfLastCloudPullAt: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "last_cloud_pull_at")
          val _columnIndexOfLastHubPullAt: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "last_hub_pull_at")
          val _columnIndexOfCloudUpdatedAt: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "cloud_updated_at")
          val _columnIndexOfCorrectionsPin: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "corrections_pin")
          val _columnIndexOfLastUsedMode: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "last_used_mode")
          // The list is created after the lookups, inside the try. With no active match it stays
          // empty and is returned as such.
          val _result: MutableList<Match> = mutableListOf()
          // One Match per active row, appended in descending date order.
          while (_stmt.step()) {
            val _item: Match
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpDate: String?
            if (_stmt.isNull(_columnIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _stmt.getText(_columnIndexOfDate)
            }
            val _tmpLocation: String?
            if (_stmt.isNull(_columnIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _stmt.getText(_columnIndexOfLocation)
            }
            val _tmpStatus: String
            // Given the WHERE clause, the non-null status read here is 'active' for every row.
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
            val _tmpScoringType: String
            _tmpScoringType = _stmt.getText(_columnIndexOfScoringType)
            val _tmpAlrhaClass: String?
            if (_stmt.isNull(_columnIndexOfAlrhaClass)) {
              _tmpAlrhaClass = null
            } else {
              _tmpAlrhaClass = _stmt.getText(_columnIndexOfAlrhaClass)
            }
            val _tmp: Int
            // A stored 0 gives false and anything else gives true, after narrowing to Int.
            _tmp = _stmt.getLong(_columnIndexOfSideBetEnabled).toInt()
            val _tmpSideBetEnabled: Boolean
            _tmpSideBetEnabled = _tmp != 0
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfRoyalFlushEnabled).toInt()
            val _tmpRoyalFlushEnabled: Boolean
            _tmpRoyalFlushEnabled = _tmp_1 != 0
            val _tmpConcurrentRelays: Int
            _tmpConcurrentRelays = _stmt.getLong(_columnIndexOfConcurrentRelays).toInt()
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfElrDistanceBasedScoring).toInt()
            val _tmpElrDistanceBasedScoring: Boolean
            _tmpElrDistanceBasedScoring = _tmp_2 != 0
            val _tmpElrEngagementMode: String
            _tmpElrEngagementMode = _stmt.getText(_columnIndexOfElrEngagementMode)
            val _tmpElrTeamTimeLimitSeconds: Int?
            if (_stmt.isNull(_columnIndexOfElrTeamTimeLimitSeconds)) {
              _tmpElrTeamTimeLimitSeconds = null
            } else {
              // A stored NULL gives null, and otherwise the long is narrowed to Int.
              _tmpElrTeamTimeLimitSeconds = _stmt.getLong(_columnIndexOfElrTeamTimeLimitSeconds).toInt()
            }
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfAlternateScoring).toInt()
            val _tmpAlternateScoring: Boolean
            _tmpAlternateScoring = _tmp_3 != 0
            val _tmpNotes: String?
            if (_stmt.isNull(_columnIndexOfNotes)) {
              _tmpNotes = null
            } else {
              _tmpNotes = _stmt.getText(_columnIndexOfNotes)
            }
            val _tmpCloudId: Long?
            if (_stmt.isNull(_columnIndexOfCloudId)) {
              _tmpCloudId = null
            } else {
              // cloud_id keeps its full Long range.
              _tmpCloudId = _stmt.getLong(_columnIndexOfCloudId)
            }
            val _tmpHubRemoteMatchId: Long?
            if (_stmt.isNull(_columnIndexOfHubRemoteMatchId)) {
              _tmpHubRemoteMatchId = null
            } else {
              _tmpHubRemoteMatchId = _stmt.getLong(_columnIndexOfHubRemoteMatchId)
            }
            val _tmpHubServerIp: String?
            if (_stmt.isNull(_columnIndexOfHubServerIp)) {
              _tmpHubServerIp = null
            } else {
              _tmpHubServerIp = _stmt.getText(_columnIndexOfHubServerIp)
            }
            val _tmpSyncedAt: String?
            if (_stmt.isNull(_columnIndexOfSyncedAt)) {
              _tmpSyncedAt = null
            } else {
              _tmpSyncedAt = _stmt.getText(_columnIndexOfSyncedAt)
            }
            val _tmpLastCloudPullAt: String?
            if (_stmt.isNull(_columnIndexOfLastCloudPullAt)) {
              _tmpLastCloudPullAt = null
            } else {
              _tmpLastCloudPullAt = _stmt.getText(_columnIndexOfLastCloudPullAt)
            }
            val _tmpLastHubPullAt: String?
            if (_stmt.isNull(_columnIndexOfLastHubPullAt)) {
              _tmpLastHubPullAt = null
            } else {
              _tmpLastHubPullAt = _stmt.getText(_columnIndexOfLastHubPullAt)
            }
            val _tmpCloudUpdatedAt: String?
            if (_stmt.isNull(_columnIndexOfCloudUpdatedAt)) {
              _tmpCloudUpdatedAt = null
            } else {
              _tmpCloudUpdatedAt = _stmt.getText(_columnIndexOfCloudUpdatedAt)
            }
            val _tmpCorrectionsPin: String?
            if (_stmt.isNull(_columnIndexOfCorrectionsPin)) {
              _tmpCorrectionsPin = null
            } else {
              _tmpCorrectionsPin = _stmt.getText(_columnIndexOfCorrectionsPin)
            }
            val _tmpLastUsedMode: String?
            if (_stmt.isNull(_columnIndexOfLastUsedMode)) {
              _tmpLastUsedMode = null
            } else {
              _tmpLastUsedMode = _stmt.getText(_columnIndexOfLastUsedMode)
            }
            // Same 24-argument positional order as the helpers. A mismatch with the constructor
            // would fail only where the types differ.
            _item =
                Match(_tmpId,_tmpName,_tmpDate,_tmpLocation,_tmpStatus,_tmpScoringType,_tmpAlrhaClass,_tmpSideBetEnabled,_tmpRoyalFlushEnabled,_tmpConcurrentRelays,_tmpElrDistanceBasedScoring,_tmpElrEngagementMode,_tmpElrTeamTimeLimitSeconds,_tmpAlternateScoring,_tmpNotes,_tmpCloudId,_tmpHubRemoteMatchId,_tmpHubServerIp,_tmpSyncedAt,_tmpLastCloudPullAt,_tmpLastHubPullAt,_tmpCloudUpdatedAt,_tmpCorrectionsPin,_tmpLastUsedMode)
            _result.add(_item)
          }
          // The list is the value of the try expression. The finally block runs after this value
          // is computed and does not change it, so the branch yields the filled list with the
          // statement already closed.
          _result
        } finally {
          // Runs on success and on failure alike, so the statement is never left open by this
          // branch.
          _stmt.close()
        }
      }

        // Branch 24 returns every row of matches with no filter, newest date first. This includes
        // all completed matches, not just the five that branch 26 keeps.
        24 -> {
        val _sql: String = "SELECT * FROM matches ORDER BY date DESC"
        // The same pattern as branch 23: cast and prepare outside the try, everything else inside
        // it.
        val _stmt: SqlStatement = (it as SqlConnection).prepare(_sql)
        try {
          val _columnIndexOfId: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfDate: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "date")
          val _columnIndexOfLocation: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "location")
          val _columnIndexOfStatus: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfScoringType: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "scoring_type")
          val _columnIndexOfAlrhaClass: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "alrha_class")
          val _columnIndexOfSideBetEnabled: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "side_bet_enabled")
          val _columnIndexOfRoyalFlushEnabled: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "royal_flush_enabled")
          val _columnIndexOfConcurrentRelays: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "concurrent_relays")
          val _columnIndexOfElrDistanceBasedScoring: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "elr_distance_based_scoring")
          val _columnIndexOfElrEngagementMode: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "elr_engagement_mode")
          val _columnIndexOfElrTeamTimeLimitSeconds: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "elr_team_time_limit_seconds")
          val _columnIndexOfAlternateScoring: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "alternate_scoring")
          val _columnIndexOfNotes: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "notes")
          val _columnIndexOfCloudId: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "cloud_id")
          val _columnIndexOfHubRemoteMatchId: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "hub_remote_match_id")
          val _columnIndexOfHubServerIp: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "hub_server_ip")
          val _columnIndexOfSyncedAt: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "synced_at")
          val _columnIndexOfLastCloudPullAt: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "last_cloud_pull_at")
          val _columnIndexOfLastHubPullAt: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "last_hub_pull_at")
          val _columnIndexOfCloudUpdatedAt: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "cloud_updated_at")
          val _columnIndexOfCorrectionsPin: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "corrections_pin")
          val _columnIndexOfLastUsedMode: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "last_used_mode")
          // An empty table leaves the list empty, and the branch returns that empty list.
          val _result: MutableList<Match> = mutableListOf()
          // The loop runs once per row in the table, so the list grows with the table and has no
          // cap.
          while (_stmt.step()) {
            val _item: Match
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpDate: String?
            if (_stmt.isNull(_columnIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _stmt.getText(_columnIndexOfDate)
            }
            val _tmpLocation: String?
            if (_stmt.isNull(_columnIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _stmt.getText(_columnIndexOfLocation)
            }
            val _tmpStatus: String
            // status is read without a null check here too, although this query puts no condition
            // on it.
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
            val _tmpScoringType: String
            _tmpScoringType = _stmt.getText(_columnIndexOfScoringType)
            val _tmpAlrhaClass: String?
            if (_stmt.isNull(_columnIndexOfAlrhaClass)) {
              _tmpAlrhaClass = null
            } else {
              _tmpAlrhaClass = _stmt.getText(_columnIndexOfAlrhaClass)
            }
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfSideBetEnabled).toInt()
            val _tmpSideBetEnabled: Boolean
            _tmpSideBetEnabled = _tmp != 0
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfRoyalFlushEnabled).toInt()
            val _tmpRoyalFlushEnabled: Boolean
            _tmpRoyalFlushEnabled = _tmp_1 != 0
            val _tmpConcurrentRelays: Int
            _tmpConcurrentRelays = _stmt.getLong(_columnIndexOfConcurrentRelays).toInt()
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfElrDistanceBasedScoring).toInt()
            val _tmpElrDistanceBasedScoring: Boolean
            _tmpElrDistanceBasedScoring = _tmp_2 != 0
            val _tmpElrEngagementMode: String
            _tmpElrEngagementMode = _stmt.getText(_columnIndexOfElrEngagementMode)
            val _tmpElrTeamTimeLimitSeconds: Int?
            if (_stmt.isNull(_columnIndexOfElrTeamTimeLimitSeconds)) {
              _tmpElrTeamTimeLimitSeconds = null
            } else {
              _tmpElrTeamTimeLimitSeconds = _stmt.getLong(_columnIndexOfElrTeamTimeLimitSeconds).toInt()
            }
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfAlternateScoring).toInt()
            val _tmpAlternateScoring: Boolean
            _tmpAlternateScoring = _tmp_3 != 0
            val _tmpNotes: String?
            if (_stmt.isNull(_columnIndexOfNotes)) {
              _tmpNotes = null
            } else {
              _tmpNotes = _stmt.getText(_columnIndexOfNotes)
            }
            val _tmpCloudId: Long?
            if (_stmt.isNull(_columnIndexOfCloudId)) {
              _tmpCloudId = null
            } else {
              _tmpCloudId = _stmt.getLong(_columnIndexOfCloudId)
            }
            val _tmpHubRemoteMatchId: Long?
            if (_stmt.isNull(_columnIndexOfHubRemoteMatchId)) {
              _tmpHubRemoteMatchId = null
            } else {
              _tmpHubRemoteMatchId = _stmt.getLong(_columnIndexOfHubRemoteMatchId)
            }
            val _tmpHubServerIp: String?
            if (_stmt.isNull(_columnIndexOfHubServerIp)) {
              _tmpHubServerIp = null
            } else {
              _tmpHubServerIp = _stmt.getText(_columnIndexOfHubServerIp)
            }
            val _tmpSyncedAt: String?
            if (_stmt.isNull(_columnIndexOfSyncedAt)) {
              _tmpSyncedAt = null
            } else {
              _tmpSyncedAt = _stmt.getText(_columnIndexOfSyncedAt)
            }
            val _tmpLastCloudPullAt: String?
            if (_stmt.isNull(_columnIndexOfLastCloudPullAt)) {
              _tmpLastCloudPullAt = null
            } else {
              _tmpLastCloudPullAt = _stmt.getText(_columnIndexOfLastCloudPullAt)
            }
            val _tmpLastHubPullAt: String?
            if (_stmt.isNull(_columnIndexOfLastHubPullAt)) {
              _tmpLastHubPullAt = null
            } else {
              _tmpLastHubPullAt = _stmt.getText(_columnIndexOfLastHubPullAt)
            }
            val _tmpCloudUpdatedAt: String?
            if (_stmt.isNull(_columnIndexOfCloudUpdatedAt)) {
              _tmpCloudUpdatedAt = null
            } else {
              _tmpCloudUpdatedAt = _stmt.getText(_columnIndexOfCloudUpdatedAt)
            }
            val _tmpCorrectionsPin: String?
            if (_stmt.isNull(_columnIndexOfCorrectionsPin)) {
              _tmpCorrectionsPin = null
            } else {
              _tmpCorrectionsPin = _stmt.getText(_columnIndexOfCorrectionsPin)
            }
            val _tmpLastUsedMode: String?
            if (_stmt.isNull(_columnIndexOfLastUsedMode)) {
              _tmpLastUsedMode = null
            } else {
              _tmpLastUsedMode = _stmt.getText(_columnIndexOfLastUsedMode)
            }
            // The positional construction is identical to branch 23's, so both must change
            // together with Match.
            _item =
                Match(_tmpId,_tmpName,_tmpDate,_tmpLocation,_tmpStatus,_tmpScoringType,_tmpAlrhaClass,_tmpSideBetEnabled,_tmpRoyalFlushEnabled,_tmpConcurrentRelays,_tmpElrDistanceBasedScoring,_tmpElrEngagementMode,_tmpElrTeamTimeLimitSeconds,_tmpAlternateScoring,_tmpNotes,_tmpCloudId,_tmpHubRemoteMatchId,_tmpHubServerIp,_tmpSyncedAt,_tmpLastCloudPullAt,_tmpLastHubPullAt,_tmpCloudUpdatedAt,_tmpCorrectionsPin,_tmpLastUsedMode)
            _result.add(_item)
          }
          // As in branch 23, the list is the try expression's value and is returned after the
          // finally block closes the statement.
          _result
        } finally {
          // The statement is released whether reading succeeded or threw.
          _stmt.close()
        }
      }

        // The argument is passed through unchanged, and loadIncompleteMatches makes the
        // SqlConnection cast. The result is an ArrayList of matches not marked 'completed'.
        25 -> loadIncompleteMatches(it)

        // Yields at most five completed matches, newest date first.
        26 -> loadCompletedMatches(it)

        // Yields every match with a non-null cloud_id, in unspecified order.
        27 -> loadSyncedMatches(it)
        // Branch 28 reads the side_bet_sync_queue table instead of matches and returns
        // SideBetSyncEntry items, oldest queued_at first. It is the only query branch whose items
        // are not Match.
        28 -> {
        // ASC gives first-in, first-out order by queued_at: entries queued at 100 and then 250
        // come back in that order. Rows with equal queued_at values have no defined order between
        // them.
        val _sql: String = "SELECT * FROM side_bet_sync_queue ORDER BY queued_at ASC"
        // The cast is made here as in the other branches, so a non-SqlConnection argument throws
        // before a statement exists.
        val _stmt: SqlStatement = (it as SqlConnection).prepare(_sql)
        try {
          // Five positions are resolved by name, one for each field of SideBetSyncEntry.
          val _columnIndexOfId: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfMatchId: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "match_id")
          val _columnIndexOfShooterId: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "shooter_id")
          val _columnIndexOfDesiredIn: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "desired_in")
          val _columnIndexOfQueuedAt: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "queued_at")
          // The list is empty, not null, when the queue holds no rows.
          val _result: MutableList<SideBetSyncEntry> = mutableListOf()
          while (_stmt.step()) {
            val _item: SideBetSyncEntry
            val _tmpId: Long
            // All five columns are read without isNull checks, so every field of the entry is
            // built as non-nullable.
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpMatchId: Long
            _tmpMatchId = _stmt.getLong(_columnIndexOfMatchId)
            val _tmpShooterId: Long
            _tmpShooterId = _stmt.getLong(_columnIndexOfShooterId)
            // desired_in becomes a Boolean by the same zero test as the match flags: 1 gives true
            // and 0 gives false.
            val _tmpDesiredIn: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfDesiredIn).toInt()
            _tmpDesiredIn = _tmp != 0
            val _tmpQueuedAt: Long
            // queued_at stays a full Long rather than being narrowed, so it is the same value the
            // ORDER BY sorted on.
            _tmpQueuedAt = _stmt.getLong(_columnIndexOfQueuedAt)
            // The arguments are positional: id, match_id, shooter_id, desired_in, queued_at. The
            // three leading Long values could be swapped without any compile error.
            _item = SideBetSyncEntry(_tmpId,_tmpMatchId,_tmpShooterId,_tmpDesiredIn,_tmpQueuedAt)
            // Entries are appended in queue order, so the first element is the one with the
            // smallest queued_at.
            _result.add(_item)
          }
          // The list is the try expression's value and is returned after the finally block closes
          // the statement.
          _result
        } finally {
          // The statement is closed on every path out of this branch.
          _stmt.close()
        }
      }

        else -> run {
        // In this when, any caseIndex not listed above reaches this branch. That includes 0 to 8,
        // 11, 16 to 18, 20 to 22, and any value below 0 or above 28. It returns every match with a
        // non-null hub_server_ip, and with no ORDER BY the row order is whatever the database
        // yields.
        val _sql: String = "SELECT * FROM matches WHERE hub_server_ip IS NOT NULL"
        // run makes the try expression the branch's value. The cast and prepare sit outside the
        // try, as in the other query branches.
        val _stmt: SqlStatement = (it as SqlConnection).prepare(_sql)
        try {
          // The lookups are identical to the other Match queries, so a renamed column has to be
          // changed in all six copies.
          val _columnIndexOfId: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfDate: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "date")
          val _columnIndexOfLocation: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "location")
          val _columnIndexOfStatus: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfScoringType: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "scoring_type")
          val _columnIndexOfAlrhaClass: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "alrha_class")
          val _columnIndexOfSideBetEnabled: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "side_bet_enabled")
          val _columnIndexOfRoyalFlushEnabled: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "royal_flush_enabled")
          val _columnIndexOfConcurrentRelays: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "concurrent_relays")
          val _columnIndexOfElrDistanceBasedScoring: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "elr_distance_based_scoring")
          val _columnIndexOfElrEngagementMode: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "elr_engagement_mode")
          val _columnIndexOfElrTeamTimeLimitSeconds: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "elr_team_time_limit_seconds")
          val _columnIndexOfAlternateScoring: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "alternate_scoring")
          val _columnIndexOfNotes: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "notes")
          val _columnIndexOfCloudId: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "cloud_id")
          val _columnIndexOfHubRemoteMatchId: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "hub_remote_match_id")
          val _columnIndexOfHubServerIp: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "hub_server_ip")
          val _columnIndexOfSyncedAt: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "synced_at")
          val _columnIndexOfLastCloudPullAt: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "last_cloud_pull_at")
          val _columnIndexOfLastHubPullAt: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "last_hub_pull_at")
          val _columnIndexOfCloudUpdatedAt: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "cloud_updated_at")
          val _columnIndexOfCorrectionsPin: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "corrections_pin")
          val _columnIndexOfLastUsedMode: Int = CursorColumns.getColumnIndexOrThrow(_stmt, "last_used_mode")
          // The list is empty, never null, when no match has a hub server address.
          val _result: MutableList<Match> = mutableListOf()
          while (_stmt.step()) {
            val _item: Match
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpDate: String?
            if (_stmt.isNull(_columnIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _stmt.getText(_columnIndexOfDate)
            }
            val _tmpLocation: String?
            if (_stmt.isNull(_columnIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _stmt.getText(_columnIndexOfLocation)
            }
            val _tmpStatus: String
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
            val _tmpScoringType: String
            _tmpScoringType = _stmt.getText(_columnIndexOfScoringType)
            val _tmpAlrhaClass: String?
            if (_stmt.isNull(_columnIndexOfAlrhaClass)) {
              _tmpAlrhaClass = null
            } else {
              _tmpAlrhaClass = _stmt.getText(_columnIndexOfAlrhaClass)
            }
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfSideBetEnabled).toInt()
            val _tmpSideBetEnabled: Boolean
            _tmpSideBetEnabled = _tmp != 0
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfRoyalFlushEnabled).toInt()
            val _tmpRoyalFlushEnabled: Boolean
            _tmpRoyalFlushEnabled = _tmp_1 != 0
            val _tmpConcurrentRelays: Int
            _tmpConcurrentRelays = _stmt.getLong(_columnIndexOfConcurrentRelays).toInt()
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfElrDistanceBasedScoring).toInt()
            val _tmpElrDistanceBasedScoring: Boolean
            _tmpElrDistanceBasedScoring = _tmp_2 != 0
            val _tmpElrEngagementMode: String
            _tmpElrEngagementMode = _stmt.getText(_columnIndexOfElrEngagementMode)
            val _tmpElrTeamTimeLimitSeconds: Int?
            if (_stmt.isNull(_columnIndexOfElrTeamTimeLimitSeconds)) {
              _tmpElrTeamTimeLimitSeconds = null
            } else {
              _tmpElrTeamTimeLimitSeconds = _stmt.getLong(_columnIndexOfElrTeamTimeLimitSeconds).toInt()
            }
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfAlternateScoring).toInt()
            val _tmpAlternateScoring: Boolean
            _tmpAlternateScoring = _tmp_3 != 0
            val _tmpNotes: String?
            if (_stmt.isNull(_columnIndexOfNotes)) {
              _tmpNotes = null
            } else {
              _tmpNotes = _stmt.getText(_columnIndexOfNotes)
            }
            val _tmpCloudId: Long?
            if (_stmt.isNull(_columnIndexOfCloudId)) {
              _tmpCloudId = null
            } else {
              _tmpCloudId = _stmt.getLong(_columnIndexOfCloudId)
            }
            val _tmpHubRemoteMatchId: Long?
            if (_stmt.isNull(_columnIndexOfHubRemoteMatchId)) {
              _tmpHubRemoteMatchId = null
            } else {
              _tmpHubRemoteMatchId = _stmt.getLong(_columnIndexOfHubRemoteMatchId)
            }
            // Given the WHERE clause, this isNull test takes the non-null path for every row, so
            // each returned Match has a hubServerIp.
            val _tmpHubServerIp: String?
            if (_stmt.isNull(_columnIndexOfHubServerIp)) {
              _tmpHubServerIp = null
            } else {
              _tmpHubServerIp = _stmt.getText(_columnIndexOfHubServerIp)
            }
            val _tmpSyncedAt: String?
            if (_stmt.isNull(_columnIndexOfSyncedAt)) {
              _tmpSyncedAt = null
            } else {
              _tmpSyncedAt = _stmt.getText(_columnIndexOfSyncedAt)
            }
            val _tmpLastCloudPullAt: String?
            if (_stmt.isNull(_columnIndexOfLastCloudPullAt)) {
              _tmpLastCloudPullAt = null
            } else {
              _tmpLastCloudPullAt = _stmt.getText(_columnIndexOfLastCloudPullAt)
            }
            val _tmpLastHubPullAt: String?
            if (_stmt.isNull(_columnIndexOfLastHubPullAt)) {
              _tmpLastHubPullAt = null
            } else {
              _tmpLastHubPullAt = _stmt.getText(_columnIndexOfLastHubPullAt)
            }
            val _tmpCloudUpdatedAt: String?
            if (_stmt.isNull(_columnIndexOfCloudUpdatedAt)) {
              _tmpCloudUpdatedAt = null
            } else {
              _tmpCloudUpdatedAt = _stmt.getText(_columnIndexOfCloudUpdatedAt)
            }
            val _tmpCorrectionsPin: String?
            if (_stmt.isNull(_columnIndexOfCorrectionsPin)) {
              _tmpCorrectionsPin = null
            } else {
              _tmpCorrectionsPin = _stmt.getText(_columnIndexOfCorrectionsPin)
            }
            val _tmpLastUsedMode: String?
            if (_stmt.isNull(_columnIndexOfLastUsedMode)) {
              _tmpLastUsedMode = null
            } else {
              _tmpLastUsedMode = _stmt.getText(_columnIndexOfLastUsedMode)
            }
            // The positional order is the same as every other Match construction in the class.
            _item =
                Match(_tmpId,_tmpName,_tmpDate,_tmpLocation,_tmpStatus,_tmpScoringType,_tmpAlrhaClass,_tmpSideBetEnabled,_tmpRoyalFlushEnabled,_tmpConcurrentRelays,_tmpElrDistanceBasedScoring,_tmpElrEngagementMode,_tmpElrTeamTimeLimitSeconds,_tmpAlternateScoring,_tmpNotes,_tmpCloudId,_tmpHubRemoteMatchId,_tmpHubServerIp,_tmpSyncedAt,_tmpLastCloudPullAt,_tmpLastHubPullAt,_tmpCloudUpdatedAt,_tmpCorrectionsPin,_tmpLastUsedMode)
            _result.add(_item)
          }
          // The filled list becomes the value of run and therefore of invoke.
          _result
        } finally {
          // Closing in finally releases the statement even when a lookup, a read or the Match
          // constructor throws.
          _stmt.close()
        }
      }

    }

}
