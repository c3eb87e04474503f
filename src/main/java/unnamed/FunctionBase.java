package unnamed;

/** Marker of the function interfaces (EffectHandle, Function6), as kotlin.Function. */
public interface FunctionBase extends kotlin.Function<Object> {
}
