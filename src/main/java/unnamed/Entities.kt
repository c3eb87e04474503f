/*
 * Declares the database rows as immutable data classes, with each id defaulting to 0 and each row
 * tied to its parent by a Long id field. Squads, divisions, categories, target sets and ELR stages
 * belong to a match, shooters to a squad, gongs to a target set, ELR targets to a stage, and shots
 * and stage times to a shooter and a target. Being data classes, rows compare by every field, so
 * two rows that differ only in a sync field are unequal. Most rows carry a nullable cloudId.
 */
package unnamed

// The rows of cydanix.db. Constructor order is the column order the query callbacks map rows in;
// fields are visible to Java, and Kotlin callers name the arguments they set.

data class Match(
    @JvmField val id: Long = 0,
    @JvmField val name: String,
    @JvmField val date: String? = null,
    @JvmField val location: String? = null,
    @JvmField val status: String = "active",
    @JvmField val scoringType: String = "prs",
    @JvmField val alrhaClass: String? = null,
    @JvmField val sideBetEnabled: Boolean = false,
    @JvmField val royalFlushEnabled: Boolean = false,
    @JvmField val concurrentRelays: Int = 1,
    @JvmField val elrDistanceBasedScoring: Boolean = false,
    @JvmField val elrEngagementMode: String = "target_by_target",
    @JvmField val elrTeamTimeLimitSeconds: Int? = null,
    @JvmField val alternateScoring: Boolean = false,
    @JvmField val notes: String? = null,
    @JvmField val cloudId: Long? = null,
    @JvmField val hubRemoteMatchId: Long? = null,
    @JvmField val hubServerIp: String? = null,
    @JvmField val syncedAt: String? = null,
    @JvmField val lastCloudPullAt: String? = null,
    @JvmField val lastHubPullAt: String? = null,
    @JvmField val cloudUpdatedAt: String? = null,
    @JvmField val correctionsPin: String? = null,
    @JvmField val lastUsedMode: String? = null,
)

/**
 * Shooter.squadId refers to this row, and the ELR standings turn that id into the squad name
 * through this row's name.
 */
data class SquadEntity(
    @JvmField val id: Long = 0,
    @JvmField val matchId: Long,
    @JvmField val name: String,
    @JvmField val sortOrder: Int = 0,
    @JvmField val cloudId: Long? = null,
)

/**
 * squadId is required but divisionId is nullable, so in the ELR standings a shooter with no
 * division gets a null group name. team is passed through unchanged as the ranking details.
 */
data class Shooter(
    @JvmField val id: Long = 0,
    @JvmField val squadId: Long,
    @JvmField val name: String,
    @JvmField val bibNumber: String? = null,
    @JvmField val divisionId: Long? = null,
    @JvmField val team: String? = null,
    @JvmField val sortOrder: Int = 0,
    @JvmField val status: String = "active",
    @JvmField val isCoached: Boolean = false,
    @JvmField val gongPosition: Int? = null,
    @JvmField val sharedRifleKey: String? = null,
    @JvmField val alrhaClass: String? = null,
    @JvmField val cloudId: Long? = null,
)

/**
 * A category belongs to one match, and its slug may be null.
 */
data class Category(
    @JvmField val id: Long = 0,
    @JvmField val matchId: Long,
    @JvmField val name: String,
    @JvmField val slug: String? = null,
)

/**
 * In the ELR standings, a shooter's divisionId is turned into a name through this row's id and
 * name.
 */
data class Division(
    @JvmField val id: Long = 0,
    @JvmField val matchId: Long,
    @JvmField val name: String,
)

/**
 * distanceMultiplier defaults to 1.0. parTimeSeconds stays null unless it is set, even when
 * isTimedStage is true.
 */
data class TargetSet(
    @JvmField val id: Long = 0,
    @JvmField val matchId: Long,
    @JvmField val label: String,
    @JvmField val distanceMeters: Int,
    @JvmField val distanceMultiplier: Double = 1.0,
    @JvmField val sortOrder: Int = 0,
    @JvmField val isTiebreaker: Boolean = false,
    @JvmField val isTimedStage: Boolean = false,
    @JvmField val parTimeSeconds: Double? = null,
    @JvmField val cloudId: Long? = null,
)

/**
 * GongSerializer writes id, number, label and multiplier, so label may go out as null. multiplier
 * defaults to 1.0.
 */
data class Gong(
    @JvmField val id: Long = 0,
    @JvmField val targetSetId: Long,
    @JvmField val number: Int,
    @JvmField val label: String? = null,
    @JvmField val multiplier: Double = 1.0,
    @JvmField val cloudId: Long? = null,
)

/**
 * Callers also know this row as StageTime and StageEntry; it holds one time for one shooter on one
 * target set. cloudSynced and hubSynced both start false.
 */
data class StageTimeEntity(
    @JvmField val id: Long = 0,
    @JvmField val shooterId: Long,
    @JvmField val targetSetId: Long,
    @JvmField val timeSeconds: Double,
    @JvmField val deviceId: String? = null,
    @JvmField val recordedAt: String? = null,
    @JvmField val syncedAt: String? = null,
    @JvmField val cloudSynced: Boolean = false,
    @JvmField val hubSynced: Boolean = false,
    @JvmField val cloudId: Long? = null,
)

/**
 * The ELR standings take stages in the order the query returns them, and the last of them supplies
 * the tie-break score.
 */
data class ElrStage(
    @JvmField val id: Long = 0,
    @JvmField val matchId: Long,
    @JvmField val label: String,
    @JvmField val stageType: String,
    @JvmField val sortOrder: Int = 0,
    @JvmField val profileName: String? = null,
    @JvmField val profileMultipliers: String? = null,
    @JvmField val alrhaClass: String? = null,
    @JvmField val cloudId: Long? = null,
)

/**
 * The ELR standings place each shot in a stage by going from the shot's target id to this row's
 * elrStageId. Shots at targets not found this way are skipped.
 */
data class ElrTarget(
    @JvmField val id: Long = 0,
    @JvmField val elrStageId: Long,
    @JvmField val name: String,
    @JvmField val distanceM: Int,
    @JvmField val basePoints: Double,
    @JvmField val maxShots: Int,
    @JvmField val mustHitToAdvance: Boolean,
    @JvmField val sortOrder: Int = 0,
    @JvmField val isColdBore: Boolean = false,
    @JvmField val alrhaBlock: String? = null,
    @JvmField val divisionIds: String? = null,
    @JvmField val cloudId: Long? = null,
)

/**
 * result is free text. In the ELR standings only "hit" adds pointsAwarded, which defaults to 0.0.
 * findShot picks a shot by shooterId, elrTargetId and shotNumber.
 */
data class ElrShot(
    @JvmField val id: Long = 0,
    @JvmField val shooterId: Long,
    @JvmField val elrTargetId: Long,
    @JvmField val shotNumber: Int,
    @JvmField val impactNumber: Int? = null,
    @JvmField val result: String,
    @JvmField val pointsAwarded: Double = 0.0,
    @JvmField val deviceId: String? = null,
    @JvmField val recordedAt: String? = null,
    @JvmField val syncedAt: String? = null,
    @JvmField val cloudSynced: Boolean = false,
    @JvmField val hubSynced: Boolean = false,
    @JvmField val cloudId: Long? = null,
)

/**
 * startedAt and completedAt are nullable text, and timedOut starts false.
 */
data class ElrTeamStageEntry(
    @JvmField val id: Long = 0,
    @JvmField val matchId: Long,
    @JvmField val teamId: Long,
    @JvmField val elrStageId: Long,
    @JvmField val squadId: Long? = null,
    @JvmField val firstShooterId: Long? = null,
    @JvmField val position: Int? = null,
    @JvmField val startedAt: String? = null,
    @JvmField val completedAt: String? = null,
    @JvmField val timedOut: Boolean = false,
    @JvmField val deviceId: String? = null,
)

/**
 * queuedAt defaults to System.currentTimeMillis() at the moment of construction, so an entry built
 * without it is stamped with its creation time in epoch milliseconds.
 */
data class SideBetSyncEntry(
    @JvmField val id: Long = 0,
    @JvmField val matchId: Long,
    @JvmField val shooterId: Long,
    @JvmField val desiredIn: Boolean,
    @JvmField val queuedAt: Long = System.currentTimeMillis(),
)

/**
 * Callers also know this row as AuditLogEntity and MatchRecord. performedAt is required, and
 * cloudSynced starts false.
 */
data class CorrectionLog(
    @JvmField val id: Long = 0,
    @JvmField val matchId: Long,
    @JvmField val stageId: Long,
    @JvmField val shooterId: Long,
    @JvmField val action: String,
    @JvmField val details: String,
    @JvmField val deviceId: String? = null,
    @JvmField val performedAt: String,
    @JvmField val cloudSynced: Boolean = false,
)
