package unnamed

/** Moves the WAL's pages into the database file and truncates the WAL. */
class WalCheckpointQuery(val variant: Int) {
    val sql = "PRAGMA wal_checkpoint(TRUNCATE)"
}
