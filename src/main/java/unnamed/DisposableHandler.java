/*
 * Only dispose must be implemented; the other hooks default to zero or do nothing.
 */
package unnamed;

public interface DisposableHandler {

  default int getCount() {
    return 0;
  }

  default void onUpdate(UpdateBlock param) {}
  default void onEvent(int param, long count) {}
  
  void dispose();
}
