/*
 * Declares plain row holders with public JVM fields for the score encoders. It also declares
 * EntryLambda, which copies a stage entry's pre-built JSON elements into an array builder.
 */
package unnamed

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement

// Rows that ScoreJsonEncoder writes besides the overall standings (ShooterScoreEntry).

class ShooterDistanceEntry(
    @JvmField val shooterId: Long,
    @JvmField val name: String,
    @JvmField val squad: String,
    @JvmField val smallGongHits: Int,
    @JvmField val distances: ArrayList<Number>,
    @JvmField val totalScore: Double,
)

class FlushEntry(
    @JvmField val shooterId: Long,
    @JvmField val name: String,
    @JvmField val squad: String,
    @JvmField val flushCount: Int,
    @JvmField val distances: ArrayList<Number>,
    @JvmField val totalScore: Double,
)

class ShooterInfo(
    @JvmField val shooterId: Long,
    @JvmField val name: String,
    @JvmField val squad: String,
    @JvmField val divisionId: Long?,
    @JvmField val division: String?,
)

/**
 * stages already holds built JSON elements, so EntryLambda appends them unchanged.
 */
class StageScoreEntry(
    @JvmField val shooter: ShooterInfo,
    @JvmField val hits: Int,
    @JvmField val misses: Int,
    @JvmField val notTaken: Int,
    @JvmField val totalScore: Double,
    @JvmField val totalTime: Double,
    @JvmField val tieBreakHits: Int,
    @JvmField val tieBreakTime: Double,
    @JvmField val stages: List<JsonElement>,
)

/** Writes the per-stage details of a [StageScoreEntry] into its "stages" array. */
class EntryLambda(private val entry: StageScoreEntry, private val kind: Int) : Callback {
    /**
     * p1 must be a JsonArrayBuilder, or the cast throws ClassCastException. Elements are added in
     * list order, and an empty list adds nothing.
     */
    override fun invoke(p1: Any?): Any {
        entry.stages.forEach { (p1 as JsonArrayBuilder).add(it) }
        return Unit
    }
}
