/*
 * FieldAccessor subclass: variant 1 runs base argument handling, then applies the element
 * ArrayHelpers.selectElement picks from args. Every other variant only runs base handling.
 */
package unnamed;

import java.lang.reflect.Field;

public final class TransformingFieldAccessor extends FieldAccessor {
    public final int variant;

    public TransformingFieldAccessor(Field field, boolean firstFlag, boolean secondFlag, int variant) {
        super(field, firstFlag, secondFlag);
        this.variant = variant;
    }

    @Override
    public void applyArgs(Object[] args) {
        switch (this.variant) {
            case 1:
                // A null array throws here, before the base class sees it.
                args.getClass();
                super.applyArgs(args);
                applyValue(ArrayHelpers.selectElement(args));
                return;
            default:
                super.applyArgs(args);
                return;
        }
    }
}
