/*
 * A two-argument function reference named plus: invoke adds the int values of both Number
 * arguments, e.g. (2, 3) gives 5, wrapping on overflow; PLUS is shared.
 */
package unnamed;

public final class PlusFunction extends FunctionReferenceBase implements SuspendFunction2 {
    public static final PlusFunction PLUS = new PlusFunction(2, Integer.TYPE, "plus", "plus(I)I", 0);

    public PlusFunction(int arity, Class ownerType, String methodName, String valueDesc, int flags) {
        super(arity, ownerType, methodName, valueDesc, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return Integer.valueOf(((Number) p1).intValue() + ((Number) p0).intValue());
    }
}
