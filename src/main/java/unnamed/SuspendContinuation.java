/*
 * A continuation for a suspending call. invokeSuspend records the result, sets label's sign bit
 * and re-enters HomeIcons.resume with itself.
 */
package unnamed;

public final class SuspendContinuation extends Continuation3 {

    public DensityContinuation owner;

    public Object result;

    public int label;


    public SuspendContinuation(Continuation2 block) {
        super(block);
    }


    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        label |= Integer.MIN_VALUE;

        return HomeIcons.resume (
            null,
            this
        );
    }
}
