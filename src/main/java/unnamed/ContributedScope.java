/*
 * Answers name lookups over two lists that are loaded lazily from classProto: functions through
 * ScopeMemberLoader index 0 and properties through index 1. Each lookup reads its LazyValue
 * through CursorUtil.lazyValue, using the matching PropertyHandle from delegatedProperties. It
 * then keeps only the members whose name equals the requested one. A kind of 0 ends every lookup,
 * except the full listing, with a NullPointerException, because `throw null` throws that. The full
 * listing returns both lists joined together.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ContributedScope extends MemberScopeBase {
    public final ClassSource classProto;
    public final LazyValue functionsLazy;
    public final LazyValue propertiesLazy;

    /**
     * Index 0 describes the functions list and index 1 the properties list, and every read in this
     * class picks its handle by that position.
     */
    public static final PropertyHandle[] delegatedProperties;

    static {
        delegatedProperties = new PropertyHandle[]{
                Reflection.provider.property(new PropertyReference(Reflection.provider.classFor(ContributedScope.class), "functions", "getFunctions()Ljava/util/List;")),
                Reflection.provider.property(new PropertyReference(Reflection.provider.classFor(ContributedScope.class), "properties", "getProperties()Ljava/util/List;"))
        };
    }

    public ContributedScope(StorageProvider storageManager, ClassSource classProto) {
        super();
        this.classProto = classProto;
        // The loader index decides which list each LazyValue produces, so 0 must stay paired with
        // functionsLazy and 1 with propertiesLazy.
        this.functionsLazy = new LazyValue(storageManager, new ScopeMemberLoader(this, 0));
        this.propertiesLazy = new LazyValue(storageManager, new ScopeMemberLoader(this, 1));
    }

    @Override
    public ClassifierMember getClassifier(MemberName name, int kind) {
        // For any nonzero kind the result is null, so this scope never yields a classifier.
        if (kind == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public Collection getContributedVariables(MemberName name, int kind) {
        if (kind == 0) {
            throw null;
        }
        PropertyHandle propertiesDelegate = delegatedProperties[1];
        Iterable properties = (List) CursorUtil.lazyValue(this.propertiesLazy, propertiesDelegate);
        CompactList result = new CompactList();
        // This is a linear scan. No match gives an empty result, and several properties with the
        // same name are all kept in list order.
        for (Object element : properties) {
            if (CoreUtil.areEqual(((PropertyMember) element).getName(), name)) {
                result.add(element);
            }
        }
        return result;
    }

    @Override
    public Collection getContributedFunctions(MemberName name, int kind) {
        if (kind == 0) {
            throw null;
        }
        PropertyHandle functionsDelegate = delegatedProperties[0];
        Iterable functions = (List) CursorUtil.lazyValue(this.functionsLazy, functionsDelegate);
        CompactList result = new CompactList();
        for (Object element : functions) {
            if (CoreUtil.areEqual(((FunctionMember) element).getName(), name)) {
                result.add(element);
            }
        }
        return result;
    }

    @Override
    public Collection getContributedDescriptors(DescriptorFilter kindFilter, Callback prepare) {
        PropertyHandle[] properties = delegatedProperties;
        List list = (List) CursorUtil.lazyValue(this.functionsLazy, properties[0]);
        List list2 = (List) CursorUtil.lazyValue(this.propertiesLazy, properties[1]);
        // Both lazy lists are forced here. Properties come first in the combined result, followed
        // by functions.
        return ListOps.plus(list2, list);
    }
}
