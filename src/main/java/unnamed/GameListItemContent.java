/*
 * Draws one row of a game list inside a Compose column. The item at the given index is a JSON
 * object, and its id, name, date, location, scoring type, status, update time and cloud link flag
 * are read with defaults for absent or null fields. The item is then compared with a locally
 * stored match of the same id. That decides whether the card is clickable and whether a newer
 * remote version exists. The card body goes to ImportStatusContent, which gets the parsed fields
 * together with the shared network, database and state holders.
 */
package unnamed;

import io.ktor.client.HttpClient;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import za.co.cydanix.server.db.AppDatabase;

public final class GameListItemContent implements Function4<Object, Object, Object, Object, Object> {
   /**
    * JSON objects, one per row, indexed by the second invoke argument.
    */
   public final List items;
   /**
    * When true, local matches are not looked up, so no row is treated as present locally.
    */
   public final boolean readOnly;
   public final EffectHandle navigator;
   /**
    * Map from game id to local match, read per row to find the local copy.
    */
   public final MutableState localMatches;
   /**
    * Set of ids already imported; membership is handed to the card content.
    */
   public final MutableState importedIds;
   public final CoroutineScope scope;
   public final HttpClient httpClient;
   public final String baseUrl;
   public final AppDatabase database;
   public final String token;
   public final long accentColor;
   /**
    * These state holders are passed unchanged to the card content, so it can track an import in
    * progress and report errors.
    */
   public final MutableState importingId;
   public final MutableState errorState;

   public GameListItemContent(List arg2, boolean arg3, EffectHandle arg4, MutableState arg5, MutableState arg6, CoroutineScope arg7, HttpClient arg8, String arg9, AppDatabase arg10, String arg11, long arg12, MutableState arg14, MutableState arg15) {
      this.items = arg2;
      this.readOnly = arg3;
      this.navigator = arg4;
      this.localMatches = arg5;
      this.importedIds = arg6;
      this.scope = arg7;
      this.httpClient = arg8;
      this.baseUrl = arg9;
      this.database = arg10;
      this.token = arg11;
      this.accentColor = arg12;
      this.importingId = arg14;
      this.errorState = arg15;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      ColumnScope v15 = (ColumnScope)arg1;
      int v16_1 = ((Number)arg2).intValue();
      Composer v17 = (Composer)arg3;
      int changedFlags = ((Number)arg4).intValue();
      int v10;
      // Compose change bits: when unset for the scope argument, it is compared and marked changed
      // (4) or same (2); the index below gets the same treatment with 32 or 16.
      if((changedFlags & 6) == 0) {
         v10 = (v17.changed(v15) ? 4 : 2) | changedFlags;
      }
      else {
         v10 = changedFlags;
      }

      if((changedFlags & 0x30) == 0) {
         v10 |= v17.changedInt(v16_1) ? 32 : 16;
      }

      // When shouldExecute declines, the group is skipped and nothing is drawn for this row.
      if(!v17.shouldExecute(v10 & 1, (v10 & 0x93) != 146)) {
         v17.skipToGroupEnd();
         return Unit.INSTANCE;
      }

      JsonObject v2 = (JsonObject)this.items.get(v16_1);
      v17.startReplaceGroup(1246926337);
      JsonElement v1_1 = (JsonElement)v2.get("id");
      // A row with no id, or an id that is not a number, draws nothing, but the replace group is
      // still closed to keep the composer balanced.
      if(v1_1 == null) {
         v17.endGroup(false);
         return Unit.INSTANCE;
      }

      Long v11 = JsonElementKt.getLongOrNull(JsonElementKt.getJsonPrimitive(v1_1));
      if(v11 == null) {
         v17.endGroup(false);
         return Unit.INSTANCE;
      }

      long v16_2 = v11;
      JsonElement v1_2 = (JsonElement)v2.get("name");
      String name;
      if(v1_2 != null) {
         JsonPrimitive v4 = JsonElementKt.getJsonPrimitive(v1_2);
         if(v4 instanceof JsonNull) {
            name = null;
         }
         else {
            name = v4.getContent();
         }

         // A missing or JSON null name is shown as "Unnamed".
         if(name == null) {
            name = "Unnamed";
         }
      }
      else {
         name = "Unnamed";
      }

      JsonElement v4_1 = (JsonElement)v2.get("date");
      String date;
      if(v4_1 != null) {
         JsonPrimitive v5 = JsonElementKt.getJsonPrimitive(v4_1);
         date = v5 instanceof JsonNull ? null : v5.getContent();
      }
      else {
         date = null;
      }

      JsonElement v4_2 = (JsonElement)v2.get("location");
      String location;
      if(v4_2 != null) {
         JsonPrimitive v13 = JsonElementKt.getJsonPrimitive(v4_2);
         location = v13 instanceof JsonNull ? null : v13.getContent();
      }
      else {
         location = null;
      }

      JsonElement v1_4 = (JsonElement)v2.get("scoring_type");
      String scoringType;
      if(v1_4 != null) {
         JsonPrimitive v1_5 = JsonElementKt.getJsonPrimitive(v1_4);
         if(v1_5 instanceof JsonNull) {
            scoringType = null;
         }
         else {
            scoringType = v1_5.getContent();
         }

         // Scoring type defaults to "standard" when absent or null.
         if(scoringType == null) {
            scoringType = "standard";
         }
      }
      else {
         scoringType = "standard";
      }

      JsonElement v11_1 = (JsonElement)v2.get("status");
      JsonPrimitive v2_1;
      String v11_2;
      if(v11_1 != null && !((v2_1 = JsonElementKt.getJsonPrimitive(v11_1)) instanceof JsonNull)) {
         v11_2 = v2_1.getContent();
      }
      else {
         v11_2 = null;
      }

      // Only a status of exactly "completed" marks the game completed; null or any other value
      // does not.
      boolean completed = Intrinsics.areEqual(v11_2, "completed");
      JsonElement v2_2 = (JsonElement)v2.get("updated_at");
      JsonPrimitive v14;
      String updatedAt;
      if(v2_2 != null && !((v14 = JsonElementKt.getJsonPrimitive(v2_2)) instanceof JsonNull)) {
         updatedAt = v14.getContent();
      }
      else {
         updatedAt = null;
      }

      JsonElement v2_3 = (JsonElement)v2.get("cloud_linked");
      Boolean v3_2;
      boolean cloudLinked;
      if(v2_3 != null && (v3_2 = JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(v2_3))) != null) {
         cloudLinked = v3_2;
      }
      else {
         // A missing or non-boolean cloud_linked counts as linked, so localOnly stays false for
         // such rows.
         cloudLinked = true;
      }

      boolean readOnly = this.readOnly;
      // localOnly holds only in read-only mode for items not linked to the cloud.
      boolean localOnly = readOnly && !cloudLinked;
      Match v0;
      if(!readOnly) {
         v0 = (Match)((Map)this.localMatches.getValue()).get(v11);
      }
      else {
         v0 = null;
      }

      boolean target;
      if(v0 != null) {
         target = true;
      }
      else {
         target = false;
      }

      // The remote copy is newer when its timestamp sorts after the local one
      boolean hasUpdate;
      // The comparison is plain string order and needs a local match, a remote updated_at and a
      // stored cloudUpdatedAt; if any of them is missing, no update is reported.
      if(target && updatedAt != null) {
         String v1 = v0.cloudUpdatedAt;
         if(v1 != null && updatedAt.compareTo(v1) > 0) {
            hasUpdate = true;
         }
         else {
            hasUpdate = false;
         }
      }
      else {
         hasUpdate = false;
      }

      boolean v4_3 = ((Set)this.importedIds.getValue()).contains(v11);
      CardColors v5_1 = ColorKt.cardColors(HubScreenKt.CardColor, v17);
      CornerShape v1_6 = RoundedCornerShapeKt.RoundedCornerShape(12.0F);
      Modifier v1_7 = EmptyModifier.INSTANCE;
      // A row is clickable only when a local match exists and has no newer remote version. The
      // click action is remembered and rebuilt only when the navigator or the match changes.
      if(target && !hasUpdate) {
         v17.startReplaceGroup(1248488085);
         EffectHandle navigator = this.navigator;
         boolean changed = v17.changed(navigator) | v17.changed(v0);
         Object v2_4 = v17.rememberedValue();
         if(changed || v2_4 == ComposerDefaults.Empty) {
            v2_4 = new SelectScoreAction(navigator, v0);
            v17.updateRememberedValue(v2_4);
         }

         v1_7 = CardKt.clickable(v1_7, false, null, ((ComposableSlot)v2_4), 15);
         v17.endGroup(false);
      }
      else {
         v17.startReplaceGroup(-98269789);
         v17.endGroup(false);
      }

      CardKt.Card(v1_7, v1_6, v5_1, null, null, ComposableLambdaKt.composableLambda(-280807859, new ImportStatusContent(v4_3, target, hasUpdate, v16_2, this.scope, this.httpClient, this.baseUrl, this.database, this.token, this.navigator, this.readOnly, name, date, location, scoringType, this.accentColor, completed, localOnly, this.importingId, this.localMatches, this.importedIds, this.errorState), v17), v17, 196608, 24);
      // Closes the replace group opened after the skip check.
      v17.endGroup(false);

      return Unit.INSTANCE;
   }
}
