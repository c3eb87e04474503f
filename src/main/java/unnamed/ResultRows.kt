package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

// Rows and JSON values that ResultSerializer, RankRowMapper and TeamSummary write.

/** A group's key, its score and its base fields. */
class ComparisonRow(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)

class ShooterTotals(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val bibNumber: String?,
    @JvmField val squadName: String,
    @JvmField val divisionId: Long?,
    @JvmField val division: String?,
    @JvmField val status: String,
    @JvmField val totalPoints: Int,
    @JvmField val totalHits: Int,
    @JvmField val firstRoundHits: Int,
    @JvmField val secondRoundHits: Int,
    @JvmField val furthestHitM: Int,
)

/**
 * A shooter in a grouped ranking (DispatchLambda case 9): the group is the division, the subgroup the squad, details
 * the team; score is the total and maxScore the score on the last stage, which breaks ties. rank and joint are set by
 * EloRecordFetcher.assignRanks.
 */
class RankedEntry(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val groupId: Long?,
    @JvmField val groupName: String?,
    @JvmField val subgroupId: Long?,
    @JvmField val subgroupName: String?,
    @JvmField val details: String?,
    @JvmField val score: Double,
    @JvmField val maxScore: Double,
    @JvmField val rank: Int,
    @JvmField val joint: Boolean,
)

/** One ranking row as RankRowMapper writes it. */
class ShooterResult(
    @JvmField val shooterId: Long,
    @JvmField val name: String,
    @JvmField val division: String?,
    @JvmField val team: String?,
    @JvmField val rank: Int,
    @JvmField val joint: Boolean,
    @JvmField val totalScore: Double,
    @JvmField val lastStageScore: Double,
)

/** A team member as TeamSummary writes it (its kinds other than 0): the shooter's id, if any, name, score and hits. */
class ShooterEntry(
    @JvmField val id: Long?,
    @JvmField val name: String,
    @JvmField val score: Double,
    @JvmField val hits: Int,
)

class JsonFormatException(message: String) : RuntimeException(message)

/** Reads a whole number from a JSON primitive's content. */
class NumberLexer(private val content: String) {
    fun consumeNumber(): Long = content.toLongOrNull() ?: throw JsonFormatException("Expected a number, got '$content'")
}

object JsonElementConverter {
    @JvmStatic
    fun asPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive

    @JvmStatic
    fun ofNumber(value: Number?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic
    fun ofString(value: String?): JsonPrimitive = JsonPrimitive(value)
}
