/*
 * Suspend action on a ScrollNode's scrolling logic whose operation is chosen by kake. A value of 0
 * scrolls with user-input priority, 1 releases id with false, 2 releases it with true, and any
 * other value dispatches the offset passed as the argument.
 */
package unnamed

class ScrollNodeAction : suspend (Any?) -> Any? {
    val kake: Int
    val helper: ScrollNode
    var id: Long = 0L

    constructor(helper: ScrollNode, id: Long, kake: Int) {
        this.kake = kake
        this.helper = helper
        this.id = id
    }

    /**
     * This constructor fixes kake at 3, so it always takes the offset-dispatch branch and id stays
     * 0.
     */
    constructor(helper: ScrollNode) {
        this.kake = 3
        this.helper = helper
    }

    override suspend fun invoke(p1: Any?): Any? {
        val logic = helper.scrolling
        return when (kake) {
            0 -> {
                logic.scroll(ScrollPriority.UserInput, ScrollStep(id, null))
                Unit
            }
            1 -> {
                logic.release(id, false)
                Unit
            }
            2 -> {
                logic.release(id, true)
                Unit
            }
            // This form receives an offset as its argument and returns the dispatch result.
            else -> ScrollDeltas.dispatch(logic, (p1 as Offset).packedValue)
        }
    }
}
