/*
 * Creates the coroutine dispatcher for the Android main thread once, during class initialization,
 * and publishes it in mainDispatcher. The factory list holds a single AndroidMainFactory. Only the
 * first entry is used, and any further entries are just read past. Without a factory, or without a
 * main looper, the initializer reports failure through StateChecks.fail and leaves mainDispatcher
 * null if that call returns.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final MainHandlerContext mainDispatcher;

    static {
        int processors = SystemProps.AVAILABLE_PROCESSORS;
        Object factory = null;
        String property = null;
        try {
            // Reading a system property can throw a SecurityException. That case is treated the
            // same as the property being unset.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator iterator;
        try {
            // Any failure while building the factory list is rethrown as a
            // ServiceConfigurationError, which makes class initialization fail.
            iterator = Arrays.asList(new AndroidMainFactory[]{new AndroidMainFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        IteratorSequence sequence = new IteratorSequence(iterator, 1);
        // The wrapped sequence is copied into a list before the first factory is taken from it.
        Iterator factories = SequenceHelpers.toList(new OnceSequence(sequence)).iterator();
        if (factories.hasNext()) {
            factory = factories.next();
            if (factories.hasNext()) {
                ((AndroidMainFactory) factory).getClass();
                do {
                    ((AndroidMainFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        MainHandlerContext dispatcher = null;
        if ((AndroidMainFactory) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                // The dispatcher wraps a Handler created by HandlerFactory.createAsync for the
                // main looper.
                dispatcher = new MainHandlerContext(HandlerFactory.createAsync(mainLooper));
            } else {
                StateChecks.fail("The main looper is not available");
            }
        } else {
            StateChecks.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
