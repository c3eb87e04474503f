package unnamed;

/** Compose's MutableState under the name MatchListScreen gives it; MutableState is the one type behind it. */
public interface MutableValue<T> extends ReadableValue<T> {
    T getValue();

    void setValue(T value);
}
