/*
 * Fills one JSON object for a shooter's ranking row when invoked with a JsonObjectBuilder, writing
 * rank, joint, shooter id, name, an optional division, team, stage scores and totals in that
 * order, then returning Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class RankRowMapper implements EffectHandle {
   public final ShooterResult shooter;
   public final boolean hasDivision;
   public final List stageScores;

   @Override
   public final Object invoke(Object arg) {
      JsonObjectBuilder builder = (JsonObjectBuilder)arg;
      ShooterResult shooter = this.shooter;
      DbUtil.putNumber(builder, "rank", shooter.rank);
      DbUtil.putBoolean(builder, "joint", shooter.joint);
      DbUtil.putNumber(builder, "shooter_id", shooter.shooterId);
      DbUtil.putString(builder, "name", shooter.name);
      // The division key is written only when hasDivision is set; a null division, or a null
      // result from JsonElements.ofString, is written as JSON null.
      if (this.hasDivision) {
         String division = shooter.division;
         JsonElement divisionJson;
         if (division == null || (divisionJson = JsonElements.ofString(division)) == null) {
            divisionJson = JsonNull.INSTANCE;
         }
         builder.put("division", divisionJson);
      }

      String team = shooter.team;
      JsonElement teamJson;
      // The team key is always written, as JSON null when the string or its converted element is
      // null.
      if (team == null || (teamJson = JsonElements.ofString(team)) == null) {
         teamJson = JsonNull.INSTANCE;
      }
      builder.put("team", teamJson);
      // The stage_scores array is filled by a StageScoresWriter over the list and shooter captured
      // by this row.
      DbUtil.putArray(builder, "stage_scores", new StageScoresWriter(this.stageScores, shooter, 2));
      DbUtil.putNumber(builder, "total_score", shooter.totalScore);
      DbUtil.putNumber(builder, "last_stage_score", shooter.lastStageScore);
      return Unit.INSTANCE;
   }

   public RankRowMapper(ShooterResult shooter, boolean hasDivision, List stageScores) {
      this.shooter = shooter;
      this.hasDivision = hasDivision;
      this.stageScores = stageScores;
   }
}
