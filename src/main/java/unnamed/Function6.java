/*
 * Function type with six untyped arguments returning an untyped result.
 */
package unnamed;

public interface Function6 extends FunctionBase {

    Object invoke(Object a1, Object a2, Object a3, Object a4, Object a5, Object a6);
}
