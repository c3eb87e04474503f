/*
 * Wraps one type projection as a type constructor that has no declaration and no parameters, and
 * whose types are not denotable. Its built-ins come from the projected type's own constructor. Its
 * single supertype depends on the projection kind, and toString prints the wrapped projection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedTypeConstructor
implements StateStoreOwner {
    public NewTypeConstructor newTypeConstructor;
    public final TypeProjection projection;

    public CapturedTypeConstructor(TypeProjection typeProjection) {
        // Calling getClass() on a null projection throws a NullPointerException, so a null
        // argument fails here before anything is stored.
        typeProjection.getClass();
        this.projection = typeProjection;
        // The projection kind is evaluated here but not checked.
        typeProjection.getProjectionKind();
    }

    @Override
    public final ClassifierDescriptor getDeclaration() {
        return null;
    }

    @Override
    public final KotlinBuiltIns getBuiltIns() {
        KotlinBuiltIns kotlinBuiltIns = this.projection.getType().getConstructor().getBuiltIns();
        kotlinBuiltIns.getClass();
        return kotlinBuiltIns;
    }

    @Override
    public final Collection getSupertypes() {
        TypeProjection typeProjection = this.projection;
        KotlinType type;
        // Kind 3 makes the projected type itself the supertype; any other kind falls back to the
        // built-ins' default type.
        if (typeProjection.getProjectionKind() == 3) {
            type = typeProjection.getType();
        } else {
            type = this.getBuiltIns().getDefaultType();
        }
        type.getClass();
        return ListsKt.listOf(type);
    }

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final TypeProjection getProjection() {
        return this.projection;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CapturedTypeConstructor(");
        stringBuilder.append(this.projection);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
