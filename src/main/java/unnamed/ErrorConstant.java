/*
 * An error node wrapping a string; evaluating it yields an error type whose only argument is that
 * string, and resolving a value always throws.
 */
package unnamed;

public final class ErrorConstant extends ErrorNode {
    public final String value;

    public ErrorConstant(String value) {
        super(Unit.INSTANCE);
        this.value = value;
    }

    @Override
    public final KotlinType evaluate(ErrorScope scope) {
        // The scope is only null-checked and is not otherwise used.
        scope.getClass();
        String[] argValues = {this.value};
        return ErrorFactory.create(ErrorCode.ERROR_CONSTANT_VALUE, argValues);
    }

    @Override
    public final Object resolveValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        // Returns the raw stored string, which is null if the node was built with null.
        return this.value;
    }
}
