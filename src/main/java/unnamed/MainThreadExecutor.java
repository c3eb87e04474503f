/*
 * Executor that hands each command to host.handler through post rather than running it directly.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final ActivityHost host;

    public MainThreadExecutor(ActivityHost host) {
        this.host = host;
    }

    @Override
    public final void execute(Runnable command) {
        host.handler.post(command);
    }
}
