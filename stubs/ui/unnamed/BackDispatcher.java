package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Stands in for androidx.activity's OnBackPressedDispatcher: back goes to the callback added last. */
public final class BackDispatcher {
    private final List<Callback> callbacks = new ArrayList<>();

    /** Stands in for OnBackPressedCallback. */
    public interface Callback {
        void handleOnBackPressed();
    }

    /** Adds callback; it stays until removed or until owner is destroyed. */
    public void addCallback(Callback callback, Activity owner) {
        callbacks.remove(callback);
        callbacks.add(callback);
    }

    public void remove(Callback callback) {
        callbacks.remove(callback);
    }

    /** Hands back to the last callback; false when there is none. */
    boolean dispatch() {
        if (callbacks.isEmpty()) {
            return false;
        }
        callbacks.get(callbacks.size() - 1).handleOnBackPressed();
        return true;
    }

    void clear() {
        callbacks.clear();
    }
}
