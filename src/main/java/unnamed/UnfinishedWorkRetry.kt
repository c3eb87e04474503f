/*
 * Logs the failure, waits a linear backoff capped at RetryConstants.MAX_DELAY_MILLIS, and always
 * returns true.
 */
package unnamed

class UnfinishedWorkRetry {
    suspend operator fun invoke(flowCollector: ResultCollector<Boolean>, throwable: Throwable, attempt: Long): Boolean {
        WorkLogger.get().error(RetryConstants.TAG, "Cannot check for unfinished work", throwable)
        val prevAttempt = attempt - 1
        val width = 30_000L
        // Attempt 1 waits 30000 ms and attempt 3 waits 90000 ms, unless the cap is lower.
        val delayAmount = minOf((prevAttempt * width) + width, RetryConstants.MAX_DELAY_MILLIS)
        ComposeEffects.delay(delayAmount)
        return true
    }
}
