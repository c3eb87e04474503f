/*
 * Immutable value for one shooter's scoring line: identity, name, squad, an optional division id
 * and name, hit and miss counts, a total score and a relative score. Equality, hashing and the
 * text form all cover all nine fields in declaration order, so two entries with the same content
 * are interchangeable.
 */
package unnamed;

public final class ShooterScoreEntry {
    public final long shooterId;
    public final String name;
    public final String squad;
    /**
     * Nullable. Two nulls compare equal, and a null contributes 0 to the hash.
     */
    public final Long divisionId;
    public final String division;
    public final int hits;
    public final int misses;
    public final double totalScore;
    public final double relativeScore;

    public ShooterScoreEntry(long shooterId, String name, String squad, Long divisionId, String division,
                             int hits, int misses, double totalScore, double relativeScore) {
        // A null name throws here. squad has no check here, but equals and hashCode dereference
        // it, so they need it to be non-null.
        name.getClass();
        this.shooterId = shooterId;
        this.name = name;
        this.squad = squad;
        this.divisionId = divisionId;
        this.division = division;
        this.hits = hits;
        this.misses = misses;
        this.totalScore = totalScore;
        this.relativeScore = relativeScore;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj instanceof ShooterScoreEntry) {
                ShooterScoreEntry other = (ShooterScoreEntry) obj;
                if (this.shooterId == other.shooterId) {
                    if (CloseableUtil.areEqual(this.name, other.name)) {
                        if (this.squad.equals(other.squad)) {
                            if (CloseableUtil.areEqual(this.divisionId,
                                    other.divisionId)) {
                                if (CloseableUtil.areEqual(this.division,
                                        other.division)) {
                                    if (this.hits == other.hits) {
                                        if (this.misses == other.misses) {
                                            if (Double.compare(this.totalScore, other.totalScore) == 0) {
                                                if (Double.compare(this.relativeScore, other.relativeScore) == 0) {
                                                    result = true;
                                                } else {
                                                    result = false;
                                                }
                                            } else {
                                                result = false;
                                            }
                                        } else {
                                            result = false;
                                        }
                                    } else {
                                        result = false;
                                    }
                                } else {
                                    result = false;
                                }
                            } else {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.shooterId);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.squad.hashCode();
        result = result * 31 + (this.divisionId == null ? 0 : this.divisionId.hashCode());
        result = result * 31 + (this.division == null ? 0 : this.division.hashCode());
        result = result * 31 + Integer.hashCode(this.hits);
        result = result * 31 + Integer.hashCode(this.misses);
        result = result * 31 + Double.hashCode(this.totalScore);
        result = result * 31 + Double.hashCode(this.relativeScore);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Entry(shooterId=").append(this.shooterId).append(", name=").append(this.name);
        sb.append(", squad=").append(this.squad).append(", divisionId=").append(this.divisionId);
        sb.append(", division=").append(this.division).append(", hits=").append(this.hits);
        sb.append(", misses=").append(this.misses).append(", totalScore=").append(this.totalScore);
        sb.append(", relativeScore=").append(this.relativeScore).append(')');
        return sb.toString();
    }
}
