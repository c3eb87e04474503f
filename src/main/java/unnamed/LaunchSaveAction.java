/*
 * A no-argument action that sets the loading state to true and then launches a SaveJob in the
 * given coroutine scope. SaveJob receives the database, the session callback and the state holders
 * for shooter, squad, division, score, error, progress and loading. invoke returns Unit as soon as
 * the launch call returns, without waiting for the job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import za.co.cydanix.server.db.AppDatabase;

public final class LaunchSaveAction implements Factory {
    public final CoroutineScope $scope;
    public final StateHolder $loading;
    public final AppDatabase $database;
    public final Callback $sessionStore;
    public final StateHolder $shooterState;
    public final StateHolder $squadState;
    public final StateHolder $divisionState;
    public final StateHolder $scoreState;
    public final StateHolder $errorState;
    public final StateHolder $progressState;

    public LaunchSaveAction(
            CoroutineScope scope, StateHolder loading, AppDatabase database,
            Callback sessionStore,
            StateHolder shooterState, StateHolder squadState, StateHolder divisionState,
            StateHolder scoreState, StateHolder errorState, StateHolder progressState) {
        this.$scope = scope;
        this.$loading = loading;
        this.$database = database;
        this.$sessionStore = sessionStore;
        this.$shooterState = shooterState;
        this.$squadState = squadState;
        this.$divisionState = divisionState;
        this.$scoreState = scoreState;
        this.$errorState = errorState;
        this.$progressState = progressState;
    }

    @Override
    public final Object invoke() {
        // Loading is raised before the launch, so the flag is already true when the job starts;
        // the same holder is also handed to SaveJob.
        this.$loading.setValue(true);
        SaveJob action = new SaveJob(
                this.$database, this.$sessionStore,
                this.$shooterState, this.$squadState, this.$divisionState, this.$scoreState,
                this.$errorState, this.$progressState, this.$loading, null);
        // The job inherits the scope's context and uses default start, so it may be dispatched
        // later rather than run inline, and cancelling the scope cancels it.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        return Unit.INSTANCE;
    }
}
