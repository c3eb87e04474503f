/*
 * Identifies a class loader by identity without keeping it alive: the loader is held weakly and
 * its hash is fixed when the key is built.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey {
    public final WeakReference loaderRef;
    public final int hash;

    public ClassLoaderKey(ClassLoader loader) {
        this.loaderRef = new WeakReference(loader);
        // The hash is taken while the loader is still reachable, so it stays stable after
        // collection; identity hashing matches the == test in equals.
        this.hash = System.identityHashCode(loader);
    }

    @Override
    public final boolean equals(Object obj) {
        // Once both loaders are collected, both get() calls return null, so the two keys compare
        // equal.
        return obj instanceof ClassLoaderKey &&
                loaderRef.get() == ((ClassLoaderKey) obj).loaderRef.get();
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        ClassLoader loader = (ClassLoader) loaderRef.get();
        if (loader != null) {
            String s = loader.toString();
            if (s != null) {
                return s;
            }
        }

        return "<null>";
    }
}
