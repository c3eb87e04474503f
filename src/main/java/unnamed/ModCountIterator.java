/*
 * Yields the collection's single element exactly once. next and remove throw
 * ConcurrentModificationException if the collection's modification count no longer matches the
 * count taken at construction.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class ModCountIterator implements Iterator {
   public boolean consumed;
   public final ModCountCollection collection;
   public final int expectedModCount;

   public ModCountIterator(ModCountCollection collection) {
      this.collection = collection;
      // Snapshot taken at creation; any later change to the collection makes next or remove throw.
      this.expectedModCount = ModCountCollection.getModCount(collection);
   }

   public final void checkModCount() {
      int v0 = ModCountCollection.currentModCount(this.collection);
      if(v0 != this.expectedModCount) {
         throw new ConcurrentModificationException(("ModCount: " + ModCountCollection.readModCount(this.collection) + "; expected: " + this.expectedModCount));
      }
   }

   @Override
   public final boolean hasNext() {
      return !this.consumed;
   }

   @Override
   public final Object next() {
      // consumed is set before the check, so a failing check still ends the iteration.
      if(!this.consumed) {
         this.consumed = true;
         this.checkModCount();
         return this.collection.element;
      }

      // A second call to next ends up here and reports no such element.
      IllegalStateUtil.noSuchElement();
      return null;
   }

   @Override
   public final void remove() {
      this.checkModCount();
      this.collection.clear();
   }
}
