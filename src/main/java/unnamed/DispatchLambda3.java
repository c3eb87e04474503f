/*
 * Fills one JSON object per call through the caller-supplied JsonObjectBuilder, choosing by kind
 * among three layouts: a correction-log entry (kind 3), a division block of ranked rows (kind 11)
 * or a shooter entry (kind 15). The three captured objects change meaning with kind and are cast
 * to the types that case needs. invoke writes fields only through the builder and returns Unit,
 * and any other kind is rejected with IllegalArgumentException.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class DispatchLambda3 implements Callback {
    /**
     * Selects the switch case in invoke; only 3, 11 and 15 are handled.
     */
    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * The arguments are stored unchanged, so each must already have the type its kind's case casts
     * it to, or invoke fails with ClassCastException.
     */
    public DispatchLambda3(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object o) {
        // Every throwable, including the IllegalArgumentException for an unknown kind, reaches the
        // catch and is rethrown as is.
        try {
            int kind = this.kind;
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 3:
                    {
                        CorrectionLog log = (CorrectionLog) first;
                        Map stageIds = (Map) second;
                        Map shooterIds = (Map) third;
                        JsonObjectBuilder builder = (JsonObjectBuilder) o;
                        // Dereferences the builder so a null one fails with NullPointerException
                        // before any field is written.
                        builder.getClass();
                        String action = log.action;
                        long shooterId = log.shooterId;
                        DbUtil.putString(builder, "action", action);
                        long stageId = log.stageId;
                        // The lookup boxes the long id, so the map needs Long keys; for example,
                        // with stageIds {5=12}, stage 5 is written as 12 while an unmapped stage 7
                        // stays 7.
                        Long mappedStage = (Long) stageIds.get(stageId);
                        DbUtil.putNumber(builder, "stage_id", mappedStage != null ? mappedStage.longValue() : stageId);
                        // Shooter ids are remapped the same way, keeping the original id when no
                        // mapping exists.
                        Long mappedShooter = (Long) shooterIds.get(shooterId);
                        DbUtil.putNumber(builder, "shooter_id", mappedShooter != null ? mappedShooter.longValue() : shooterId);
                        DbUtil.putString(builder, "details", log.details);
                        DbUtil.putString(builder, "device_id", log.deviceId);
                        DbUtil.putString(builder, "performed_at", log.performedAt);
                        return unit;
                    }
                case 11:
                    {
                        List rows = (List) first;
                        String division = (String) second;
                        List extraRows = (List) third;
                        JsonObjectBuilder builder = (JsonObjectBuilder) o;
                        builder.getClass();
                        // The division id comes only from the first row; it is JSON null when rows
                        // is empty or that row's groupId is null.
                        RankedEntry firstRow = (RankedEntry) CollectionsKt.firstOrNull(rows);
                        Number divisionId;
                        kotlinx.serialization.json.JsonElement divisionValue;
                        if (firstRow == null || (divisionId = firstRow.groupId) == null || (divisionValue = JsonElements.ofNumber(divisionId.longValue())) == null) {
                            divisionValue = JsonNull.INSTANCE;
                        }
                        builder.put("division_id", divisionValue);
                        DbUtil.putString(builder, "division", division);
                        // Both row lists go to EloRecordFetcher.buildRows with false as its last
                        // argument, and its result becomes the "rows" value.
                        builder.put("rows", EloRecordFetcher.buildRows(rows, extraRows, false));
                        return unit;
                    }
                case 15:
                    {
                        Shooter shooter = (Shooter) first;
                        Map squads = (Map) second;
                        Set inPot = (Set) third;
                        JsonObjectBuilder builder = (JsonObjectBuilder) o;
                        long id = shooter.id;
                        long squadId = shooter.squadId;
                        DbUtil.putNumber(builder, "id", id);
                        DbUtil.putString(builder, "name", shooter.name);
                        String bibNumber = shooter.bibNumber;
                        kotlinx.serialization.json.JsonElement bibValue;
                        // A null bib number is written as explicit JSON null rather than left out.
                        if (bibNumber == null || (bibValue = JsonElements.ofString(bibNumber)) == null) {
                            bibValue = JsonNull.INSTANCE;
                        }
                        builder.put("bib_number", bibValue);
                        // The squad key is the shooter's squadId, boxed to Long; a missing entry
                        // gives JSON null.
                        String squad = (String) squads.get(squadId);
                        kotlinx.serialization.json.JsonElement squadValue;
                        if (squad == null || (squadValue = JsonElements.ofString(squad)) == null) {
                            squadValue = JsonNull.INSTANCE;
                        }
                        builder.put("squad", squadValue);
                        // "squad_name" comes from the same squads lookup, so it always carries the
                        // same value as "squad".
                        String squadName = (String) squads.get(squadId);
                        kotlinx.serialization.json.JsonElement squadNameValue;
                        if (squadName == null || (squadNameValue = JsonElements.ofString(squadName)) == null) {
                            squadNameValue = JsonNull.INSTANCE;
                        }
                        builder.put("squad_name", squadNameValue);
                        DbUtil.putString(builder, "status", shooter.status);
                        // The shooter id is boxed to Long for contains, so the set matches only
                        // Long elements.
                        DbUtil.putBoolean(builder, "in_pot", inPot.contains(shooter.id));
                        return unit;
                    }
                default:
                    throw new IllegalArgumentException("DispatchLambda3 has no case " + kind);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through invoke unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
