package unnamed;

/** Compose's MutableState under the name ScoringServerStatusContent gives it; MutableState is the one type behind it. */
public interface MutableValueState<T> {
    T getValue();

    void setValue(T value);
}
