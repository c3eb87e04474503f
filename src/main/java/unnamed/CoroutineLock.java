package unnamed;

public interface CoroutineLock {

    boolean tryLock();

    /**
     * Takes a continuation, so acquiring the lock may suspend instead of returning at once.
     */
    Object lock(Continuation3 continuation);

    void unlock(Object owner);
}
