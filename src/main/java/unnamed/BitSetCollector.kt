package unnamed

/**
 * Yields the extra values of [set] first, then the positions of the set lower bits offset by
 * the lower bound, then those of the set upper bits offset by the lower bound plus 64.
 */
suspend fun SequenceScope<Long>.emitBits(set: LongBitSet) {
    val extraValues = set.extraValues
    if (extraValues != null) {
        for (value in extraValues) {
            yield(value)
        }
    }

    val lowerBits = set.lowerBits
    // An all-zero word is skipped without scanning its bits.
    if (lowerBits != 0L) {
        for (bit in 0 until 64) {
            if (lowerBits and (1L shl bit) != 0L) {
                yield(set.lowerBound + bit)
            }
        }
    }

    val upperBits = set.upperBits
    if (upperBits != 0L) {
        for (bit in 0 until 64) {
            if ((1L shl bit) and upperBits != 0L) {
                // Upper bit k yields lowerBound + 64 + k. For example, lowerBound 10 and bit 2
                // give 76.
                yield(set.lowerBound + bit + 64L)
            }
        }
    }
}
