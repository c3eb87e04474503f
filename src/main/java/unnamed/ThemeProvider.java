/*
 * A coroutine context element type whose empty constant is the shared ThemeEmpty instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ThemeProvider extends CoroutineContext.Element {
   ThemeEmpty empty = ThemeEmpty.INSTANCE;
}
