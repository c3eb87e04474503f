/*
 * A declaration with a name, visibility, arity and modifier flags such as suspend.
 */
package unnamed;

public interface VisibleDeclaration extends Declaration, Named {

    boolean isExternal();

    boolean isSuspend();

    @Override
    Visibility getVisibility();

    int arity();

    boolean isTailrec();
}
