package unnamed;

public abstract class WorkForegroundLog {
    /**
     * Log tag for the foreground work runnable, prefixed by the logger.
     */
    public static final String TAG = WorkLogger.tagWithPrefix("WorkForegroundRunnable");
}
