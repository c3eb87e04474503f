/*
 * Forwards scope lookups to a delegate scope, in one of two modes fixed at construction. In mode
 * 0, the delegate is fetched through a StoredValue built from storage and a factory on each
 * access, and results pass through unchanged. In mode 1, a given scope is wrapped, and function,
 * variable and callable descriptor results are narrowed to the most specific overrides by
 * OverrideUtil. Lookups with location 0 fail with NullPointerException in both modes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class DelegatingScope
    implements Scope {
    /**
     * 0 means delegate is a StoredValue yielding the scope; 1 means delegate is the scope itself
     * and results are narrowed.
     */
    public final int mode;
    public final Object delegate;

    /**
     * Mode 0: the factory is wrapped in a FunctionAdapter and stored with storage, and getDelegate
     * invokes the result on every access.
     */
    public DelegatingScope(ValueStorage storage, Factory factory) {
        this.mode = 0;
        storage.getClass();
        this.delegate = new StoredValue(storage, new FunctionAdapter(1, factory));
    }

    /**
     * Mode 1: the given scope is kept as is, and name lookups are narrowed to the most specific
     * members.
     */
    public DelegatingScope(Scope scope) {
        this.mode = 1;
        this.delegate = scope;
    }

    @Override
    public final Set getFunctionNames() {
        return this.getDelegate().getFunctionNames();
    }

    @Override
    public final Set getVariableNames() {
        return this.getDelegate().getVariableNames();
    }

    @Override
    public final Classifier getClassifier(LookupName name, int location) {
        name.getClass();
        // A location of 0 throws NullPointerException; any other location is forwarded to the
        // delegate unchanged, in both modes.
        if (location != 0) {
            return this.getDelegate().getClassifier(name, location);
        } else {
            throw null;
        }
    }

    @Override
    public final Set getClassifierNames() {
        return this.getDelegate().getClassifierNames();
    }

    public final Scope unwrap() {
        // Follows nested DelegatingScope delegates until it reaches a scope of another type; for
        // example, A wrapping B wrapping C returns C.
        return this.getDelegate() instanceof DelegatingScope ? ((DelegatingScope)this.getDelegate()).unwrap() : this.getDelegate();
    }

    @Override
    public Collection getVariables(LookupName name, int location) {
        switch (this.mode) {
            case 0:
                return this.computeVariables(name, location);
            default:
                name.getClass();
                if (location != 0) {
                    // Mode 1 narrows the delegate's variables with the VARIABLE selector; the
                    // location check here repeats the one in computeVariables.
                    return OverrideUtil.selectMostSpecific(this.computeVariables(name, location), Selectors.VARIABLE);
                } else {
                    throw null;
                }
        }
    }

    @Override
    public Collection getDescriptors(DescriptorFilter filter, Callback nameFilter) {
        switch (this.mode) {
            case 0:
                return this.computeDescriptors(filter, nameFilter);
            default:
                filter.getClass();
                Iterable descriptors = (Iterable)this.computeDescriptors(filter, nameFilter);
                ArrayList callables = new ArrayList<>();
                ArrayList others = new ArrayList<>();
                // Callables are narrowed to the most specific overrides, the rest pass through
                for (Object descriptor : descriptors) {
                    if (descriptor instanceof CallableMember) {
                        callables.add(descriptor);
                        continue;
                    }
                    others.add(descriptor);
                }
                // Non-callable descriptors are joined with the narrowed callables; the filter
                // itself is applied only by the delegate.
                return ListUtil.plus(others, OverrideUtil.selectMostSpecific(callables, Selectors.CALLABLE));
        }
    }

    public final Collection computeDescriptors(DescriptorFilter filter, Callback nameFilter) {
        filter.getClass();
        return this.getDelegate().getDescriptors(filter, nameFilter);
    }

    public final Collection computeFunctions(LookupName name, int location) {
        name.getClass();
        if (location != 0) {
            return this.getDelegate().getFunctions(name, location);
        } else {
            throw null;
        }
    }

    public final Collection computeVariables(LookupName name, int location) {
        name.getClass();
        if (location != 0) {
            return this.getDelegate().getVariables(name, location);
        } else {
            throw null;
        }
    }

    public final Scope getDelegate() {
        switch (this.mode) {
            case 0:
                // Mode 0 obtains the scope by invoking the StoredValue on every access.
                return (Scope)((StoredValue)this.delegate).invoke();
            default:
                return (Scope)this.delegate;
        }
    }

    @Override
    public Collection getFunctions(LookupName name, int location) {
        switch (this.mode) {
            case 0:
                return this.computeFunctions(name, location);
            default:
                name.getClass();
                if (location != 0) {
                    return OverrideUtil.selectMostSpecific(this.computeFunctions(name, location), Selectors.FUNCTION);
                } else {
                    throw null;
                }
        }
    }
}
