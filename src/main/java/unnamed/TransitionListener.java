package unnamed;

import android.transition.Transition;

/**
 * A base listener whose enter and exit hooks only null-check the transition, for subclasses to
 * override.
 */
public abstract class TransitionListener {
    public void onEnter(Transition transition) {
        transition.getClass();
    }

    public void onExit(Transition transition) {
        transition.getClass();
    }
}
