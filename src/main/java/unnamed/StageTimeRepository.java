/*
 * Data access for stage times over a Room database. Each suspend-style method takes a Continuation
 * and runs its work through performDbCall. Methods that report completion return the suspension
 * marker when the call suspends and Unit otherwise. deleteStage and insertStage return the call's
 * result directly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

public final class StageTimeRepository {
    public static final StageTimeRepositoryCompanion Companion = new StageTimeRepositoryCompanion();
    public final RoomDatabase database;
    public final SharedLock writeLock;

    public StageTimeRepository(RoomDatabase roomDatabase0) {
        this.database = roomDatabase0;
        this.writeLock = new SharedLock(17);
    }

    public final Object markRangeSynced(long v, long v1, Continuation z) {
        DaoQuery query = new DaoQuery(8, v, v1);
        Object object0 = CoroutineBuilders.performDbCall(z, this.database, false, true, query);
        // Returning the marker tells the caller the coroutine suspended; the result is delivered
        // through the continuation later.
        if(object0 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object0;
        }

        return Unit.INSTANCE;
    }

    public final Object deleteStage(long v, Continuation z) {
        DaoQueryFunction query = new DaoQueryFunction(3, v);
        return CoroutineBuilders.performDbCall(z, this.database, true, false, query);
    }

    public final Object insertStage(StageTimeEntity stageTimeEntity0, Continuation z) {
        DispatchLambda lambda = new DispatchLambda(20, this, stageTimeEntity0);
        return CoroutineBuilders.performDbCall(z, this.database, false, true, lambda);
    }

    public final Object markStagesSynced(ArrayList arrayList0, Continuation ut0) {
        StringBuilder stringBuilder0 = new StringBuilder();
        stringBuilder0.append("UPDATE stage_times SET hub_synced = 1 WHERE id IN (");
        // One placeholder is added per id, so three ids give an IN list of three placeholders. The
        // SQL text holds only placeholders, and the ids travel separately with the statement.
        SqlUtils.appendPlaceholders(stringBuilder0, arrayList0.size());
        String s = stringBuilder0.append(")").toString();
        ListStatement statement = new ListStatement(s, arrayList0, 5);
        Object object0 = CoroutineBuilders.performDbCall(ut0, this.database, false, true, statement);
        if(object0 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object0;
        }

        return Unit.INSTANCE;
    }
}
