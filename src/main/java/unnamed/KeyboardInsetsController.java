/*
 * Shows and hides the on-screen keyboard through the root view's WindowInsetsController, falling
 * back to the base class when there is no view or controller. hide briefly registers a
 * controllable-insets listener to learn whether the IME can be controlled. If it cannot, hide uses
 * the InputMethodManager instead, and it always asks the controller to hide the IME afterwards.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KeyboardInsetsController extends InsetsControllerBase {
    /**
     * May be null; both methods then skip the insets controller.
     */
    public View rootView;

    @Override
    public final void hide() {
        View view = this.rootView;
        WindowInsetsController windowInsetsController0;
        if(view != null) {
            windowInsetsController0 = view.getWindowInsetsController();
        }
        else {
            windowInsetsController0 = null;
        }

        if(windowInsetsController0 != null) {
            // The flag starts false and is read right after registration, since Android calls a
            // controllable-insets listener at once with the current controllable types; if it is
            // still false, the input method manager hides the keyboard.
            AtomicBoolean atomicBoolean0 = new AtomicBoolean(false);
            ControllableInsetsListener listener = new ControllableInsetsListener(atomicBoolean0);
            windowInsetsController0.addOnControllableInsetsChangedListener(listener);
            // Fall back to the input method manager when the IME cannot be controlled
            if(!atomicBoolean0.get() && view != null) {
                ((InputMethodManager)view.getContext().getSystemService("input_method"))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // The listener is removed straight away because it serves only this one check.
            windowInsetsController0.removeOnControllableInsetsChangedListener(listener);
            windowInsetsController0.hide(WindowInsets.Type.ime());
            return;
        }

        super.hide();
    }

    @Override
    public final void show() {
        View view0 = this.rootView;
        if(view0 != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager)view0.getContext().getSystemService("input_method")).isActive();
        }

        WindowInsetsController windowInsetsController0;
        if(view0 != null) {
            windowInsetsController0 = view0.getWindowInsetsController();
        }
        else {
            windowInsetsController0 = null;
        }

        if(windowInsetsController0 != null) {
            windowInsetsController0.show(WindowInsets.Type.ime());
        }

        // The base show still runs after the controller has shown the IME.
        super.show();
    }

    public KeyboardInsetsController(Object owner, int flags) {
        super(owner, flags);
    }
}
