/*
 * Pairs a SymbolName key with an EntryValue, and equality and hash code use only the key, so two
 * entries with the same key but different values count as equal.
 */
package unnamed;

public final class KeyedEntry {
   public final SymbolName key;
   public final EntryValue value;

   @Override
   public final boolean equals(final Object other) {
      boolean result;
      if (other instanceof KeyedEntry) {
         if (RuntimeChecks.areEqual(this.key, ((KeyedEntry)other).key)) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   public KeyedEntry(final SymbolName key, final EntryValue value) {
      this.key = key;
      this.value = value;
   }
}
