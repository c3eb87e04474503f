package unnamed;

/** Compose's MutableState under the name ShooterDetailsContent gives it; MutableState is the one type behind it. */
public interface StateHolder<T> {
    T getValue();

    void setValue(T value);
}
