/*
 * Bundles what an ItemUpdateCoroutine needs so that a no-argument slot can start it. invoke
 * records matchId in matchIdState, then launches that coroutine on the given scope with the HTTP
 * client, server URL, database, user name, repository and the progress, error and result states.
 * invoke returns without waiting for the coroutine to finish.
 */
package unnamed;

import io.ktor.client.HttpClient;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import za.co.cydanix.server.db.AppDatabase;

public final class SyncLaunchAction implements ComposableSlot {
    public final long matchId;
    public final CoroutineScope scope;
    public final MutableState matchIdState;
    public final HttpClient httpClient;
    public final String serverUrl;
    public final AppDatabase database;
    public final String userName;
    public final EffectHandle repository;
    public final MutableState progressState;
    public final MutableState errorState;
    public final MutableState resultState;

    public SyncLaunchAction(long mId, CoroutineScope sc, MutableState mSt, HttpClient hc, String su, AppDatabase db, String un, EffectHandle repo, MutableState progSt, MutableState errSt, MutableState resSt) {
        this.matchId = mId;
        this.scope = sc;
        this.matchIdState = mSt;
        this.httpClient = hc;
        this.serverUrl = su;
        this.database = db;
        this.userName = un;
        this.repository = repo;
        this.progressState = progSt;
        this.errorState = errSt;
        this.resultState = resSt;
    }

    @Override
    public final Object invoke() {
        // Set before the launch, so the state already holds this id when the coroutine is created;
        // the same state object is also handed to the coroutine as its last state argument.
        this.matchIdState.setValue((Long) this.matchId);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemUpdateCoroutine(this.httpClient, this.serverUrl, this.matchId, this.database, this.userName, this.repository, this.progressState, this.errorState, this.resultState, this.matchIdState, null));
        return Unit.INSTANCE;
    }
}
