package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

// Rows and JSON values that ResultSerializer writes.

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
