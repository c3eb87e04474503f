/*
 * Two-argument suspend lambda that publishes a finished load into five observable states. It sets
 * items, groups and config, clears the error to null, and sets loading to false. invoke builds a
 * fresh instance through create and runs invokeSuspend directly. That step never suspends, so the
 * caller always gets Unit back. Both label values run identical code; label only picks which value
 * create copies into the new instance.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResetStateCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final int label;
    public final List $items;
    public final List $groups;
    public final Match $newConfig;
    public final MutableValueState $itemsState;
    public final MutableValueState $groupsState;
    public final MutableValueState $configState;
    public final MutableValueState $errorState;
    public final MutableValueState $loadingState;

    /**
     * The 2 passed to the superclass is the lambda's parameter count. label is fixed at
     * construction and is not a resume state.
     */
    public ResetStateCoroutine(List items, List groups, Match newConfig, MutableValueState itemsState, MutableValueState groupsState, MutableValueState configState, MutableValueState errorState, MutableValueState loadingState, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.$items = items;
        this.$groups = groups;
        this.$newConfig = newConfig;
        this.$itemsState = itemsState;
        this.$groupsState = groupsState;
        this.$configState = configState;
        this.$errorState = errorState;
        this.$loadingState = loadingState;
    }

    /**
     * The receiver argument is ignored. Every captured list, config and state is copied into the
     * new instance along with the current label.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 0:
                MutableValueState mutableState = this.$loadingState;
                return new ResetStateCoroutine(this.$items, this.$groups, this.$newConfig, this.$itemsState, this.$groupsState, this.$configState, this.$errorState, mutableState, continuation, 0);
            default:
                MutableValueState mutableState2 = this.$loadingState;
                return new ResetStateCoroutine(this.$items, this.$groups, this.$newConfig, this.$itemsState, this.$groupsState, this.$configState, this.$errorState, mutableState2, continuation, 1);
        }
    }

    /**
     * The second argument must be a Continuation, or the cast throws ClassCastException. The fresh
     * instance is run at once with Unit as its input.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                Continuation continuation = (Continuation) obj2;
                ((ResetStateCoroutine) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                Continuation continuation2 = (Continuation) obj2;
                ((ResetStateCoroutine) create(obj, continuation2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                // If the incoming object is a failure result, throwOnFailure rethrows it before
                // any state is written.
                ResultUtil.throwOnFailure(obj);
                int flags = HubScreenKt.DEFAULT_FLAGS;
                // The data states are set before loading is set to false. Anything that reads them
                // after seeing loading as false therefore finds items, groups and config already
                // replaced.
                this.$itemsState.setValue(this.$items);
                this.$groupsState.setValue(this.$groups);
                this.$configState.setValue(this.$newConfig);
                // A successful reset always clears any earlier error.
                this.$errorState.setValue(null);
                this.$loadingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ResultUtil.throwOnFailure(obj);
                int flags2 = HubScreenKt.DEFAULT_FLAGS;
                this.$itemsState.setValue(this.$items);
                this.$groupsState.setValue(this.$groups);
                this.$configState.setValue(this.$newConfig);
                this.$errorState.setValue(null);
                this.$loadingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
