package unnamed

/** A schema change from [startVersion] to [endVersion]. */
abstract class Migration(val startVersion: Int, val endVersion: Int) {
    abstract fun migrate(db: SqlDatabase)
}
