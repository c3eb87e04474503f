/*
 * Immutable value record for one hit-or-miss result. It links a shooter id and a gong id with the
 * reporting device, a recording time string, an optional sync time, two sync flags and an optional
 * cloud score id. The constructor taking an int mask applies defaults and then delegates to the
 * full constructor, which stores every value as given. equals, hashCode and toString cover all ten
 * fields in declaration order, so two entities that differ in any field, even just a sync flag,
 * are unequal.
 */
package unnamed;

public final class ScoreEntity {

    public final long     id;
    public final long shooterId;
    public final long gongId;
    public final boolean  isHit;

    public final String  deviceId;
    public final String  recordedAt;
    public final String  syncedAt;
    public final boolean cloudSynced;
    public final boolean hubSynced;

    /**
     * Stays null when built through the mask constructor; only the full constructor sets it.
     */
    public final Long cloudScoreId;

    // Bits of defaultsMask select default values for id, syncedAt, cloudSynced and hubSynced.
    public ScoreEntity(long id, long shooterId, long gongId, boolean isHit, String deviceId, String recordedAt, String syncedAt, boolean cloudSynced, boolean hubSynced, int defaultsMask) {
        // Worked case: mask 65 (bits 1 and 64) gives id 0 and syncedAt null, while the passed
        // cloudSynced and hubSynced are kept.
        this((defaultsMask & 1) != 0 ? 0L : id, shooterId, gongId, isHit, deviceId, recordedAt, (defaultsMask & 64) != 0 ? null : syncedAt, (defaultsMask & 128) != 0 ? false : cloudSynced, (defaultsMask & 256) != 0 ? false : hubSynced, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScoreEntity)) return false;
        ScoreEntity o = (ScoreEntity) other;
        if (this.id != o.id) return false;
        if (!(this.shooterId == o.shooterId)) return false;
        if (!(this.gongId == o.gongId)) return false;
        if (!(this.isHit == o.isHit)) return false;
        if (!CloseableUtil.areEqual(this.deviceId, o.deviceId)) return false;
        if (!CloseableUtil.areEqual(this.recordedAt, o.recordedAt)) return false;
        if (!CloseableUtil.areEqual(this.syncedAt, o.syncedAt)) return false;
        if (!(this.cloudSynced == o.cloudSynced)) return false;
        if (!(this.hubSynced == o.hubSynced)) return false;
        if (!CloseableUtil.areEqual(this.cloudScoreId, o.cloudScoreId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts the 31-multiplier chain from the id hash; the String and Long fields add their
        // own hash, or 0 when null, before the next multiply.
        int h           = Long.hashCode(this.id) * 31;
        int shooterHash = ResponseSerializer.hashLong(this.shooterId, h, 31);
        int hitHash     = JsonBuilderUtil.hashBoolean(ResponseSerializer.hashLong(this.gongId, shooterHash, 31), 31, this.isHit);
        h           = (hitHash + ((this.deviceId   != null) ? this.deviceId.hashCode()  : 0)) * 31;
        h           = (h + ((this.recordedAt != null) ? this.recordedAt.hashCode() : 0)) * 31;
        h           = JsonBuilderUtil.hashBoolean(JsonBuilderUtil.hashBoolean((h + ((this.syncedAt   != null) ? this.syncedAt.hashCode()   : 0)) * 31, 31, this.cloudSynced), 31, this.hubSynced);
        // The last field is added without a trailing multiply, which ends the chain.
        return h + ((this.cloudScoreId != null) ? this.cloudScoreId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = JsonBuilderUtil.startWithLong(this.id, "ScoreEntity(id=", ", shooterId=");
        sb.append(this.shooterId);
        sb.append(", gongId=");
        sb.append(this.gongId);
        sb.append(", isHit=");
        sb.append(this.isHit);
        sb.append(", deviceId=");
        sb.append(this.deviceId);
        sb.append(", recordedAt=");
        StringAppender.appendAll(sb, this.recordedAt, ", syncedAt=", this.syncedAt, ", cloudSynced=");
        sb.append(this.cloudSynced);
        sb.append(", hubSynced=");
        sb.append(this.hubSynced);
        sb.append(", cloudScoreId=");
        sb.append(this.cloudScoreId);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stores all values without null checks, so deviceId, recordedAt, syncedAt and cloudScoreId
     * may each be null.
     */
    public ScoreEntity(long id, long shooterId, long gongId, boolean isHit, String deviceId, String recordedAt, String syncedAt, boolean cloudSynced, boolean hubSynced, Long cloudScoreId) {
        this.id = id;
        this.shooterId = shooterId;
        this.gongId = gongId;
        this.isHit = isHit;
        this.deviceId = deviceId;
        this.recordedAt = recordedAt;
        this.syncedAt = syncedAt;
        this.cloudSynced = cloudSynced;
        this.hubSynced = hubSynced;
        this.cloudScoreId = cloudScoreId;
    }
}
