package unnamed;

/**
 * Holds a failure cause and a handled flag stored as int 1 or 0, so the flag can be updated
 * atomically through handledOffset.
 */
public class CompletedExceptionally {
    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + '[' + this.cause + ']';
    }

    public final Throwable cause;

    // Looked up by name below to get its offset for atomic access.
    private volatile int _handled$volatile;

    public static final long handledOffset;

    static {
        try {
            // Resolved once at class load. The string must match the field name exactly, or class
            // initialisation fails.
            handledOffset = ye.a.objectFieldOffset(CompletedExceptionally.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
