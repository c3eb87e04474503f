package unnamed;

/**
 * Single-argument callback. The argument and result types depend on the implementation.
 */
public interface EffectHandle extends FunctionBase {
    Object invoke(Object obj);
}
