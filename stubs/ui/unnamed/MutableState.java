package unnamed;

/**
 * Stands in for Compose's MutableState: a value whose change recomposes what read it. It is also
 * each other name the screens give a state (MutableValue, StateHolder, ...).
 */
public interface MutableState<T> extends MutableValue<T>, MutableValueState<T>, StateHolder<T>, StateValue<T>, ObservedValue<T> {
    @Override
    T getValue();

    @Override
    void setValue(T value);
}
