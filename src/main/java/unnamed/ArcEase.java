/*
 * Maps a progress value onto a quarter-ellipse arc so that equal steps of progress cover equal arc
 * length, or onto a straight line when the mode is 3 or either span is under 0.001. The
 * constructor sums chord lengths once per degree into the shared ArcTables.LENGTHS array,
 * normalises them and inverts them into a 101-entry table of angle fractions. setProgress turns a
 * progress value into an angle through that table and stores its sine and cosine in cosValue and
 * sinValue. getTangentX and getTangentY read those two fields, so setProgress has to be called
 * before either getter.
 */
package unnamed;

import java.util.Arrays;

public final class ArcEase {
   public final float startX;
   public final float endX;
   public final float startY;
   public final float endY;
   public final float x2;
   public final float y2;
   public final boolean linear;
   public final float arcLength;
   public final float invRange;
   public final float anchorX;
   public final float anchorY;
   public final float sourceX;
   public final float sourceY;
   public final float lengthScale;
   /**
    * -1 when the mode is 1, when it is 4 and dy is positive, or when it is 5 and dy is negative,
    * otherwise 1; at -1 setProgress measures progress back from endX instead of forward from
    * startX.
    */
   public final float direction;
   /**
    * Angle fraction in [0, 1] for each arc-length fraction index / 100; left all zero in linear
    * mode.
    */
   public final float[] table;
   public float cosValue;
   public float sinValue;

   public ArcEase(int easing, float startX, float endX, float startY, float endY, float x2, float y2) {
      this.startX = startX;
      this.endX = endX;
      this.startY = startY;
      this.endY = endY;
      this.x2 = x2;
      this.y2 = y2;
      float dx = x2 - startY;
      float dy = y2 - endY;
      boolean flip = easing == 1 || (easing == 4 ? dy > 0.0F : easing == 5 && dy < 0.0F);
      this.direction = flip ? -1.0F : 1.0F;
      this.invRange = 1.0F / (endX - startX);
      this.table = new float[101];
      boolean isLinear = easing == 3;
      if (!isLinear && !(Math.abs(dx) < 0.001F) && !(Math.abs(dy) < 0.001F)) {
         this.anchorX = dx * this.direction;
         this.anchorY = dy * -this.direction;
         this.sourceX = flip ? x2 : startY;
         this.sourceY = flip ? endY : y2;
         float spanX = x2 - startY;
         float spanY = endY - y2;
         // shared table of cumulative arc lengths, one entry per degree of the quarter ellipse
         float[] arc = ArcTables.LENGTHS;
         float prevY = spanY;
         float arcLen = 0.0F;
         float prevX = 0.0F;
         int step = 1;

         while(true) {
            // Each step is a whole number of degrees converted to radians, and prev starts at the
            // angle-0 point (0, spanY), so arcLen sums the chords from 0 up to step degrees.
            double angle = (float)(step * 90.0 / 90.0 * 0.017453292519943295);
            float sin = (float)Math.sin(angle);
            float cos = (float)Math.cos(angle);
            float px = sin * spanX;
            float py = cos * spanY;
            arcLen += (float)Math.hypot(px - prevX, py - prevY);
            // Every non-linear construction overwrites entries 1 to 90 of the shared array; entry
            // 0 is not written here.
            arc[step] = arcLen;
            if (step == 90) {
               break;
            }

            ++step;
            prevX = px;
            prevY = py;
         }

         this.arcLength = arcLen;
         int normalizeStep = 1;

         while(true) {
            // Afterwards entry 90 is 1 and every entry is a fraction of the whole arc, which is
            // what the 0 to 1 search below expects.
            arc[normalizeStep] /= arcLen;
            if (normalizeStep == 90) {
               break;
            }

            ++normalizeStep;
         }

         // maps evenly spaced arc-length fractions back to angle fractions
         int length = this.table.length;
         for(int index = 0; index < length; ++index) {
            float fraction = index / 100.0F;
            int found = Arrays.binarySearch(arc, 0, 91, fraction);
            if (found >= 0) {
               this.table[index] = found / 90.0F;
            } else if (found == -1) {
               this.table[index] = 0.0F;
            } else {
               // Interpolates between the bracketing degrees: for fraction 0.5 with arc[44] = 0.49
               // and arc[45] = 0.51 the search returns -46, so insertion is 46, lower is 44 and
               // the entry is ((0.5 - 0.49) / 0.02 + 44) / 90 = 44.5 / 90.
               int insertion = -found;
               int lower = insertion - 2;
               float lowerLength = arc[lower];
               this.table[index] = ((fraction - lowerLength) / (arc[insertion - 1] - lowerLength) + lower) / 90.0F;
            }
         }

         this.lengthScale = this.arcLength * this.invRange;
      } else {
         this.arcLength = (float)Math.hypot(dy, dx);
         this.lengthScale = this.arcLength * this.invRange;
         // In this branch sourceX and sourceY are the x and y change per unit of progress, not a
         // start point.
         this.sourceX = dx * this.invRange;
         this.sourceY = dy * this.invRange;
         this.anchorX = Float.NaN;
         this.anchorY = Float.NaN;
         isLinear = true;
      }

      this.linear = isLinear;
   }

   /**
    * Scales the vector (anchorX * cos, -anchorY * sin) to length lengthScale, so it follows the
    * last setProgress call; in linear mode the anchors are NaN, so the result is NaN too.
    */
   public final float getTangentX() {
      float tx = this.anchorX * this.cosValue;
      float mag = (float)Math.hypot(tx, -this.anchorY * this.sinValue);
      float scale = this.lengthScale / mag;
      return tx * this.direction * scale;
   }

   public final float getTangentY() {
      float tx = this.anchorX * this.cosValue;
      float ty = -this.anchorY * this.sinValue;
      float mag = (float)Math.hypot(tx, ty);
      float scale = this.lengthScale / mag;
      return ty * this.direction * scale;
   }

   public final void setProgress(float progress) {
      // t is clamped to [0, 1] and then read from the table: t = 0.255 gives scaled 25.5, slot 25
      // and the midpoint of table[25] and table[26]; because t stays below 1 here, slot + 1 is at
      // most 100.
      float t = (this.direction == -1.0F ? this.endX - progress : progress - this.startX) * this.invRange;
      float adjusted = 0.0F;
      if (!(t <= 0.0F)) {
         adjusted = 1.0F;
         if (!(t >= 1.0F)) {
            float scaled = t * 100.0F;
            int slot = (int)scaled;
            float[] table = this.table;
            float low = table[slot];
            adjusted = (table[slot + 1] - low) * (scaled - slot) + low;
         }
      }

      double angle = adjusted * 1.5707964F;
      this.sinValue = (float)Math.sin(angle);
      this.cosValue = (float)Math.cos(angle);
   }
}
