/*
 * Declares type-system queries and conversions over several handle kinds: TypeDescriptor,
 * TypeHandle, ClassNode, ScopeMarker, TypeArg, TypeParam, FlagsHolder and FlexibleTypeRef. Most
 * members are boolean predicates or conversions returning SimpleTypeRef or UnwrappedTypeRef. A few
 * take an int position, and several return void.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public interface TypeOperations
{
    boolean isSealed(final TypeDescriptor p0);
    
    TypeDescriptor resolveAlias(final TypeDescriptor p0);
    
    /**
     * The int selects a position. The interface sets no range, so valid indices are up to each
     * implementation.
     */
    TypeArg getFieldAt(final TypeHandle p0, final int p1);
    
    int countUses(final ScopeMarker p0);
    
    void assignSlot(final TypeDescriptor p0, final ClassNode p1);
    
    SimpleTypeRef wrapDescriptor(final WrappedDescriptor p0);
    
    UnwrappedTypeRef findCommonSuper(final TypeDescriptor p0, final TypeDescriptor p1);
    
    boolean isConstant(final TypeHandle p0);
    
    TypeHandle unwrapConstant(final TypeHandle p0);
    
    void markVisited(final TypeDescriptor p0);
    
    WrappedDescriptor getDescriptor(final TypeDescriptor p0);
    
    TypeInfo getInfo(final TypeDescriptor p0);
    
    SimpleTypeRef makeNullable(final TypeDescriptor p0, final boolean p1);
    
    int indexOf(final TypeArg p0);
    
    boolean isPrimitive(final TypeDescriptor p0);
    
    UnwrappedTypeRef resolveType(final TypeHandle p0);
    
    SimpleTypeRef asInstance(final TypeDescriptor p0);
    
    UnwrappedTypeRef resolveUpper(final TypeArg p0);
    
    int sizeOf(final ClassNode p0);
    
    boolean isAssignable(final TypeParam p0, final ClassNode p1);
    
    SimpleTypeRef toDeclared(final TypeHandle p0);
    
    Members getMembers(final TypeDescriptor p0);
    
    boolean isInterface(final TypeDescriptor p0);
    
    int getArity(final TypeHandle p0);
    
    ScopeMarker getOwner(final TypeDescriptor p0);
    
    boolean isInline(final ScopeMarker p0);
    
    boolean isOpen(final TypeDescriptor p0);
    
    int getFlags(final FlagsHolder p0);
    
    /**
     * Takes a raw ArrayList, so the compiler checks no element type for what is combined.
     */
    UnwrappedTypeRef combine(final ArrayList p0);
    
    FlagsHolder getAnnotations(final TypeDescriptor p0);
    
    void addSupertype(final TypeHandle p0);
    
    TypeWithVariance getUpperBound(final TypeHandle p0);
    
    boolean isEmptyScope(final ClassNode p0);
    
    TypeParam getParamAt(final ClassNode p0, final int p1);
    
    void recordUse(final TypeDescriptor p0);
    
    boolean isSubtypeOf(final ClassNode p0, final ClassNode p1);
    
    CapturedTypeRef getKindInfo(final ScopeMarker p0);
    
    boolean sameRoot(final TypeDescriptor p0, final TypeDescriptor p1);
    
    boolean isGeneric(final TypeHandle p0);
    
    int indexOfParam(final TypeParam p0);
    
    boolean isLocal(final TypeDescriptor p0);
    
    boolean isCompanion(final TypeDescriptor p0);
    
    TypeArg getTypeAt(final TypeDescriptor p0, final int p1);
    
    SimpleTypeRef toNonNull(final TypeHandle p0);
    
    /**
     * The only member that takes a StateStoreOwner.
     */
    TypeArg getSymbolType(final StateStoreOwner p0);
    
    boolean isNothing(final TypeArg p0);
    
    boolean isEnumEntry(final ClassNode p0);
    
    FlexibleTypeRef getDefaultValue(final TypeHandle p0);
    
    boolean isEmptyType(final UnwrappedTypeRef p0);
    
    Members getMemberScope(final TypeHandle p0);
    
    /**
     * toReference and toFlexible both map a FlexibleTypeRef to a SimpleTypeRef.
     */
    SimpleTypeRef toReference(final FlexibleTypeRef p0);
    
    boolean hasBody(final ClassNode p0);
    
    boolean isSynthetic(final ClassNode p0);
    
    SimpleTypeRef toClassifier(final TypeHandle p0);
    
    boolean isDeprecated(final ScopeMarker p0);
    
    boolean isReified(final ClassNode p0);
    
    UnwrappedTypeRef getSupertypes(final ScopeMarker p0);
    
    /**
     * Returns a raw Collection, so callers must cast its elements; getNestedClasses does the same.
     */
    Collection getOverrides(final ClassNode p0);
    
    TypeArg getValueAt(final FlagsHolder p0, final int p1);
    
    boolean isAbstract(final ClassNode p0);
    
    SimpleTypeRef toFlexible(final FlexibleTypeRef p0);
    
    boolean isOperator(final ClassNode p0);
    
    Collection getNestedClasses(final TypeDescriptor p0);
}
