package unnamed;

/** Compose's MutableState under the name HubScreenContent gives it; MutableState is the one type behind it. */
public interface ObservedValue<T> {
    T getValue();

    void setValue(T value);
}
