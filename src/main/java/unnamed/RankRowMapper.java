package unnamed;

import java.util.List;

import kotlinx.serialization.json.JsonNull;

/**
 * Fills one JSON object per shooter in this order: rank, joint, shooter_id, name, optional
 * division, team, stage_scores, total_score, last_stage_score.
 */
public final class RankRowMapper implements EffectHandle {
   public final ShooterResult shooter;
   public final boolean hasDivision;
   public final List stageScores;

   @Override
   public final Object invoke(Object arg) {
      JsonFieldsBuilder builder = (JsonFieldsBuilder)arg;
      ShooterResult shooter = this.shooter;
      JsonBuilders.putNumber(builder, "rank", shooter.rank);
      JsonBuilders.putBoolean(builder, "joint", shooter.joint);
      JsonBuilders.putNumber(builder, "shooter_id", shooter.shooterId);
      JsonBuilders.putString(builder, "name", shooter.name);
      // Division is written only when hasDivision is set. A null division is written as JSON null
      // rather than left out.
      if (this.hasDivision) {
         String division = shooter.division;
         kotlinx.serialization.json.d divisionJson;
         if (division == null || (divisionJson = JsonValues.of(division)) == null) {
            divisionJson = JsonNull.INSTANCE;
         }
         builder.put("division", divisionJson);
      }

      String team = shooter.team;
      kotlinx.serialization.json.d teamJson;
      // Team is always present, as JSON null when it is null or when no JSON value is made from
      // it.
      if (team == null || (teamJson = JsonValues.of(team)) == null) {
         teamJson = JsonNull.INSTANCE;
      }
      builder.put("team", teamJson);
      JsonBuilders.putArray(builder, "stage_scores", new StageScoresWriter(this.stageScores, shooter, 2));
      JsonBuilders.putNumber(builder, "total_score", shooter.totalScore);
      JsonBuilders.putNumber(builder, "last_stage_score", shooter.lastStageScore);
      return UnitResult.INSTANCE;
   }

   public RankRowMapper(ShooterResult shooter, boolean hasDivision, List stageScores) {
      this.shooter = shooter;
      this.hasDivision = hasDivision;
      this.stageScores = stageScores;
   }
}
