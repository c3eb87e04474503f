package unnamed

import kotlinx.coroutines.CoroutineScope

// Two variants share this block: mode 0 derives the resume flag from the source state, mode 1 passes the flags through swapped.
class SuspendedRoundTrip(private val mode: Int, private val source: RoundTripSource, private val flag: Boolean, private val retry: Boolean, private val callback: Function1<*, *>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The resume flag is true only when flag is set and the primary or secondary source is not
        // ready. Retry goes through unchanged.
        if (mode == 0) { val resume = (!source.isPrimaryReady() || !source.isSecondaryReady()) && flag; return source.runWith(retry, ResumeStateHolder(resume, retry, source, null, callback, 0)) }
        return source.runWith(flag, ResumeStateHolder(retry, flag, source, null, callback, 1))
    }
}
