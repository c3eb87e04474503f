package unnamed

/** A gong hit or miss of a shooter (table scores). */
data class ScoreEntity(
    @JvmField val id: Long = 0,
    @JvmField val shooterId: Long,
    @JvmField val gongId: Long,
    @JvmField val isHit: Boolean,
    @JvmField val deviceId: String? = null,
    @JvmField val recordedAt: String? = null,
    @JvmField val syncedAt: String? = null,
    @JvmField val cloudSynced: Boolean = false,
    @JvmField val hubSynced: Boolean = false,
    @JvmField val cloudScoreId: Long? = null,
)
