/*
 * Sends a probe for one subject on the owner session's request channel, wrapped or bare depending
 * on variant; nothing is sent when the channel is null.
 */
package unnamed

internal class SuspendProbeLambda(
    private val variant: Int,
    private val owner: Session,
    private val subject: ProbeSubject,
) {
    suspend fun run(): Unit {
        val requestHolder = owner.requests ?: return
        when (variant) {
            0, 1 -> requestHolder.send(ProbeWrapper(subject))
            2 -> requestHolder.send(subject)
            else -> requestHolder.send(ProbeWrapperAlt(subject))
        }
    }
}
