/*
 * Acts as the continuation of a pointer-input handler and forwards the owner's density-style
 * calls. awaitState parks the coroutine in pointerAwaiter together with the pass to wait for.
 * runWithTimeout races its block against a PointerTimeoutBlock launched in the owner's
 * coroutineScope. resumeWith removes this object from the owner's pointerHandlers under
 * pointerHandlersLock and then resumes completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DensityContinuation(
    val owner: PointerInputNode,
    val completion: Continuation<Any?>
) : Density, Continuation<Any?> {

    var pointerAwaiter: CancellableContinuation<Any?>? = null
    val delegateDensity: PointerInputNode = owner
    var awaitPass: PointerEventPass = PointerEventPass.Main

    override fun G(f: Float): Long = delegateDensity.G(f)
    override fun K(i: Int): Float = delegateDensity.K(i)
    override fun O(f: Float): Float = f / delegateDensity.a()
    override fun S(): Float = delegateDensity.S()
    override fun Z(f: Float): Float = delegateDensity.a() * f
    override fun a(): Float = delegateDensity.a()

    /**
     * Records the pass and the continuation, then suspends until some holder of pointerAwaiter
     * resumes it, for example the zero-timeout path of runWithTimeout.
     */
    suspend fun awaitState(pass: PointerEventPass): Any? = suspendCancellableCoroutine { continuation ->
        awaitPass = pass
        pointerAwaiter = continuation
    }

    /** Padding needed on each side to reach the minimum touch target, packed as a size. */
    fun centerOffset(): Long {
        val owner = this.owner
        val minimumTarget = owner.s0(DrawUtils.requireOwner(owner).viewConfiguration.minimumTouchTargetSize())
        val bounds = owner.boundsSize
        // The minimum target holds float bits in each 32-bit half, while bounds holds plain ints.
        // Example: a 48x48 target with 40x30 bounds gives (48-40)/2 = 4 horizontally and (48-30)/2
        // = 9 vertically. A side longer than the target gives 0, never a negative value.
        val horizontal = maxOf(0f, Float.fromBits((minimumTarget shr 32).toInt()) - (bounds shr 32).toInt()) / 2f
        val vertical = maxOf(0f, Float.fromBits((minimumTarget and 0xFFFFFFFFL).toInt()) - (bounds and 0xFFFFFFFFL).toInt()) / 2f
        // The two floats are packed as raw bits, horizontal in the high 32 bits and vertical in
        // the low 32.
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun getLayoutInfo(): ViewConfiguration = DrawUtils.requireOwner(this@DensityContinuation.owner).viewConfiguration

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    suspend fun <T> runWithTimeout(
        timeoutMs: Long,
        block: suspend DensityContinuation.() -> T
    ): T {
        // With a non-positive timeout, any pending awaitState fails at once with
        // PointerTimeoutException, before the timeout job is even launched.
        if (timeoutMs <= 0L) {
            pointerAwaiter?.resumeWithException(PointerTimeoutException(timeoutMs))
        }
        val timeoutJob = owner.coroutineScope.launch(block = PointerTimeoutBlock(timeoutMs, this, null))
        try {
            return block()
        } finally {
            // Cancelling in finally stops the timeout job whether block returns, throws or is
            // cancelled, so it cannot fire after this call ends.
            timeoutJob.cancel(CancelTimeout)
        }
    }

    suspend fun <T> runWithTimeoutOrNull(
        timeoutMs: Long,
        block: suspend DensityContinuation.() -> T
    ): T? =
        try {
            this@DensityContinuation.runWithTimeout(timeoutMs, block)
        } catch (e: PointerTimeoutException) {
            null
        }

    override fun resumeWith(result: Result<Any?>) {
        val owner = this.owner
        // The handler is removed before completion resumes, so the owner no longer lists it by the
        // time the caller continues.
        synchronized(owner.pointerHandlersLock) {
            owner.pointerHandlers.remove(this@DensityContinuation)
        }
        this.completion.resumeWith(result)
    }

    override fun l0(f: Float): Int = this@DensityContinuation.delegateDensity.l0(f)

    override fun o(f: Float): Long = this@DensityContinuation.delegateDensity.o(f)

    override fun p(f: Long): Long = this@DensityContinuation.delegateDensity.p(f)

    override fun s0(f: Long): Long = this@DensityContinuation.delegateDensity.s0(f)

    override fun u(f: Long): Float = this@DensityContinuation.delegateDensity.u(f)

    override fun v0(f: Long): Float = this@DensityContinuation.delegateDensity.v0(f)
}
