package unnamed

/** Runs an UPDATE whose IN (...) list has one placeholder per id, binding the ids in list order. */
open class ListStatement(private val sql: String, private val ids: List<*>, @JvmField val kind: Int) : Callback {
    override fun invoke(connection: Any?): Any? {
        (connection as SqlConnection).prepare(sql).use { it.bindAll(ids); it.step() }
        return Unit
    }
}

class UpdateLambda(sql: String, ids: List<*>, kind: Int) : ListStatement(sql, ids, kind)
