/*
 * Holds a single process-wide atomic reference that starts out set to the composer's empty marker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedStateHolder {
    public static final AtomicReference current = new AtomicReference<>(ComposerDefaults.Empty);
}
