/*
 * A two-argument suspend lambda that captures a scope, a state, a database, a timestamp, a key and
 * an HTTP client. Each invocation builds a fresh instance through create, checks the incoming
 * result, and calls refreshMatch with the captured values, finishing with Unit.
 */
package unnamed;

import io.ktor.client.HttpClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import za.co.cydanix.server.db.AppDatabase;

public final class DatabaseSyncCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final CoroutineScope scope;
    public final MutableState dispatcher;
    public final AppDatabase database;
    public final long timestamp;
    public final String key;
    public final HttpClient client;

    public DatabaseSyncCoroutine(CoroutineScope scope, MutableState dispatcher,
                          AppDatabase database, long timestamp, String key,
                          HttpClient client, Continuation completion) {
        // Arity 2 matches invoke(Object, Object), which receives the scope and the completion.
        super(2, completion);
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.database = database;
        this.timestamp = timestamp;
        this.key = key;
        this.client = client;
    }

    @Override
    public final Continuation create(Object value,
                                           Continuation completion) {
        // The value argument is ignored; the captured fields are copied into a new instance bound
        // to the given completion, so each run has its own state.
        return new DatabaseSyncCoroutine(scope, dispatcher, database,
                timestamp, key, client, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 goes to create as the ignored value, so the body uses the captured scope, not p1. The
        // body starts with Unit as its initial result.
        return ((DatabaseSyncCoroutine) create((CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed result is rethrown here, before any refresh work is done.
        ResultUtil.throwOnFailure($result);
        // No suspension point follows: refreshMatch is called directly and the lambda completes
        // with Unit once it returns.
        MatchSyncUiKt.refreshMatch(scope, dispatcher, database, timestamp,
                key, client);
        return Unit.INSTANCE;
    }
}
