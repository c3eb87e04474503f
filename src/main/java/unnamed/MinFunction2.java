/*
 * A shared function object that returns the smaller of two numbers as an Integer. Its super call
 * records it as a two-argument reference named min on ro1.
 */
package unnamed;

public final class MinFunction2 extends gp0 implements ko0 {
    public static final MinFunction2 INSTANCE = new MinFunction2(2, ro1.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments are narrowed with intValue before comparing, so 2.9 and 3 give 2.
        return Integer.valueOf(Math.min(((Number) first).intValue(), ((Number) second).intValue()));
    }

    public MinFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
