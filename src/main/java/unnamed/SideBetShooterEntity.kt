package unnamed

/** A shooter bought into a match's side bet (table side_bet_shooters); times are epoch ms. */
data class SideBetShooterEntity(
    @JvmField val id: Long = 0,
    @JvmField val matchId: Long,
    @JvmField val shooterId: Long,
    @JvmField val updatedAt: Long = System.currentTimeMillis(),
    @JvmField val syncedToCloudAt: Long? = null,
)
