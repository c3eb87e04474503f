package unnamed;

import kotlin.jvm.functions.Function1;

/** What SuspendedRoundTrip hands RoundTripSource.runWith: its flags, the source, a continuation, the callback and the mode. */
public class ResumeStateHolder {
    public final boolean resume;
    public final boolean retry;
    public final RoundTripSource source;
    public final Object continuation;
    public final Function1 callback;
    public final int mode;

    public ResumeStateHolder(boolean resume, boolean retry, RoundTripSource source, Object continuation, Function1 callback, int mode) {
        this.resume = resume;
        this.retry = retry;
        this.source = source;
        this.continuation = continuation;
        this.callback = callback;
        this.mode = mode;
    }
}
