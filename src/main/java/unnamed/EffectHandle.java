/*
 * A callback that takes one argument and returns an object.
 */
package unnamed;

public interface EffectHandle extends FunctionBase, ValueCallback {
    Object invoke(Object obj);
}
