/*
 * Writes one JSON object's fields into the builder passed to invoke, in a layout chosen by mode.
 * Mode 0 copies every entry of a ComparisonRow's map and adds relative_score and hit_rate
 * percentages. Mode 1 writes a ShooterData record, and every other mode writes a ShooterTotals
 * record. The two numeric fields change role with the mode: count is the hit-rate denominator in
 * mode 0 and a zero-based position otherwise, and scale is the score divisor in mode 0 but is
 * written unchanged as normalized_score otherwise.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;

public final class ResultSerializer implements EffectHandle {
    public final int mode;
    public final Object payload;
    public final double scale;
    public final int count;

    /**
     * Always selects mode 0, so the row's second must be a Number and its third a JsonObject
     * holding total_hits when count is positive.
     */
    public ResultSerializer(ComparisonRow row, double normalizedMax, int count) {
        this.mode = 0;
        this.payload = row;
        this.scale = normalizedMax;
        this.count = count;
    }

    /**
     * Takes the position first and the mode last; passing 0 as mode here needs a ComparisonRow as
     * shooter.
     */
    public ResultSerializer(int index, Object shooter, double maxScore, int mode) {
        this.mode = mode;
        this.count = index;
        this.payload = shooter;
        this.scale = maxScore;
    }

    @Override
    public final Object invoke(Object argument) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        double maxScore = this.scale;
        Object target = this.payload;
        int total = this.count;
        switch (i) {
            case 0:
                ComparisonRow comparisonRow = (ComparisonRow) target;
                JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) argument;
                jsonObjectBuilder.getClass();
                // Copying the row's existing entries first means that the computed keys written
                // afterwards replace any copy of them already in the map.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) comparisonRow.third).entrySet()) {
                    jsonObjectBuilder.put((String) entry.getKey(), (JsonElement) entry.getValue());
                }
                double hitRate = 0.0d;
                // The score becomes a percentage rounded to two decimals through rint of ratio
                // times 10000, divided by 100, e.g. 2 of 3 gives 6666.67, which rounds to 6667 and
                // gives 66.67. A max of zero or less yields 0 instead of dividing.
                DbUtil.putNumber(jsonObjectBuilder, "relative_score", maxScore > 0.0d ? Math.rint(((Number) comparisonRow.second).doubleValue() / maxScore * 10000.0d) / 100.0d : 0.0d);
                // A zero or negative count skips parsing completely and leaves hit_rate at 0.
                if (total > 0) {
                    Object totalHits = ((JsonObject) comparisonRow.third).get("total_hits");
                    // total_hits must exist in the row; if it is absent, this throws
                    // NullPointerException.
                    totalHits.getClass();
                    JsonPrimitive primitive = JsonElementConverter.asPrimitive((JsonElement) totalHits);
                    long parsed;
                    try {
                        // Lexer format errors are rethrown as NumberFormatException, so callers
                        // see a single exception type for a bad total_hits.
                        parsed = new NumberLexer(primitive.getContent()).consumeNumber();
                    } catch (JsonFormatException e) {
                        throw new NumberFormatException(e.getMessage());
                    }
                    // Values outside the int range are rejected before the cast to int, which
                    // would otherwise silently wrap them.
                    if (-2147483648L > parsed || parsed > 2147483647L) {
                        throw new NumberFormatException(primitive.getContent() + " is not an Int");
                    }
                    // Same two-decimal rounding as relative_score, e.g. 7 hits with a count of 9
                    // gives 7777.78, which rounds to 7778 and gives 77.78.
                    hitRate = Math.rint((double) (int) parsed / total * 10000.0d) / 100.0d;
                }
                DbUtil.putNumber(jsonObjectBuilder, "hit_rate", hitRate);
                return unit;
            case 1:
                ShooterData shooterData = (ShooterData) target;
                JsonObjectBuilder jsonObjectBuilder2 = (JsonObjectBuilder) argument;
                jsonObjectBuilder2.getClass();
                // count is zero-based here, so position 0 is written as rank 1.
                int rank = total + 1;
                DbUtil.putNumber(jsonObjectBuilder2, "rank", Integer.valueOf(rank));
                DbUtil.putNumber(jsonObjectBuilder2, "id", Long.valueOf(shooterData.id));
                DbUtil.putString(jsonObjectBuilder2, "name", shooterData.name);
                String bibNumber = shooterData.bibNumber;
                JsonPrimitive json = bibNumber != null ? JsonElementConverter.ofString(bibNumber) : null;
                if (json == null) {
                    json = JsonNull.INSTANCE;
                }
                jsonObjectBuilder2.put("bib_number", json);
                DbUtil.putString(jsonObjectBuilder2, "squad_name", shooterData.squadName);
                Number divisionId = shooterData.divisionId;
                JsonPrimitive json2 = divisionId != null ? JsonElementConverter.ofNumber(divisionId.longValue()) : null;
                if (json2 == null) {
                    json2 = JsonNull.INSTANCE;
                }
                jsonObjectBuilder2.put("division_id", json2);
                String division = shooterData.divisionName;
                JsonPrimitive json3 = division != null ? JsonElementConverter.ofString(division) : null;
                if (json3 == null) {
                    json3 = JsonNull.INSTANCE;
                }
                jsonObjectBuilder2.put("division", json3);
                DbUtil.putString(jsonObjectBuilder2, "status", shooterData.status);
                DbUtil.putBoolean(jsonObjectBuilder2, "is_coached", shooterData.isCoached);
                Number gongPosition = shooterData.gongPosition;
                JsonPrimitive json4 = gongPosition != null ? JsonElementConverter.ofNumber(gongPosition.intValue()) : null;
                if (json4 == null) {
                    json4 = JsonNull.INSTANCE;
                }
                jsonObjectBuilder2.put("gong_position", json4);
                // alrha_class is passed to ofString without a null check, and only a null result
                // is swapped for JSON null.
                JsonPrimitive json5 = JsonElementConverter.ofString(shooterData.alrhaClass);
                jsonObjectBuilder2.put("alrha_class", json5 == null ? JsonNull.INSTANCE : json5);
                DbUtil.putNumber(jsonObjectBuilder2, "total_points", Double.valueOf(shooterData.matchPoints));
                DbUtil.putNumber(jsonObjectBuilder2, "total_hits", Integer.valueOf(shooterData.matchHits));
                DbUtil.putNumber(jsonObjectBuilder2, "first_round_hits", Integer.valueOf(shooterData.firstRoundHits));
                DbUtil.putNumber(jsonObjectBuilder2, "furthest_hit_m", Integer.valueOf(shooterData.furthestHitM));
                DbUtil.putNumber(jsonObjectBuilder2, "cbc_hits", Integer.valueOf(shooterData.cbcHits));
                DbUtil.putNumber(jsonObjectBuilder2, "cbc_points", Double.valueOf(shooterData.cbcPoints));
                // scale is written as given here, without the rounding that mode 0 applies.
                DbUtil.putNumber(jsonObjectBuilder2, "normalized_score", Double.valueOf(maxScore));
                return unit;
            default:
                ShooterTotals shooterTotals = (ShooterTotals) target;
                JsonObjectBuilder jsonObjectBuilder3 = (JsonObjectBuilder) argument;
                jsonObjectBuilder3.getClass();
                // As in mode 1, the zero-based count becomes a one-based rank.
                int rank2 = total + 1;
                DbUtil.putNumber(jsonObjectBuilder3, "rank", Integer.valueOf(rank2));
                DbUtil.putNumber(jsonObjectBuilder3, "id", Long.valueOf(shooterTotals.id));
                DbUtil.putString(jsonObjectBuilder3, "name", shooterTotals.name);
                String bibNumber2 = shooterTotals.bibNumber;
                JsonPrimitive json6 = bibNumber2 != null ? JsonElementConverter.ofString(bibNumber2) : null;
                if (json6 == null) {
                    json6 = JsonNull.INSTANCE;
                }
                jsonObjectBuilder3.put("bib_number", json6);
                DbUtil.putString(jsonObjectBuilder3, "squad_name", shooterTotals.squadName);
                Number divisionId2 = shooterTotals.divisionId;
                JsonPrimitive json7 = divisionId2 != null ? JsonElementConverter.ofNumber(divisionId2.longValue()) : null;
                if (json7 == null) {
                    json7 = JsonNull.INSTANCE;
                }
                jsonObjectBuilder3.put("division_id", json7);
                String division2 = shooterTotals.division;
                JsonPrimitive json8 = division2 != null ? JsonElementConverter.ofString(division2) : null;
                if (json8 == null) {
                    json8 = JsonNull.INSTANCE;
                }
                jsonObjectBuilder3.put("division", json8);
                DbUtil.putString(jsonObjectBuilder3, "status", shooterTotals.status);
                // total_points is written as an integer here, while mode 1 writes a double.
                DbUtil.putNumber(jsonObjectBuilder3, "total_points", Integer.valueOf(shooterTotals.totalPoints));
                DbUtil.putNumber(jsonObjectBuilder3, "total_hits", Integer.valueOf(shooterTotals.totalHits));
                DbUtil.putNumber(jsonObjectBuilder3, "first_round_hits", Integer.valueOf(shooterTotals.firstRoundHits));
                DbUtil.putNumber(jsonObjectBuilder3, "second_round_hits", Integer.valueOf(shooterTotals.secondRoundHits));
                DbUtil.putNumber(jsonObjectBuilder3, "furthest_hit_m", Integer.valueOf(shooterTotals.furthestHitM));
                DbUtil.putNumber(jsonObjectBuilder3, "normalized_score", Double.valueOf(maxScore));
                return unit;
        }
    }
}
