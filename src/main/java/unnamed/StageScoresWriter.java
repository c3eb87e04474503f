package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * The stage_scores array of a ranking row (RankRowMapper): for each stage, a row of its id, label
 * and scores by shooter id, it writes the stage and the shooter's score on it (0 without hits).
 * Kind 2 is the one shape.
 */
public final class StageScoresWriter implements Callback {
    public final List stageScores;
    public final ShooterResult shooter;
    public final int kind;

    public StageScoresWriter(List stageScores, ShooterResult shooter, int kind) {
        this.stageScores = stageScores;
        this.shooter = shooter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        JsonArrayBuilder builder = (JsonArrayBuilder) receiver;
        for (ComparisonRow stage : (List<ComparisonRow>) stageScores) {
            Number score = (Number) ((Map) stage.third).get(shooter.shooterId);
            JsonObjectBuilder item = new JsonObjectBuilder();
            DbUtil.putNumber(item, "stage_id", (Number) stage.first);
            DbUtil.putString(item, "label", (String) stage.second);
            DbUtil.putNumber(item, "score", score != null ? score : 0.0);
            builder.add(item.build());
        }
        return Unit.INSTANCE;
    }
}
