/*
 * Starts the primary service when kind is 0, otherwise executes the secondary service, both
 * reached through the owner's container.
 */
package unnamed

internal class ServiceDispatchContinuation(private val kind: Int, private val owner: ServiceHost) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> owner.container.primaryService.start()
            else -> owner.container.secondaryService.execute()
        }
    }
}
