/*
 * Holds a single int value; equals and hashCode both derive from that value alone. Two instances
 * with the same int are therefore interchangeable as map or set keys.
 */
package unnamed;

public final class AutoClearFocusBehavior {
   public final int value;

   public AutoClearFocusBehavior(int value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof AutoClearFocusBehavior) {
         other = (AutoClearFocusBehavior)other;
         return this.value == ((AutoClearFocusBehavior)other).value;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return JsonBuilderUtil.buildString("AutoClearFocusBehavior(value=", this.value, ')');
   }
}
