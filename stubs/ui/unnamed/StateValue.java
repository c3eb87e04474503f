package unnamed;

/** Compose's MutableState under the name ScreenSectionLambda gives it; MutableState is the one type behind it. */
public interface StateValue<T> {
    T getValue();

    void setValue(T value);
}
