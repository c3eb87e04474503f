/*
 * Supplies an activity's window bounds as a Rect. DEFAULT is the shared WindowBoundsProviderImpl
 * instance, and callers must handle the reflective exceptions the method declares.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import java.lang.reflect.InvocationTargetException;

public interface WindowBoundsProvider {
    WindowBoundsProviderImpl DEFAULT = WindowBoundsProviderImpl.INSTANCE;

    Rect getWindowBounds(Activity activity) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchFieldException,
            NoSuchMethodException, InvocationTargetException;
}
