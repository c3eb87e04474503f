/*
 * Links a child to its parent job: invoking it notifies the parent with this handler's job, and
 * cancellation requests are forwarded to that job's cancelChild, whose result is returned.
 */
package unnamed;

public final class CancelHandlerNode
extends CancelHandlerBase
implements CancelHandle {
    public final ChildJob parent;

    public CancelHandlerNode(ChildJob childJob) {
        this.parent = childJob;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void invoke(Throwable throwable) {
        JobSupport job = this.getJob();
        ((JobSupport) this.parent).notifyChild(job);
    }

    @Override
    public final boolean tryCancel(Throwable throwable) {
        return this.getJob().cancelChild(throwable);
    }
}
