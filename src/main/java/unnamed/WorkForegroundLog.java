/*
 * Holds the prefixed WorkManager logging tag for WorkForegroundRunnable messages.
 */
package unnamed;

import androidx.work.Logger;

public abstract class WorkForegroundLog {
    public static final String TAG = Logger.tagWithPrefix("WorkForegroundRunnable");
}
