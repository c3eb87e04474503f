package unnamed

/**
 * Stands in for Compose's LazyListScope and LazyColumn: collects a list's items (single items and
 * ranges drawn by index) and shows them all, in order, in a column that scrolls.
 */
class SyncBuilder {
    @JvmField val content = Intervals()

    class Intervals {
        internal val entries = ArrayList<Pair<Int, ItemSpec>>()

        /** count items, each drawn by spec's content with its index (a count of -1: one item, no index). */
        fun item(count: Int, spec: ItemSpec) {
            entries.add(count to spec)
        }
    }

    /** Shows the items; each in its own group, so that its nodes keep their place among the others. */
    @Suppress("UNCHECKED_CAST")
    fun show(modifier: Modifier, composer: Composer) {
        ColumnKt.Column(ScrollModifiers.verticalScroll(modifier, ComposeEffects.rememberScrollState(composer)), Arrangement.spacedBy(12f), Alignment.Start,
            ComposableLambdaKt.composableLambda(-1129258388, { _: Any?, c: Any?, _: Any? ->
                val column = c as Composer
                content.entries.forEachIndexed { i, (count, spec) ->
                    column.startReplaceGroup(i)
                    if (count < 0) spec.itemContent.invoke(ColumnScope.INSTANCE, column, 0)
                    else for (index in 0 until count) {
                        column.startReplaceGroup(index)
                        (spec.itemContent.body as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(ColumnScope.INSTANCE, index, column, 0)
                        column.end(false)
                    }
                    column.end(false)
                }
                Unit
            }, composer), composer)
    }

    companion object {
        /** One item drawn by content. */
        @JvmStatic
        fun add(builder: SyncBuilder, content: ComposableLambda) = builder.content.item(-1, ItemSpec(null, null, content))
    }
}

/** An item range's key, content type and content (scope, index, composer, changed). */
class ItemSpec(@JvmField val key: Any?, @JvmField val contentType: Any?, @JvmField val itemContent: ComposableLambda)

/** The content type of each index of an item range over items: none, as the stand-in draws every item alike. */
class ItemRange(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
