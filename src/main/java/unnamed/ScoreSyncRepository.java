/*
 * Exposes suspending operations on the scores table of the given Room database. Each method
 * packages its work as a query or update object and runs it on that database through
 * RuntimeHelpers.performSuspending. The two mark methods build an IN list sized to the number of
 * ids they are given. Methods that return Unit pass the COROUTINE_SUSPENDED marker straight
 * through, so the caller can suspend.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

public final class ScoreSyncRepository {

    public static final RepositoryCompanion Companion = new RepositoryCompanion();
    public final RoomDatabase database;
    public final WriteQueue writeQueue;

    public ScoreSyncRepository(RoomDatabase scoreDatabase) {
        this.database = scoreDatabase;
        this.writeQueue = new WriteQueue(13);
    }

    public final Object deleteBetween(long j, long j2, Continuation continuation) {
        DaoQuery query = new DaoQuery(5, j, j2);
        // The query's result is returned as it is, unlike the mark and set methods, which replace
        // a completed result with Unit.
        return RuntimeHelpers.performSuspending(continuation, this.database, true, false, query);
    }

    public final Object markHubSynced(ArrayList arrayList, Continuation continuation) {
        StringBuilder sB = new StringBuilder();
        // Placeholders are appended for arrayList.size() ids, and UpdateLambda binds the ids
        // themselves, so the SQL text never contains id values.
        sB.append("UPDATE scores SET hub_synced = 1 WHERE id IN (");
        SqlStatements.appendPlaceholders(sB, arrayList.size());
        sB.append(")");
        UpdateLambda update = new UpdateLambda(sB.toString(), arrayList, 4);
        Object obj2 = RuntimeHelpers.performSuspending(continuation, this.database, false, true, update);
        // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends; any completed
        // result becomes Unit.
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return Unit.INSTANCE;
    }

    public final Object deleteBefore(long j, Continuation continuation) {
        ShotsQuery query = new ShotsQuery(27, j);
        return RuntimeHelpers.performSuspending(continuation, this.database, true, false, query);
    }

    public final Object setScoresSyncedInRange(long j, long j2, Continuation continuation) {
        DaoQuery query = new DaoQuery(6, j, j2);
        Object obj = RuntimeHelpers.performSuspending(continuation, this.database, false, true, query);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    public final Object markCloudSynced(ArrayList arrayList, Continuation continuation) {
        StringBuilder sB = new StringBuilder();
        sB.append("UPDATE scores SET cloud_synced = 1 WHERE id IN (");
        SqlStatements.appendPlaceholders(sB, arrayList.size());
        sB.append(")");
        UpdateLambda update = new UpdateLambda(sB.toString(), arrayList, 3);
        Object obj = RuntimeHelpers.performSuspending(continuation, this.database, false, true, update);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    public final Object upsertScore(ScoreEntity scoreEntity, Continuation continuation) {
        // Returns whatever the upsert produces, without mapping it to Unit.
        DispatchLambda upsert = new DispatchLambda(13, this, scoreEntity);
        return RuntimeHelpers.performSuspending(continuation, this.database, false, true, upsert);
    }
}
