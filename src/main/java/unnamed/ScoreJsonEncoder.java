/*
 * Fills one JSON object or list for a single ranked record, choosing the layout by the $arity
 * selector. Cases 0 to 4 each cast $record to a different entry type and write its fields into the
 * given JsonObjectBuilder under fixed snake_case keys, with the rank taken from $index. Any other
 * selector inserts a collection into a list instead. Every object case returns Unit; the list case
 * returns the result of addAll.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class ScoreJsonEncoder implements Callback {
    /**
     * Chooses the switch branch: 0 to 4 pick an object layout, and any other value picks the list
     * insertion.
     */
    public final int $arity;
    /**
     * Zero-based position of the record; the object cases add one to get the rank, and the list
     * case uses it as the insertion index.
     */
    public final int $index;
    public final Object $record;

    /**
     * Note the argument order: index first, selector second, record third.
     */
    public ScoreJsonEncoder(int n, int n2, Object object) {
        this.$index = n;
        this.$arity = n2;
        this.$record = object;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.$arity) {
            case 0: {
                ShooterScoreEntry entry = (ShooterScoreEntry) this.$record;
                JsonObjectBuilder builder = (JsonObjectBuilder) object;
                builder.getClass();
                // Rank is one-based: the record at index 0 is written as rank 1, and index 4 as
                // rank 5.
                DbUtil.putInt(builder, "rank", this.$index + 1);
                DbUtil.putInt(builder, "shooter_id", entry.shooterId);
                DbUtil.putString(builder, "name", entry.name);
                DbUtil.putString(builder, "squad", entry.squad);
                Number divisionId = entry.divisionId;
                JsonElement divisionIdElement;
                // A missing division id is written as explicit JSON null rather than left out, so
                // the key is always present; a null result from the number conversion gets the
                // same treatment.
                if (divisionId == null || (divisionIdElement = JsonElements.ofNumber(divisionId.longValue())) == null) {
                    divisionIdElement = JsonNull.INSTANCE;
                }
                builder.put("division_id", divisionIdElement);
                String division = entry.division;
                JsonElement divisionElement;
                // The division name follows the same rule, turning null into JsonNull.
                if (division == null || (divisionElement = JsonElements.ofString(division)) == null) {
                    divisionElement = JsonNull.INSTANCE;
                }
                builder.put("division", divisionElement);
                DbUtil.putInt(builder, "hits", entry.hits);
                DbUtil.putInt(builder, "misses", entry.misses);
                DbUtil.putInt(builder, "total_score", entry.totalScore);
                DbUtil.putInt(builder, "relative_score", entry.relativeScore);
                return Unit.INSTANCE;
            }
            // Distance layout: the same header fields as case 0, followed by small-gong hits and
            // the list of hit distances.
            case 1: {
                ShooterDistanceEntry entry = (ShooterDistanceEntry) this.$record;
                JsonObjectBuilder builder = (JsonObjectBuilder) object;
                builder.getClass();
                DbUtil.putInt(builder, "rank", this.$index + 1);
                DbUtil.putInt(builder, "shooter_id", entry.shooterId);
                DbUtil.putString(builder, "name", entry.name);
                DbUtil.putString(builder, "squad", entry.squad);
                DbUtil.putInt(builder, "small_gong_hits", entry.smallGongHits);
                // Each distance is narrowed with intValue and wrapped as a JSON number; an empty
                // distances list gives an empty JSON array, not null.
                ArrayList list = new ArrayList<>();
                for (Number number : (ArrayList<Number>) entry.distances) {
                    JsonElement element = JsonElements.ofNumber(number.intValue());
                    element.getClass();
                    list.add(element);
                }
                builder.put("distances_hit", new JsonArray(list));
                DbUtil.putInt(builder, "total_score", entry.totalScore);
                return Unit.INSTANCE;
            }
            case 2: {
                // Uses the keys id and squad_name where the other layouts use shooter_id and
                // squad.
                ShooterData data = (ShooterData) this.$record;
                JsonObjectBuilder builder = (JsonObjectBuilder) object;
                builder.getClass();
                DbUtil.putInt(builder, "rank", this.$index + 1);
                DbUtil.putInt(builder, "id", data.id);
                DbUtil.putString(builder, "name", data.name);
                DbUtil.putString(builder, "squad_name", data.squadName);
                JsonElement alrhaClass = JsonElements.ofString(data.alrhaClass);
                // Here the class string is passed to the conversion without a prior null check; a
                // null conversion result is written as JsonNull.
                builder.put("alrha_class", alrhaClass == null ? JsonNull.INSTANCE : alrhaClass);
                DbUtil.putInt(builder, "cbc_hits", data.cbcHits);
                DbUtil.putInt(builder, "cbc_points", data.cbcPoints);
                return Unit.INSTANCE;
            }
            case 3: {
                // The flush layout mirrors case 1, with flush_count and flush_distances in place
                // of the gong hits and distances_hit.
                FlushEntry entry = (FlushEntry) this.$record;
                JsonObjectBuilder builder = (JsonObjectBuilder) object;
                builder.getClass();
                DbUtil.putInt(builder, "rank", this.$index + 1);
                DbUtil.putInt(builder, "shooter_id", entry.shooterId);
                DbUtil.putString(builder, "name", entry.name);
                DbUtil.putString(builder, "squad", entry.squad);
                DbUtil.putInt(builder, "flush_count", entry.flushCount);
                ArrayList list = new ArrayList<>();
                for (Number number : (ArrayList<Number>) entry.distances) {
                    JsonElement element = JsonElements.ofNumber(number.intValue());
                    element.getClass();
                    list.add(element);
                }
                builder.put("flush_distances", new JsonArray(list));
                DbUtil.putInt(builder, "total_score", entry.totalScore);
                return Unit.INSTANCE;
            }
            case 4: {
                StageScoreEntry entry = (StageScoreEntry) this.$record;
                JsonObjectBuilder builder = (JsonObjectBuilder) object;
                builder.getClass();
                DbUtil.putInt(builder, "rank", this.$index + 1);
                // The identity fields come from the nested shooter object rather than from the
                // entry itself.
                DbUtil.putInt(builder, "shooter_id", entry.shooter.shooterId);
                ShooterInfo shooter = entry.shooter;
                DbUtil.putString(builder, "name", shooter.name);
                DbUtil.putString(builder, "squad", shooter.squad);
                Number divisionId = shooter.divisionId;
                JsonElement divisionIdElement;
                if (divisionId == null || (divisionIdElement = JsonElements.ofNumber(divisionId.longValue())) == null) {
                    divisionIdElement = JsonNull.INSTANCE;
                }
                builder.put("division_id", divisionIdElement);
                String division = shooter.division;
                JsonElement divisionElement;
                if (division == null || (divisionElement = JsonElements.ofString(division)) == null) {
                    divisionElement = JsonNull.INSTANCE;
                }
                builder.put("division", divisionElement);
                DbUtil.putInt(builder, "hits", entry.hits);
                DbUtil.putInt(builder, "misses", entry.misses);
                DbUtil.putInt(builder, "not_taken", entry.notTaken);
                DbUtil.putInt(builder, "total_score", entry.totalScore);
                DbUtil.putInt(builder, "total_time", entry.totalTime);
                DbUtil.putInt(builder, "tb_hits", entry.tieBreakHits);
                DbUtil.putInt(builder, "tb_time", entry.tieBreakTime);
                // The per-stage array is filled by a separate callback built from this entry with
                // selector 27.
                DbUtil.putArray(builder, "stages", new EntryLambda(entry, 27));
                return Unit.INSTANCE;
            }
            default: {
                Collection collection = (Collection) this.$record;
                // $record is treated as a collection and the argument as a list, with insertion at
                // $index; List.addAll with an index throws IndexOutOfBoundsException when $index
                // is negative or greater than the list size.
                return ((List) object).addAll(this.$index, collection);
            }
        }
    }
}
