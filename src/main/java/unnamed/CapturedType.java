/*
 * Wraps one projection as an hn with no parameters, a null result from a(), false from d(), and a
 * supertype list computed later. The supertype list is read through a holder that the constructor
 * builds from a SupertypesLambda bound to this instance. Equality and hashing both go through
 * outerType. An instance and every instance whose outerType points at it therefore act as one key
 * in hash-based collections. An instance with no outer type is equal only to itself and to
 * instances that name it as their outer type.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedType implements hn {

    public CapturedType(pb3 projection, vn0 supertypesComputation, CapturedType outerType, lb3 typeParameter) {
        // getClass on a null projection throws a NullPointerException before any field is
        // assigned.
        projection.getClass();
        this.projection = projection;
        this.supertypesComputation = supertypesComputation;
        this.outerType = outerType;
        this.typeParameter = typeParameter;
        // The holder is built last, after every field it might read through this has been set.
        this.supertypes = HomeIcons.I(hf1.PUBLICATION, new SupertypesLambda(this, 4));
    }

    // Bits 2 and 8 of the mask drop the supertypes computation and the type parameter.
    public CapturedType(pb3 projection, f80 supertypesComputation, lb3 typeParameter, int mask) {
        // This constructor always passes a null outerType. For example, mask 2 turns the call into
        // this(projection, null, null, typeParameter), and mask 10 clears both optional arguments.
        this(projection, (mask & 2) != 0 ? null : supertypesComputation, null, (mask & 8) != 0 ? null : typeParameter);
    }

    @Override
    public final vq a() {
        return null;
    }

    @Override
    public final Collection b() {
        Object supertypeList = (List) supertypes.getValue();
        // If the holder yields null, the result falls back to qf0.i, the same value getParameters
        // returns, so callers do not get null from b().
        if (supertypeList == null) {
            supertypeList = qf0.i;
        }

        return (Collection) supertypeList;
    }

    @Override
    public final u91 c() {
        // c() reads the type from the projection, rejects a null type through getClass, and hands
        // it to y73.n.
        ea1 type = projection.b();
        type.getClass();
        return y73.n(type);
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final pb3 e() {
        return projection;
    }

    @Override
    public final List getParameters() {
        return qf0.i;
    }

    // Two instances are equal when they share the same outer type (or are themselves that type).
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class otherClass = other != null ? other.getClass() : null;
        if (!CapturedType.class.equals(otherClass)) {
            return false;
        }

        other.getClass();
        CapturedType otherType = (CapturedType) other;
        CapturedType outerType = this.outerType;
        if (outerType == null) {
            outerType = this;
        }

        CapturedType otherOuterType = otherType.outerType;
        if (otherOuterType == null) {
            otherOuterType = otherType;
        }

        return outerType == otherOuterType;
    }

    @Override
    public final int hashCode() {
        // This matches equals. Instances that are equal through a shared outer instance return
        // that instance's hash. An instance without an outer type falls back to Object's identity
        // hash, which is also what its inner instances return.
        CapturedType outerType = this.outerType;
        if (outerType != null) {
            return outerType.hashCode();
        } else {
            return super.hashCode();
        }
    }

    @Override
    public final String toString() {
        return "CapturedType(" + projection + ')';
    }

    public final CapturedType outerType;
    public final pb3 projection;

    public final cc1 supertypes;

    public final lb3 typeParameter;

    public vn0 supertypesComputation;
}
