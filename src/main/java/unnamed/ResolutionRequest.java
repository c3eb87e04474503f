/*
 * Holds what a lookup should match, either a name or a collection of supertypes, plus argument
 * filters and a callback scope.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public final class ResolutionRequest {

    public final Callback scope;

    public final Bounds bounds;

    public final Name name;

    public final Collection supertypes;

    public final ItemFilter[] arguments;


    public ResolutionRequest(Collection supertypes, ItemFilter[] arguments) {
        this(supertypes, arguments, Defaults.COLLECTION_SCOPE);
    }

    public ResolutionRequest(Name name, ItemFilter[] arguments) {
        this(name, arguments, Defaults.NAME_SCOPE);
    }

    /**
     * Rejects null supertypes and copies arguments, so later writes to the caller's array do not
     * reach this request; name and bounds stay null.
     */
    public ResolutionRequest(Collection supertypes, ItemFilter[] arguments, Callback scope) {
        this((Name) null, (Bounds) null, Objects.requireNonNull(supertypes), scope, Arrays.copyOf(arguments, arguments.length));
    }

    /**
     * Rejects a null name and copies arguments; bounds and supertypes stay null.
     */
    public ResolutionRequest(Name name, ItemFilter[] arguments, Callback scope) {
        this(Objects.requireNonNull(name), null, null, scope, Arrays.copyOf(arguments, arguments.length));
    }

    /**
     * Stores arguments as given, without copying.
     */
    public ResolutionRequest(Name name, Bounds bounds, Collection supertypes, Callback scope, ItemFilter ... arguments) {

        this.name = name;
        this.bounds = bounds;
        this.supertypes = supertypes;
        this.scope = scope;
        this.arguments = arguments;
    }
}
