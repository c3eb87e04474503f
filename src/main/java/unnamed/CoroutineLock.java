/*
 * A lock that callers try, await through a continuation, or release by owner.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineLock {

    boolean tryLock();

    Object lock(Continuation continuation);

    void unlock(Object owner);
}
