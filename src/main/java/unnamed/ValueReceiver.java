/*
 * A callback that receives a value together with a coroutine dispatcher.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public interface ValueReceiver {

    void deliver(CoroutineDispatcher thisRef, Object value);
}
