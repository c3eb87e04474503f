/*
 * Captures everything needed to import one remote match: its id, the coroutine scope, HTTP client,
 * server address, token and database, plus the shared states for local matches, imported ids and
 * errors. When the Import button is pressed, invoke passes them to a newly built SyncLaunchAction
 * and returns that action's result, so all of the import work happens there.
 */
package unnamed;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineScope;

import za.co.cydanix.server.db.AppDatabase;

/**
 * The Import button of a match the device does not hold (ImportStatusContent): brings it onto the device as
 * Update does, through SyncLaunchAction and ItemUpdateCoroutine.
 */
public final class ImportAction implements ComposableSlot {
    public final long matchId;
    public final CoroutineScope scope;
    public final MutableState matchIdState;
    public final boolean readOnly;
    public final String serverUrl;
    public final HttpClient httpClient;
    public final AppDatabase database;
    public final String token;
    public final EffectHandle onImported;
    public final MutableState localMatches;
    public final MutableState importedIds;
    public final MutableState errorState;

    public ImportAction(long matchId, CoroutineScope scope, MutableState matchIdState, boolean readOnly, String serverUrl, HttpClient httpClient, AppDatabase database, String token,
            EffectHandle onImported, MutableState localMatches, MutableState importedIds, MutableState errorState) {
        this.matchId = matchId;
        this.scope = scope;
        this.matchIdState = matchIdState;
        this.readOnly = readOnly;
        this.serverUrl = serverUrl;
        this.httpClient = httpClient;
        this.database = database;
        this.token = token;
        this.onImported = onImported;
        this.localMatches = localMatches;
        this.importedIds = importedIds;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        // A new SyncLaunchAction is built on every press. Its parameters take httpClient before
        // serverUrl, unlike this constructor, so keep those two in the right places if either
        // signature changes.
        return new SyncLaunchAction(this.matchId, this.scope, this.matchIdState, this.httpClient, this.serverUrl, this.database, this.token, this.onImported, this.localMatches,
                this.importedIds, this.errorState).invoke();
    }
}
