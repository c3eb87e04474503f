/*
 * Offers only hide(), while Compose's controller also has show().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Stands in for Compose's SoftwareKeyboardController: hides the soft keyboard. */
public final class KeyboardController {
    private final Activity activity;

    KeyboardController(Activity activity) {
        this.activity = activity;
    }

    public void hide() {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
