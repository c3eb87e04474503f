/*
 * Creates a Builder holding migration, fallback and callback settings, and build() then passes
 * that builder to the database class's constructor by reflection.
 */
package unnamed

import android.content.Context

object DatabaseFactory {
    @JvmStatic
    fun builder(context: Context, klass: Class<out RoomDatabase>, name: String?) = Builder(context, klass, name)

    /** What CydaNixApp sets before build(); build() constructs [klass] from it. */
    class Builder(val context: Context, private val klass: Class<out RoomDatabase>, val name: String?) {
        val migrations = mutableListOf<Migration>()
        var fallbackToDestructiveMigration = false
        var fallbackOnDowngrade = false
        var dropAllTablesOnFallback = false
        val callbacks = mutableListOf<DatabaseCallback>()

        fun addMigrations(vararg migration: Migration) = apply { migrations += migration }

        // getConstructor finds only a public constructor that takes exactly a Builder. Without
        // one, build throws NoSuchMethodException.
        fun build(): RoomDatabase = klass.getConstructor(Builder::class.java).newInstance(this)
    }
}
