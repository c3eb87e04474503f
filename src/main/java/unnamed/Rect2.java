/*
 * Immutable float rectangle given by its left, top, right and bottom edges, with helpers that read
 * or produce points packed in a long. Each packed long holds the x float bits in the high 32 bits
 * and the y float bits in the low 32 bits. Transforms return new instances, and ZERO is a shared
 * rectangle with all edges at 0.
 */
package unnamed;

public final class Rect2 {
   public static final Rect2 ZERO = new Rect2(0.0F, 0.0F, 0.0F, 0.0F);
   public final float top;
   public final float bottom;
   public final float right;
   public final float left;

   public Rect2(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public final boolean containsPacked(long packed) {
      float x = Float.intBitsToFloat((int)(packed >> 32));
      float y = Float.intBitsToFloat((int)(packed & 4294967295L));
      // Half-open test: the left and top edges are inside, the right and bottom edges are not. For
      // (0,0,10,10), the point (10,5) is outside and (0,5) is inside, and a NaN coordinate is
      // always outside.
      return x >= this.left & x < this.right & y >= this.top & y < this.bottom;
   }

   public final long centerPacked() {
      // Midpoint of each axis; for left 2 and right 10, centerX is 8/2 + 2 = 6.
      float centerX = (this.right - this.left) / 2.0F + this.left;
      float centerY = (this.bottom - this.top) / 2.0F + this.top;
      return Float.floatToRawIntBits(centerY) & 4294967295L | (long)Float.floatToRawIntBits(centerX) << 32;
   }

   public final long sizePacked() {
      float width = this.right - this.left;
      float height = this.bottom - this.top;
      // Width goes in the high bits and height in the low bits; for (1,2,4,8), that is width 3 and
      // height 6.
      return Float.floatToRawIntBits(height) & 4294967295L | (long)Float.floatToRawIntBits(width) << 32;
   }

   public final long topLeftPacked() {
      return (long)Float.floatToRawIntBits(this.left) << 32 | Float.floatToRawIntBits(this.top) & 4294967295L;
   }

   /**
    * Disjoint inputs are not clamped: (0,0,5,5) with (10,10,20,20) gives (10,10,5,5), for which
    * isEmpty returns true.
    */
   public final Rect2 intersect(Rect2 other) {
      float left = Math.max(this.left, other.left);
      float top = Math.max(this.top, other.top);
      float right = Math.min(this.right, other.right);
      return new Rect2(left, top, right, Math.min(this.bottom, other.bottom));
   }

   @Override
   public final boolean equals(Object other) {
      // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0.
      if (this == other) {
         return true;
      } else if (!(other instanceof Rect2)) {
         return false;
      } else {
         other = (Rect2)other;
         if (Float.compare(this.left, ((Rect2)other).left) != 0) {
            return false;
         } else if (Float.compare(this.top, ((Rect2)other).top) != 0) {
            return false;
         } else if (Float.compare(this.right, ((Rect2)other).right) != 0) {
            return false;
         } else {
            return Float.compare(this.bottom, ((Rect2)other).bottom) == 0;
         }
      }
   }

   public final boolean isEmpty() {
      // A rectangle with zero width or zero height counts as empty; for example, (3,0,3,5) is
      // empty.
      return this.left >= this.right | this.top >= this.bottom;
   }

   public final boolean overlaps(Rect2 other) {
      // Strict comparisons mean rectangles that only touch do not overlap; for example, (0,0,5,5)
      // and (5,0,10,5) fail on 5 < 5.
      return this.left < other.right & other.left < this.right & this.top < other.bottom & other.top < this.bottom;
   }

   public final Rect2 translate(float dx, float dy) {
      float left = this.left + dx;
      float top = this.top + dy;
      float right = this.right + dx;
      return new Rect2(left, top, right, this.bottom + dy);
   }

   public final int hashCode() {
      int hash = Float.hashCode(this.left) * 31;
      hash = JsonBuilderUtil.combineHash(this.top, hash, 31);
      hash = JsonBuilderUtil.combineHash(this.right, hash, 31);
      return Float.hashCode(this.bottom) + hash;
   }

   public final Rect2 translatePacked(long packed) {
      // dx comes from the high 32 bits and dy from the low 32 bits, the same layout that
      // topLeftPacked writes.
      int xBits = (int)(packed >> 32);
      float dx = Float.intBitsToFloat(xBits);
      float left = this.left + dx;
      int yBits = (int)(packed & 4294967295L);
      float dy = Float.intBitsToFloat(yBits);
      float top = this.top + dy;
      dx = Float.intBitsToFloat(xBits);
      float right = this.right + dx;
      dy = Float.intBitsToFloat(yBits);
      return new Rect2(left, top, right, this.bottom + dy);
   }

   public final String toString() {
      // Produces text of the form Rect.fromLTRB(left, top, right, bottom), with each edge
      // formatted by HomeIcons.formatFloat.
      StringBuilder builder = new StringBuilder("Rect.fromLTRB(");
      float left = this.left;
      float top = this.top;
      float right = this.right;
      float bottom = this.bottom;
      String text = HomeIcons.formatFloat(left);
      builder.append(text);
      builder.append(", ");
      text = HomeIcons.formatFloat(top);
      builder.append(text);
      builder.append(", ");
      text = HomeIcons.formatFloat(right);
      builder.append(text);
      builder.append(", ");
      text = HomeIcons.formatFloat(bottom);
      builder.append(text);
      builder.append(')');
      return builder.toString();
   }
}
