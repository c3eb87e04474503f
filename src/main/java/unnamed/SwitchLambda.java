/*
 * Serializes domain objects into JSON object builders: each instance captures one source object
 * and an integer case index, and invoke fills the builder passed to it with that object's fields
 * under snake_case keys. Case 15 writes a squad and, for its shooters, builds one nested object
 * per shooter by running a case 16 instance on a fresh builder, then stores them as an array. Case
 * 26 writes a correction log entry, and any other index writes an ElrTarget. Every case returns
 * Unit.INSTANCE, so the filled builder is the real output.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

import za.co.cydanix.server.routes.ApiShooter;
import za.co.cydanix.server.routes.ApiSquad;

public final class SwitchLambda implements Callback {
    /**
     * Selects the branch in invoke; only 15, 16 and 26 are named, so any other value takes the
     * ElrTarget branch, and the captured object must match the branch's type or the cast throws
     * ClassCastException.
     */
    public final int caseIndex;
    public final Object captured;
    /**
     * The third argument is ignored; this constructor differs from the next one only in parameter
     * order and that extra slot.
     */
    public SwitchLambda(int caseIndex, Object captured, Object unused) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }
    public SwitchLambda(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object object) {
        switch(this.caseIndex) {
            case 15: {
                ApiSquad squad = (ApiSquad)this.captured;
                JsonObjectBuilder jsonBuilder = (JsonObjectBuilder)object;
                DbUtil.putNumber(jsonBuilder, "id", squad.getId());
                DbUtil.putString(jsonBuilder, "name", squad.getName());
                DbUtil.putNumber(jsonBuilder, "sort_order", squad.getSortOrder());
                // Collects one built object per shooter in the order getShooters returns them;
                // with no shooters the key still gets an empty array.
                ArrayList shooterList = new ArrayList<>();
                for(ApiShooter shooter : (List<ApiShooter>)squad.getShooters()) {
                    // A fresh case 16 instance and a fresh builder per shooter keep each shooter's
                    // fields separate, and the builder is built only after invoke has filled it.
                    SwitchLambda initializer = new SwitchLambda(shooter, 16);
                    JsonObjectBuilder jsonBuilder2 = new JsonObjectBuilder();
                    initializer.invoke(jsonBuilder2);
                    shooterList.add(jsonBuilder2.build());
                }

                jsonBuilder.put("shooters", new JsonArray(shooterList));
                return Unit.INSTANCE;
            }
            case 16: {
                Unit unit = Unit.INSTANCE;
                ApiShooter shooter = (ApiShooter)this.captured;
                JsonObjectBuilder jsonBuilder = (JsonObjectBuilder)object;
                DbUtil.putNumber(jsonBuilder, "id", shooter.getId());
                DbUtil.putString(jsonBuilder, "name", shooter.getName());
                DbUtil.putString(jsonBuilder, "bib_number", shooter.getBibNumber());
                DbUtil.putNumber(jsonBuilder, "sort_order", shooter.getSortOrder());
                Long divisionId = shooter.getDivisionId();
                JsonElement divisionIdElement;
                // The null check runs first, so a missing division id writes JsonNull instead of
                // omitting the key, and a null result from JsonElements.ofNumber is handled the
                // same way. The optional fields below follow this pattern, so division_id,
                // division, team, gong_position, shared_rifle_key and alrha_class are always
                // present.
                if(divisionId == null || (divisionIdElement = JsonElements.ofNumber(divisionId)) == null) {
                    divisionIdElement = JsonNull.INSTANCE;
                }

                jsonBuilder.put("division_id", divisionIdElement);
                String division = shooter.getDivision();
                JsonElement divisionElement;
                if(division == null || (divisionElement = JsonElements.ofString(division)) == null) {
                    divisionElement = JsonNull.INSTANCE;
                }

                jsonBuilder.put("division", divisionElement);
                String team = shooter.getTeam();
                JsonElement teamElement;
                if(team == null || (teamElement = JsonElements.ofString(team)) == null) {
                    teamElement = JsonNull.INSTANCE;
                }

                jsonBuilder.put("team", teamElement);
                DbUtil.putString(jsonBuilder, "status", shooter.getStatus());
                DbUtil.putBoolean(jsonBuilder, "is_coached", shooter.isCoached());
                Integer gongPosition = shooter.getGongPosition();
                JsonElement gongElement;
                if(gongPosition == null || (gongElement = JsonElements.ofNumber(gongPosition)) == null) {
                    gongElement = JsonNull.INSTANCE;
                }

                jsonBuilder.put("gong_position", gongElement);
                String sharedRifleKey = shooter.getSharedRifleKey();
                JsonElement rifleElement;
                if(sharedRifleKey == null || (rifleElement = JsonElements.ofString(sharedRifleKey)) == null) {
                    rifleElement = JsonNull.INSTANCE;
                }

                jsonBuilder.put("shared_rifle_key", rifleElement);
                String alrhaClass = shooter.getAlrhaClass();
                JsonElement classElement;
                if(alrhaClass == null || (classElement = JsonElements.ofString(alrhaClass)) == null) {
                    classElement = JsonNull.INSTANCE;
                }

                jsonBuilder.put("alrha_class", classElement);
                JsonArrayBuilder categories = new JsonArrayBuilder();
                // Each category id is cast to Number and widened with longValue, so ids of any
                // numeric type come out as JSON numbers in list order. An empty list writes an
                // empty array, and a non-numeric element throws ClassCastException.
                Iterator it1 = shooter.getCategoryIds().iterator();
                while(it1.hasNext()) {
                    JsonElement jsonElement = JsonElements.ofNumber(((Number)it1.next()).longValue());
                    categories.add(jsonElement);
                }

                jsonBuilder.put("category_ids", categories.build());
                return unit;
            }
            case 26: {
                // Writes every correction log field through the DbUtil helpers, with none of the
                // JsonNull fallbacks used for the optional shooter fields.
                CorrectionLog cl = (CorrectionLog)this.captured;
                JsonObjectBuilder jsonBuilder2 = (JsonObjectBuilder)object;
                DbUtil.putNumber(jsonBuilder2, "id", cl.id);
                DbUtil.putNumber(jsonBuilder2, "match_id", cl.matchId);
                DbUtil.putNumber(jsonBuilder2, "stage_id", cl.stageId);
                DbUtil.putNumber(jsonBuilder2, "shooter_id", cl.shooterId);
                DbUtil.putString(jsonBuilder2, "action", cl.action);
                DbUtil.putString(jsonBuilder2, "details", cl.details);
                DbUtil.putString(jsonBuilder2, "device_id", cl.deviceId);
                DbUtil.putString(jsonBuilder2, "performed_at", cl.performedAt);
                DbUtil.putBoolean(jsonBuilder2, "cloud_synced", cl.cloudSynced);
                return Unit.INSTANCE;
            }
            default: {
                // Writes the target's id, name, distance, scoring limits and advancement flag; a
                // captured object of another type fails at this cast.
                ElrTarget et = (ElrTarget)this.captured;
                JsonObjectBuilder jsonBuilder2 = (JsonObjectBuilder)object;
                DbUtil.putNumber(jsonBuilder2, "id", et.id);
                DbUtil.putString(jsonBuilder2, "name", et.name);
                DbUtil.putNumber(jsonBuilder2, "distance_m", et.distanceM);
                DbUtil.putNumber(jsonBuilder2, "base_points", et.basePoints);
                DbUtil.putNumber(jsonBuilder2, "max_shots", et.maxShots);
                DbUtil.putBoolean(jsonBuilder2, "must_hit_to_advance", et.mustHitToAdvance);
                return Unit.INSTANCE;
            }
        }
    }
}
