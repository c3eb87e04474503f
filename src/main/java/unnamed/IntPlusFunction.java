/*
 * A shared two-argument function that adds two Numbers as ints and returns the boxed sum; 3 and
 * 4.9 give 7, because intValue drops the fraction.
 */
package unnamed;

public final class IntPlusFunction extends FunctionRef implements SuspendFunction2 {
    public static final IntPlusFunction INSTANCE = new IntPlusFunction(2, int.class, "plus", "plus(I)I", 0);

    public IntPlusFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(((Number) obj).intValue() + ((Number) obj2).intValue());
    }
}
