/*
 * Wraps one suspending call that advances the held ticker by a tick.
 */
package unnamed

internal class SuspendTickLambda(
    private val variant: Int,
    private val ticker: Ticker,
) {
    suspend fun run(): Unit = ticker.tick()
}
