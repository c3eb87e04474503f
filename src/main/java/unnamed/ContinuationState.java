package unnamed;

/**
 * Holds the label and resumed result between suspensions of the owner's suspending call.
 */
public final class ContinuationState extends Continuation3 {
    public int label;
    public Object result;
    public final SuspendOwner owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result must be stored before continueWith reads this state.
        this.result = obj;
        // Flag the label so the owner knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(this);
    }

    public ContinuationState(SuspendOwner owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }
}
