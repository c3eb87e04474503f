/*
 * Has two roles chosen by its constructor, and `source` is cast in each method. Built from a
 * `TextLayoutWrapper`, it caches one horizontal text position under a key made from the offset and
 * flags. Built from a `FloatSuspendLambda` with a key, `accumulate` passes values through the
 * lambda and sums the results into `cachedValue`. Calling the method that does not match the
 * constructor throws `ClassCastException`.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TextOffsetCache {

    var cachedValue: Float = 0.0f
    /**
     * Starts at -1 for layout use. For non-negative offsets, keys are offset*4 plus 0 to 3, so the
     * first lookup always computes.
     */
    var cachedKey: Int
    val source: Any

    constructor(textLayout: TextLayoutWrapper) {
        source = textLayout
        cachedKey = -1
    }

    constructor(cachedKey: Int, lambda: FloatSuspendLambda) {
        this.cachedKey = cachedKey
        source = lambda
    }

    suspend fun accumulate(value: Float): Any {
        val offset = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            (source as FloatSuspendLambda).invoke(value, continuation)
        }
        // The lambda's result must be a Number. Each call adds it to the running total.
        cachedValue += (offset as Number).toFloat()
        return Unit
    }

    fun cachedOffset(offset: Int, isRtl: Boolean, isStart: Boolean, isForward: Boolean): Float {
        val textLayout = source as TextLayoutWrapper
        var isEndOfLine = false
        // Line edges are detected only for right-to-left text, so left-to-right lookups always use
        // the non-edge key types.
        if (isRtl) {
            val line: Int = DbUtil.lineForOffset(textLayout.layout, offset, isRtl)
            val lineStart: Int = textLayout.layout.getLineStart(line)
            val lineEnd: Int = textLayout.getLineEnd(line)
            isEndOfLine = (offset == lineStart || offset == lineEnd)
        }
        // The cache key combines the offset with the direction and line-edge flags
        val base = offset * 4
        val offsetType = if (isForward) {
            if (isEndOfLine) 0 else 1
        } else if (isEndOfLine) {
            2
        } else {
            3
        }
        val key = base + offsetType

        return if (cachedKey == key) {
            cachedValue
        } else {
            val facet: Float = if (isForward) {
                textLayout.getHorizontal(offset, isRtl)
            } else {
                textLayout.getHorizontalStart(offset, isRtl)
            }
            // Only lookups with `isStart` replace the cached entry. Other lookups compute and
            // return without touching the cache.
            if (isStart) {
                cachedKey = key
                cachedValue = facet
            }
            facet
        }
    }
}
