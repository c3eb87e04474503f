/*
 * Function object that takes two numbers and returns the smaller of their int values. One shared
 * instance is described as min(II)I.
 */
package unnamed;

public final class MinFunction extends FunctionRefBase implements BinaryFunction {
  public MinFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  public static final MinFunction INSTANCE = 
      new MinFunction(2, ColorFactory.class, "min", "min(II)I", 1);

  @Override
  public final Object invoke(Object a, Object b) {
    return Math.min(((Number)a).intValue(), ((Number)b).intValue());
  }
}
