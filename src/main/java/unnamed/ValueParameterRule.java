/*
 * Checks how many value parameters a function declares. Two shared instances require zero
 * parameters and exactly one parameter, each with a description of its requirement.
 */
package unnamed;

public final class ValueParameterRule extends DescribedFormatter {
    public static final ValueParameterRule NO_PARAMETERS;
    public static final ValueParameterRule SINGLE_PARAMETER;
    public final int kind2;

    static {
        ValueParameterRule noParameters = new ValueParameterRule("must have no value parameters", 0);
        NO_PARAMETERS = noParameters;
        ValueParameterRule singleParameter = new ValueParameterRule("must have a single value parameter", 1);
        SINGLE_PARAMETER = singleParameter;
    }

    public ValueParameterRule(String description, int kind) {
        super(description, 1);
        this.kind2 = kind;
    }

    @Override
    public final boolean matches(CheckedFunction function) {
        // kind2 0 requires an empty parameter list, 1 requires exactly one parameter, and any
        // other value requires exactly two.
        switch (this.kind2) {
            case 0:
                return function.getValueParameters().isEmpty();
            case 1:
                return function.getValueParameters().size() == 1;
            default:
                return function.getValueParameters().size() == 2;
        }
    }
}
