/*
 * Describes a class that could not be resolved, giving it a minimal shape: a requested number of
 * generated type parameters, no constructors, empty member and static scopes, no annotations and
 * Any as its only supertype. The constructor builds the type parameters first and then the type
 * constructor from them. Nearly every query returns a fixed empty, null or false answer. Only the
 * name, the varargs flag, the type parameters and the type constructor vary per instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NotFoundClassDescriptor extends ClassDescriptorBase {
    public final boolean isVarargs;
    public final ArrayList typeParameters;
    public final NotFoundScope scope;

    /**
     * v sets how many type parameters are created, counting from zero up to but not including v.
     */
    public NotFoundClassDescriptor(StorageManager storageManager0, DeclarationContainer container, NameFactory name, boolean z, int v) {
        super(storageManager0, container, name, SourceElements.NONE);
        this.isVarargs = z;
        IntSpan span = Ranges.until(0, v);
        // Pre-sizes the list from the span's size, using 10 when sizeOrDefault falls back.
        int capacity = CollectionUtils.sizeOrDefault(span, 10);
        ArrayList arrayList0 = new ArrayList<>(capacity);
        Iterator iterator0 = span.iterator();
        // One type parameter T0..Tn-1 per requested count
        while(true) {
            IntSpanIterator spanIterator = (IntSpanIterator)iterator0;
            if(!spanIterator.hasNext) {
                break;
            }

            int v1 = spanIterator.nextInt();
            // Each parameter is named T plus its index, so v = 3 gives T0, T1 and T2 with indexes
            // 0, 1 and 2.
            arrayList0.add(TypeParameterFactory.create(this, 1, NameFactory.identifier("T" + v1), v1, storageManager0));
        }

        // Assigned before typesOf(this) runs below, which reads from this descriptor.
        this.typeParameters = arrayList0;
        List list0 = DescriptorLists.typesOf(this);
        int defaultValue = DescriptorConstants.DEFAULT;
        ModuleInfo moduleInfo = Descriptors.moduleOf(this);
        // The only supertype is Any, taken from the module's built-ins.
        Collection supertypes = (Collection)Lists.singleton(moduleInfo.getBuiltIns().getAnyType());
        this.scope = new NotFoundScope(this, list0, supertypes, storageManager0);
    }

    @Override
    public final int getKind() {
        return 1;
    }

    @Override
    public final boolean isCompanionObject() {
        return false;
    }

    @Override
    public final List getDeclaredTypeParameters() {
        return this.typeParameters;
    }

    @Override
    public final Collection getConstructors() {
        return EmptySets.INSTANCE;
    }

    @Override
    public final MemberScope getStaticScope() {
        return EmptyScope.INSTANCE;
    }

    @Override
    public final Annotations getAnnotations() {
        return AnnotationSets.EMPTY;
    }

    @Override
    public final Visibility getVisibility() {
        Visibility visibility = Visibilities.DEFAULT;
        return visibility;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final TypeConstructorBase getTypeConstructor() {
        // Returns the one NotFoundScope built in the constructor, shared by all callers.
        return this.scope;
    }

    @Override
    public final MemberScope getUnsubstitutedMemberScope(TypeRefiner refiner) {
        return EmptyScope.INSTANCE;
    }

    @Override
    public final int getModality() {
        return 1;
    }

    @Override
    public final ConstructorDescriptor getUnsubstitutedPrimaryConstructor() {
        // There is no primary constructor, so callers get null.
        return null;
    }

    @Override
    public final ValueClassRepresentation getValueClassRepresentation() {
        return null;
    }

    @Override
    public final boolean isData() {
        return false;
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final boolean isValue() {
        return false;
    }

    @Override
    public final boolean isFun() {
        return false;
    }

    @Override
    public final Collection getSealedSubclasses() {
        return EmptyLists.INSTANCE;
    }

    @Override
    public final boolean isActual() {
        return false;
    }

    @Override
    public final String toString() {
        // A class named Foo, for example, prints as "class Foo (not found)".
        return "class " + this.getName() + " (not found)";
    }

    @Override
    public final boolean isVarargs() {
        return this.isVarargs;
    }
}
