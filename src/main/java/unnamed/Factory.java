/*
 * A no-argument function that produces an Object from invoke.
 */
package unnamed;

public interface Factory extends FunctionMarker {
    Object invoke();
}
