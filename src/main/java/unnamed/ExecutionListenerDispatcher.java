/*
 * Work execution listener that, for each completion report, wraps the schedulers, work id,
 * processor and database in a new ExecutedWorkRunnable and hands it to the executor, so the
 * follow-up runs wherever that executor runs tasks.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionListenerDispatcher implements WorkExecutionListener {
    public final Executor executor;
    public final List schedulers;
    public final WorkProcessor processor;
    public final WorkDatabase workDatabase;

    public ExecutionListenerDispatcher(Executor executor, List schedulers, WorkProcessor processor, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = schedulers;
        this.processor = processor;
        this.workDatabase = workDatabase;
    }

    /**
     * The result flag is not passed on; the runnable only receives the generational id.
     */
    @Override
    public final void onExecuted(GenerationalWorkId workId, boolean result) {
        this.executor.execute(new ExecutedWorkRunnable(this.schedulers, workId, this.processor, this.workDatabase));
    }
}
