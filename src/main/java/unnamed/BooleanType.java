/*
 * A named type with one shared BOOLEAN instance that carries the PRIMITIVE effect handle.
 */
package unnamed;

public final class BooleanType extends NamedType {
    public static final BooleanType BOOLEAN = new BooleanType("Boolean", TypeConstants.PRIMITIVE);

    public BooleanType(String str, EffectHandle effectHandle) {
        super(str, effectHandle);
    }
}
