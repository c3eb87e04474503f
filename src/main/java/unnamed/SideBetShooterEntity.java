/*
 * Immutable record linking a shooter to a match, with an id, an update time and a nullable
 * cloud-sync time; equals, hashCode and toString cover all five fields.
 */
package unnamed;

public final class SideBetShooterEntity {
    public final long id;
    public final long matchId;
    public final long shooterId;
    public final long updatedAt;
    public final Long syncedToCloudAt;

    public SideBetShooterEntity(long id, long matchId, long shooterId, long updatedAt, Long syncedToCloudAt) {
        this.id = id;
        this.matchId = matchId;
        this.shooterId = shooterId;
        this.updatedAt = updatedAt;
        this.syncedToCloudAt = syncedToCloudAt;
    }
    
    /**
     * Defaulting constructor: id is always 0. Mask bit 8 replaces updatedAt with
     * System.currentTimeMillis(), and bit 16 replaces syncedToCloudAt with null. With mask 24 both
     * defaults apply whatever was passed, with mask 0 both passed values are kept, and other bits
     * are ignored.
     */
    public SideBetShooterEntity(long matchId, long shooterId, long updatedAt, Long syncedToCloudAt, int mask) {
        this(0, matchId, shooterId, (mask & 8) != 0 ? System.currentTimeMillis() : updatedAt, (mask & 16) != 0 ? null : syncedToCloudAt);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SideBetShooterEntity)) return false;
        SideBetShooterEntity sideBet = (SideBetShooterEntity) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        // syncedToCloudAt is a Long, so it goes through objectEquals rather than !=, which would
        // compare references.
        if (this.id != sideBet.id) return false;
        if (this.matchId != sideBet.matchId) return false;
        if (this.shooterId != sideBet.shooterId) return false;
        if (this.updatedAt != sideBet.updatedAt) return false;
        if (!CloseableUtil.objectEquals(this.syncedToCloudAt, sideBet.syncedToCloudAt)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        int result = Long.hashCode(this.id) * 31;
        result = HashCodes.combine(this.matchId, result, 31);
        result = HashCodes.combine(this.shooterId, result, 31);
        result = HashCodes.combine(this.updatedAt, result, 31);
        Long syncedAt = this.syncedToCloudAt;
        return result + (syncedAt == null ? 0 : syncedAt.hashCode());
    }
    
    @Override
    public String toString() {
        return StringBuilders.withLong(this.id, "SideBetShooterEntity(id=", ", matchId=").append(this.matchId)
                .append(", shooterId=").append(this.shooterId)
                .append(", updatedAt=").append(this.updatedAt)
                .append(", syncedToCloudAt=").append(this.syncedToCloudAt).append(")").toString();
    }
}
