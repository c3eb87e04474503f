/*
 * Runs each database operation as a lambda through CoroutineBuilders.runInTransaction on the
 * shared database, as suspend-style methods that take a Continuation. Lookups pass the flags true
 * and false and return whatever the call yields, which may be the suspension marker. Deletes,
 * updates and inserts pass false and true and drop the result: they return COROUTINE_SUSPENDED
 * when the work suspends, and Unit otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SessionRepository {
    public static final RepositoryCompanion Companion = new RepositoryCompanion();
    public final RoomDatabase database;
    public final MessageQueue eventQueue;
    public final MessageQueue statusQueue;
    public final MessageQueue extraQueue;

    /**
     * The three queues are built with the codes 9, 10 and 11; the database is the only constructor
     * argument.
     */
    public SessionRepository(RoomDatabase sessionDatabase) {
        this.database = sessionDatabase;
        this.statusQueue = new MessageQueue(9);
        this.eventQueue = new MessageQueue(10);
        this.extraQueue = new MessageQueue(11);
    }

    public final Object deleteById(long l, Continuation continuation) {
        Object object = CoroutineBuilders.runInTransaction(continuation, this.database, false, true, new ShotsQuery(17, l));
        // Passing the suspension marker up lets the caller's coroutine suspend; a completed result
        // is replaced by Unit.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    public final Object updateName(long l, String string, Continuation continuation) {
        // The lambda captures both the new name and the id.
        Object object = CoroutineBuilders.runInTransaction(continuation, this.database, false, true, new DatabaseOperation(string, l, 6));
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    public final Object updateRange(long l, long l2, Continuation continuation) {
        // Both longs are captured by the lambda in argument order.
        Object object = CoroutineBuilders.runInTransaction(continuation, this.database, false, true, new DaoQuery(4, l, l2));
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    public final Object loadAll(Continuation lift) {
        // Takes no id: the query lambda is built from its selector alone.
        return CoroutineBuilders.runInTransaction(lift, this.database, true, false, new MatchQueryFunction(25));
    }

    public final Object getCount(long l, Continuation continuation) {
        return CoroutineBuilders.runInTransaction(continuation, this.database, true, false, new ShotsQuery(25, l));
    }

    public final Object findByName(String string, String string2, Continuation continuation) {
        // Both strings are captured in argument order; the lookup result is returned as is.
        return CoroutineBuilders.runInTransaction(continuation, this.database, true, false, new BranchLambda(28, string, string2));
    }

    public final Object insertAll(SideBetShooterEntity sideBetShooterEntity, Continuation continuation) {
        // The lambda receives this repository as well as the entity.
        Object object = CoroutineBuilders.runInTransaction(continuation, this.database, false, true, new BranchLambda(29, this, sideBetShooterEntity));
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    public final Object findById(long l, Continuation continuation) {
        return CoroutineBuilders.runInTransaction(continuation, this.database, true, false, new ShotsQuery(22, l));
    }

    public final Object findLatest(long l, Continuation continuation) {
        return CoroutineBuilders.runInTransaction(continuation, this.database, true, false, new ShotsQuery(21, l));
    }

    public final Object countSince(long l, Continuation continuation) {
        return CoroutineBuilders.runInTransaction(continuation, this.database, true, false, new ShotsQuery(23, l));
    }
}
