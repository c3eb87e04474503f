/*
 * Registers one back callback with an OnBackInvokedDispatcher at a fixed priority while the
 * inherited cancel state is on, and unregisters it when that state is off. The callback is built
 * once, so the same object is both added and removed. It is a BackCallbackBridge on API 33 and an
 * AnimatedBackCallback on any other level.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistration extends DispatchedCallback {

  public BackCallbackRegistration(OnBackInvokedDispatcher delegate, int index) {
    this.dispatcher2 = delegate;
    this.priority = index;

    if (Build.VERSION.SDK_INT == 33) {
      this.callback = new BackCallbackBridge(this, 1);
    } else {
      this.callback = new AnimatedBackCallback(this);
    }
  }

  @Override
  public final void onCancelChanged(boolean cancelIfPressed) {
    OnBackInvokedCallback callback = this.callback;

    // The registered flag makes repeat calls with an unchanged value do nothing.
    if (cancelIfPressed && !this.registered) {
      dispatcher2.registerOnBackInvokedCallback(priority, callback);
      this.registered = true;
    } else if (!cancelIfPressed && this.registered) {
      dispatcher2.unregisterOnBackInvokedCallback(callback);
      this.registered = false;
    }
  }

  public final OnBackInvokedCallback callback;
  public final OnBackInvokedDispatcher dispatcher2;
  public final int priority;

  public boolean registered;
}
