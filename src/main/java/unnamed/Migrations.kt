package unnamed

object Migrations {
    /** cydanix.db is at its first schema version, so there is nothing to migrate yet. */
    @JvmField
    val ALL = emptyArray<Migration>()
}
