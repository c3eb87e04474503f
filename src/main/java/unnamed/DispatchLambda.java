/*
 * Carries out one of several one-argument actions chosen by kind, reading its two inputs from
 * first and second and casting the invoke argument to whatever that case needs. Kinds 1, 9 and 18
 * fill a JSON object or array builder and return Unit. Kinds 13, 20 and 22 insert a record over a
 * SqlConnection and return the result of insertReturningId, while kind 17 inserts and returns
 * Unit. Any other kind throws IllegalArgumentException, so kind, first and second must be set
 * together to a matching combination.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;

import za.co.cydanix.server.db.ShooterDao;
import za.co.cydanix.server.db.TargetSetDao;

/**
 * Each instance is fixed to one action; invoke can be called repeatedly and only reads the final
 * fields.
 */
public final class DispatchLambda implements EffectHandle {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The switch casts first, second and argument without checking them first, so a kind paired
     * with the wrong objects fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object argument) {
        int i = this.kind;
        final Unit unit = Unit.INSTANCE;
        switch (i) {
            case 1:
                final TargetSet targetSet = (TargetSet) this.first;
                final List list = (List) this.second;
                final JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) argument;
                DbUtil.putNumber(jsonObjectBuilder, "id", Long.valueOf(targetSet.id));
                DbUtil.putString(jsonObjectBuilder, "label", targetSet.label);
                DbUtil.putNumber(jsonObjectBuilder, "distance_meters", targetSet.distanceMeters);
                DbUtil.putNumber(jsonObjectBuilder, "distance_multiplier", targetSet.distanceMultiplier);
                DbUtil.putNumber(jsonObjectBuilder, "sort_order", Integer.valueOf(targetSet.sortOrder));
                DbUtil.putBoolean(jsonObjectBuilder, "is_tiebreaker", targetSet.isTiebreaker);
                DbUtil.putBoolean(jsonObjectBuilder, "is_timed_stage", targetSet.isTimedStage);
                Double parTime = targetSet.parTimeSeconds;
                // A missing par time is written as an explicit JSON null rather than leaving the
                // key out.
                JsonPrimitive json = parTime != null ? JsonElementConverter.ofNumber(parTime) : null;
                if (json == null) {
                    json = JsonNull.INSTANCE;
                }
                jsonObjectBuilder.put("par_time_seconds", json);
                ArrayList arrayList = new ArrayList();
                Iterator it = ((Iterable) list).iterator();
                while (it.hasNext()) {
                    // Each gong gets its own fresh builder, and the built objects are collected in
                    // list order into the gongs array.
                    final GongSerializer gongSerializer = new GongSerializer((Gong) it.next(), 0);
                    JsonObjectBuilder gongBuilder = new JsonObjectBuilder();
                    gongSerializer.invoke(gongBuilder);
                    arrayList.add(gongBuilder.build());
                }
                jsonObjectBuilder.put("gongs", new JsonArray(arrayList));
                return unit;
            case 9:
                final ArrayList arrayList2 = (ArrayList) this.first;
                final List list2 = (List) this.second;
                final JsonArrayBuilder jsonArrayBuilder = (JsonArrayBuilder) argument;
                // getClass on a null builder throws NullPointerException, so a null argument fails
                // here before any grouping work.
                jsonArrayBuilder.getClass();
                // LinkedHashMap keeps groups in the order their first entry appears, and a null
                // groupId is a valid key, so entries without a group form one group of their own.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object element : arrayList2) {
                    Long groupId = ((RankedEntry) element).groupId;
                    Object group = linkedHashMap.get(groupId);
                    if (group == null) {
                        group = new ArrayList();
                        linkedHashMap.put(groupId, group);
                    }
                    ((List) group).add(element);
                }
                ArrayList arrayList3 = new ArrayList(linkedHashMap.size());
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    Long groupKey = (Long) entry.getKey();
                    List<RankedEntry> entries = (List) entry.getValue();
                    RankedEntry firstEntry = (RankedEntry) CollectionsKt.firstOrNull(entries);
                    // The name is taken from the group's first entry; if that name is null the
                    // group is labelled "Unassigned".
                    String groupName = firstEntry != null ? firstEntry.groupName : null;
                    if (groupName == null) {
                        groupName = "Unassigned";
                    }
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    for (RankedEntry rankedEntry : entries) {
                        // Each entry is copied with its last two constructor arguments set to 0
                        // and false, so assignRanks works on fresh copies and the caller's entries
                        // are left unchanged.
                        arrayList4.add(new RankedEntry(rankedEntry.id, rankedEntry.name, rankedEntry.groupId, rankedEntry.groupName, rankedEntry.subgroupId, rankedEntry.subgroupName, rankedEntry.details, rankedEntry.score, rankedEntry.maxScore, 0, false));
                    }
                    arrayList3.add(new ComparisonRow(groupKey, groupName, EloRecordFetcher.assignRanks(arrayList4)));
                }
                // Rows are ordered by ComparatorLambda(20), and one array element per row is then
                // appended in that order.
                final List sortedRows = CollectionsKt.sortedWith(arrayList3, new ComparatorLambda(20));
                Iterator it2 = sortedRows.iterator();
                while (it2.hasNext()) {
                    ComparisonRow row = (ComparisonRow) it2.next();
                    String rowName = (String) row.second;
                    List rowEntries = (List) row.third;
                    DbUtil.appendTo(jsonArrayBuilder, new DispatchLambda3(rowEntries, rowName, list2, 11));
                }
                return unit;
            case 13:
                ScoreSyncRepository matchDao = (ScoreSyncRepository) this.first;
                ScoreEntity scoreEntity = (ScoreEntity) this.second;
                SqlConnection sqlConnection3 = (SqlConnection) argument;
                sqlConnection3.getClass();
                // Returns the value from insertReturningId directly, unlike kind 17, which returns
                // Unit.
                return matchDao.writeQueue.insertReturningId(sqlConnection3, scoreEntity);
            case 17:
                ShooterDao shooterDao = (ShooterDao) this.first;
                Shooter shooterRecord = (Shooter) this.second;
                SqlConnection sqlConnection4 = (SqlConnection) argument;
                sqlConnection4.getClass();
                shooterDao.adapter.insert(sqlConnection4, shooterRecord);
                return unit;
            case 18:
                final Set set2 = (Set) this.first;
                final List list6 = (List) this.second;
                final JsonObjectBuilder jsonObjectBuilder6 = (JsonObjectBuilder) argument;
                Iterable iterable = (Iterable) set2;
                boolean z = iterable instanceof Collection;
                int inCount = 0;
                // The isEmpty test only skips the loop for an empty collection; a non-Collection
                // iterable is always walked.
                if (!z || !((Collection) iterable).isEmpty()) {
                    Iterator it3 = iterable.iterator();
                    while (it3.hasNext()) {
                        long longValue = ((Number) it3.next()).longValue();
                        // Counts how many ids in the set match at least one shooter in the list;
                        // the break stops after the first match, so duplicate shooters with the
                        // same id add at most one per id. For example, ids {1, 2, 5} and shooters
                        // with ids [1, 2, 3] give in = 2 and total = 3.
                        if (!list6.isEmpty()) {
                            Iterator it4 = list6.iterator();
                            while (it4.hasNext()) {
                                if (((Shooter) it4.next()).id == longValue) {
                                    inCount++;
                                    // The count only turns negative if the increment wraps past
                                    // Integer.MAX_VALUE, which is reported as an overflow.
                                    if (inCount < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                DbUtil.putNumber(jsonObjectBuilder6, "in", Integer.valueOf(inCount));
                // total is the full shooter list size, whether or not each shooter's id is in the
                // set.
                DbUtil.putNumber(jsonObjectBuilder6, "total", Integer.valueOf(list6.size()));
                return unit;
            case 20:
                StageTimeRepository stageDao = (StageTimeRepository) this.first;
                StageTimeEntity stageTimeEntity = (StageTimeEntity) this.second;
                SqlConnection sqlConnection6 = (SqlConnection) argument;
                sqlConnection6.getClass();
                return stageDao.writeLock.insertReturningId(sqlConnection6, stageTimeEntity);
            case 22:
                TargetSetDao targetSetDao = (TargetSetDao) this.first;
                TargetSet targetSet3 = (TargetSet) this.second;
                SqlConnection sqlConnection8 = (SqlConnection) argument;
                sqlConnection8.getClass();
                return targetSetDao.adapter.insertReturningId(sqlConnection8, targetSet3);
            default:
                throw new IllegalArgumentException("DispatchLambda has no case " + i);
        }
    }

    /**
     * The first parameter is ignored and kind comes last here, so callers that use this overload
     * must pass arguments in that order.
     */
    public DispatchLambda(Object unused, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
