/*
 * Writes one team's standings into a JSON object builder: rank, a team id, the name, total score,
 * total hits and an array of per-member objects. The kind chosen at construction fixes the member
 * type. Kind 0 expects ShooterData members, sums matchHits and writes members with writer mode 1.
 * Any other kind expects ShooterEntry members, sums hits, adds flat fields for the first two
 * shooters and writes members with writer mode 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class TeamSummary implements Callback {
    public final int kind;
    public final int rank;
    public final String teamName;
    public final double teamScore;
    /**
     * Elements must match the kind, or the cast in the hit sum throws ClassCastException.
     */
    public final List members;

    public TeamSummary(int rank, String teamName, double teamScore, List members, int kind) {
        this.kind = kind;
        this.rank = rank;
        this.teamName = teamName;
        this.teamScore = teamScore;
        this.members = members;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) obj;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        String str = this.teamName;
        double d = this.teamScore;
        List list = this.members;
        switch (i) {
            case 0:
                // Rank is held zero-based and written one-based, so rank 0 appears as 1.
                DbUtil.putNumber(jsonObjectBuilder, "rank", this.rank + 1);
                // The id is derived only from the team name passed to the id helper.
                DbUtil.putNumber(jsonObjectBuilder, "team_id", LambdaWrapper.stableId(str));
                DbUtil.putString(jsonObjectBuilder, "team", str);
                DbUtil.putNumber(jsonObjectBuilder, "team_total_score", d);
                // Example: members with 3, 5 and 0 match hits write 8; an empty list writes 0.
                Iterator it = list.iterator();
                int n = 0;
                while (it.hasNext()) {
                    n += ((ShooterData) it.next()).matchHits;
                }
                DbUtil.putNumber(jsonObjectBuilder, "team_total_hits", n);
                // Each member gets a fresh builder, so fields cannot carry over between members,
                // and the array keeps list order.
                ArrayList onBind = new ArrayList();
                for (ShooterData shooterData : (List<ShooterData>) list) {
                    MemberJsonWriter writer = new MemberJsonWriter(shooterData, 1);
                    JsonObjectBuilder memberBuilder = new JsonObjectBuilder();
                    writer.invoke(memberBuilder);
                    onBind.add(memberBuilder.build());
                }
                jsonObjectBuilder.put("members", new JsonArray(onBind));
                return unit;
            default:
                DbUtil.putNumber(jsonObjectBuilder, "rank", this.rank + 1);
                DbUtil.putNumber(jsonObjectBuilder, "team_id", LambdaWrapper.stableId(str));
                DbUtil.putString(jsonObjectBuilder, "team", str);
                DbUtil.putNumber(jsonObjectBuilder, "team_total_score", d);
                Iterator it2 = list.iterator();
                int n2 = 0;
                while (it2.hasNext()) {
                    n2 += ((ShooterEntry) it2.next()).hits;
                }
                DbUtil.putNumber(jsonObjectBuilder, "team_total_hits", n2);
                // getOrNull lets a team with fewer than two members write JSON null for a missing
                // id and name and 0.0 for a missing score instead of failing.
                ShooterEntry shooterEntry = (ShooterEntry) CollectionsKt.getOrNull(list, 0);
                JsonElement id = shooterEntry == null ? null : JsonElementConverter.ofNumber(shooterEntry.id);
                if (id == null) {
                    id = JsonNull.INSTANCE;
                }
                jsonObjectBuilder.put("shooter_1_id", id);
                ShooterEntry shooterEntry2 = (ShooterEntry) CollectionsKt.getOrNull(list, 0);
                // A present shooter whose name is null also yields JSON null for the name.
                String str2 = shooterEntry2 == null ? null : shooterEntry2.name;
                JsonElement name = str2 == null ? null : JsonElementConverter.ofString(str2);
                if (name == null) {
                    name = JsonNull.INSTANCE;
                }
                jsonObjectBuilder.put("shooter_1_name", name);
                ShooterEntry shooterEntry3 = (ShooterEntry) CollectionsKt.getOrNull(list, 0);
                DbUtil.putNumber(jsonObjectBuilder, "shooter_1_score", shooterEntry3 != null ? shooterEntry3.score : 0.0d);
                // Example: a one-member team writes the shooter_1 fields from that member, with
                // shooter_2_id and shooter_2_name null and shooter_2_score 0.0.
                ShooterEntry shooterEntry4 = (ShooterEntry) CollectionsKt.getOrNull(list, 1);
                JsonElement id2 = shooterEntry4 == null ? null : JsonElementConverter.ofNumber(shooterEntry4.id);
                if (id2 == null) {
                    id2 = JsonNull.INSTANCE;
                }
                jsonObjectBuilder.put("shooter_2_id", id2);
                ShooterEntry shooterEntry5 = (ShooterEntry) CollectionsKt.getOrNull(list, 1);
                String str3 = shooterEntry5 == null ? null : shooterEntry5.name;
                JsonElement name2 = str3 == null ? null : JsonElementConverter.ofString(str3);
                if (name2 == null) {
                    name2 = JsonNull.INSTANCE;
                }
                jsonObjectBuilder.put("shooter_2_name", name2);
                ShooterEntry shooterEntry6 = (ShooterEntry) CollectionsKt.getOrNull(list, 1);
                DbUtil.putNumber(jsonObjectBuilder, "shooter_2_score", shooterEntry6 != null ? shooterEntry6.score : 0.0d);
                ArrayList onBind2 = new ArrayList();
                // Every member is written here, not only the first two that also got flat fields.
                for (ShooterEntry shooterEntry7 : (List<ShooterEntry>) list) {
                    MemberJsonWriter writer = new MemberJsonWriter(shooterEntry7, 0);
                    JsonObjectBuilder memberBuilder = new JsonObjectBuilder();
                    writer.invoke(memberBuilder);
                    onBind2.add(memberBuilder.build());
                }
                jsonObjectBuilder.put("members", new JsonArray(onBind2));
                return unit;
        }
    }
}
