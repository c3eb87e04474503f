/*
 * Immutable value record for one shooter. It holds registration text (name, bib, squad, status,
 * division, team, class), a coached flag, an optional gong position, and the totals matchPoints,
 * matchHits, firstRoundHits, furthestHitM, cbcHits and cbcPoints. The constructor rejects null
 * name, squadName and status but accepts null for every other reference field. equals and hashCode
 * cover all seventeen fields in constructor order, and toString prints them in that same order.
 */
package unnamed;

public final class ShooterData {
    public final long     id;
    public final String   name;
    public final String  bibNumber;
    public final String   squadName;
    public final String   status;
    /**
     * This field is boxed and nullable, and equals compares it through CloseableUtil.areEqual
     * rather than by reference.
     */
    public final Long    divisionId;
    public final String  divisionName;
    public final String   teamName;
    public final boolean  isCoached;
    /**
     * Null when there is no gong position; a null value contributes 0 to the hash.
     */
    public final Integer gongPosition;
    public final String alrhaClass;
    /**
     * matchPoints is compared with Double.compare in equals and hashed through
     * JsonBuilderUtil.hashDouble.
     */
    public final double  matchPoints;
    public final int      matchHits;
    public final int      firstRoundHits;
    public final int      furthestHitM;
    public final int      cbcHits;
    public final double   cbcPoints;

    public ShooterData(long id, String name, String bibNumber, String squadName, String status, Long divisionId, String divisionName, String teamName, boolean isCoached, Integer gongPosition, String alrhaClass, double matchPoints, int matchHits, int firstRoundHits, int furthestHitM, int cbcHits, double cbcPoints) {
        // Calling getClass on a null reference throws NullPointerException, so these three lines
        // reject null for the required fields before any field is assigned.
        name.getClass();
        squadName.getClass();
        status.getClass();
        this.id = id;
        this.name = name;
        this.bibNumber = bibNumber;
        this.squadName = squadName;
        this.status = status;
        this.divisionId = divisionId;
        this.divisionName = divisionName;
        this.teamName = teamName;
        this.isCoached = isCoached;
        this.gongPosition = gongPosition;
        this.alrhaClass = alrhaClass;
        this.matchPoints = matchPoints;
        this.matchHits = matchHits;
        this.firstRoundHits = firstRoundHits;
        this.furthestHitM = furthestHitM;
        this.cbcHits = cbcHits;
        this.cbcPoints = cbcPoints;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShooterData)) {
            return false;
        }
        ShooterData shooterData = (ShooterData) other;
        // The primitive id is checked first; the reference fields after it go through
        // CloseableUtil.areEqual.
        if (this.id != shooterData.id) return false;
        if (!(CloseableUtil.areEqual(this.name, shooterData.name))) return false;
        if (!(CloseableUtil.areEqual(this.bibNumber, shooterData.bibNumber))) return false;
        if (!(CloseableUtil.areEqual(this.squadName, shooterData.squadName))) return false;
        if (!(CloseableUtil.areEqual(this.status, shooterData.status))) return false;
        if (!(CloseableUtil.areEqual(this.divisionId, shooterData.divisionId))) return false;
        if (!(CloseableUtil.areEqual(this.divisionName, shooterData.divisionName))) return false;
        if (!(CloseableUtil.areEqual(this.teamName, shooterData.teamName))) return false;
        if (!(this.isCoached == shooterData.isCoached)) return false;
        if (!(CloseableUtil.areEqual(this.gongPosition, shooterData.gongPosition))) return false;
        if (!(CloseableUtil.areEqual(this.alrhaClass, shooterData.alrhaClass))) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, the same
        // distinctions Double.hashCode makes for cbcPoints below.
        if (!(Double.compare(this.matchPoints, shooterData.matchPoints) == 0)) return false;
        if (!(this.matchHits == shooterData.matchHits)) return false;
        if (!(this.firstRoundHits == shooterData.firstRoundHits)) return false;
        if (!(this.furthestHitM == shooterData.furthestHitM)) return false;
        if (!(this.cbcHits == shooterData.cbcHits)) return false;
        return (Double.compare(this.cbcPoints, shooterData.cbcPoints) == 0);
    }

    @Override
    public final int hashCode() {
        // Same chain as the other records: (h + fieldHash) * 31 per field. Null bibNumber,
        // divisionId, divisionName, teamName, gongPosition and alrhaClass contribute 0.
        int j = JsonBuilderUtil.hashString(Long.hashCode(this.id) * 31, name, 31);
        int j47 = this.bibNumber == null ? 0 : this.bibNumber.hashCode();
        // squadName and status are passed straight to hashString with no null branch, since the
        // constructor already rejects null for them.
        int j1 = JsonBuilderUtil.hashString(JsonBuilderUtil.hashString((j + j47) * 31, squadName, 31), this.status, 31);
        int j4 = this.divisionId == null ? 0 : this.divisionId.hashCode();
        int j2 = (j1 + j4) * 31;
        int j3 = (j2 + (this.divisionName == null ? 0 : this.divisionName.hashCode())) * 31;
        int j5 = JsonBuilderUtil.hashBoolean((j3 + (this.teamName == null ? 0 : this.teamName.hashCode())) * 31, 31, this.isCoached);
        // gongPosition and alrhaClass are folded into one expression but follow the same
        // add-then-multiply order as the surrounding lines.
        int j6 = ((j5 + (this.gongPosition != null ? this.gongPosition.hashCode() : 0)) * 31 + (this.alrhaClass == null ? 0 : this.alrhaClass.hashCode())) * 31;
        int j7 = JsonBuilderUtil.hashDouble(this.matchPoints, j6, 31);
        int j8 = JsonBuilderUtil.hashInt(this.matchHits, j7, 31);
        int j9 = JsonBuilderUtil.hashInt(this.firstRoundHits, j8, 31);
        int j10 = JsonBuilderUtil.hashInt(this.furthestHitM, j9, 31);
        int j11 = JsonBuilderUtil.hashInt(this.cbcHits, j10, 31);
        // cbcPoints closes the chain and is added without a final multiply by 31.
        return Double.hashCode(this.cbcPoints) + j11;
    }

    @Override
    public final String toString() {
        // Output follows constructor order, starting with ShooterData(id=7, name= for id 7, and
        // nullable fields that are null print as null.
        StringBuilder sb = JsonBuilderUtil.startWithLongAndString("ShooterData(id=", id, ", name=", name);
        StringAppender.appendAll(sb, ", bibNumber=", bibNumber, ", squadName=", squadName);
        sb.append(", status=");
        sb.append(status);
        sb.append(", divisionId=");
        sb.append(divisionId);
        StringAppender.appendAll(sb, ", divisionName=", divisionName, ", teamName=", teamName);
        sb.append(", isCoached=");
        sb.append(isCoached);
        sb.append(", gongPosition=");
        sb.append(gongPosition);
        sb.append(", alrhaClass=");
        sb.append(alrhaClass);
        sb.append(", matchPoints=");
        sb.append(matchPoints);
        sb.append(", matchHits=");
        sb.append(matchHits);
        sb.append(", firstRoundHits=");
        sb.append(firstRoundHits);
        sb.append(", furthestHitM=");
        sb.append(furthestHitM);
        sb.append(", cbcHits=");
        sb.append(cbcHits);
        sb.append(", cbcPoints=");
        sb.append(cbcPoints);
        sb.append(")");
        return sb.toString();
    }
}
