package unnamed;

import kotlin.Unit;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Writes one team member as a JSON object (TeamSummary's members). Kind 1 expects a ShooterData
 * member and any other kind a ShooterEntry, as TeamSummary hands them in.
 */
public final class MemberJsonWriter implements Callback {
    public final int kind;
    public final Object member;

    public MemberJsonWriter(Object member, int kind) {
        this.kind = kind;
        this.member = member;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonObjectBuilder builder = (JsonObjectBuilder) obj;
        switch (this.kind) {
            case 1:
                // The member's own share of the team totals: its match points and hits.
                ShooterData shooterData = (ShooterData) this.member;
                DbUtil.putNumber(builder, "id", shooterData.id);
                DbUtil.putString(builder, "name", shooterData.name);
                DbUtil.putNumber(builder, "total_points", shooterData.matchPoints);
                DbUtil.putNumber(builder, "total_hits", shooterData.matchHits);
                return Unit.INSTANCE;
            default:
                // A member with no id is written with JSON null, as the flat shooter_n_id fields are.
                ShooterEntry shooterEntry = (ShooterEntry) this.member;
                DbUtil.putNumber(builder, "id", shooterEntry.id);
                DbUtil.putString(builder, "name", shooterEntry.name);
                DbUtil.putNumber(builder, "score", shooterEntry.score);
                DbUtil.putNumber(builder, "hits", shooterEntry.hits);
                return Unit.INSTANCE;
        }
    }
}
