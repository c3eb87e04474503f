/*
 * Holds two factories that supply the scroll value and its maximum lazily; toString invokes both
 * each time and always reports reverseScrolling as false.
 */
package unnamed;

public final class ScrollAxisRange {
    public final Factory value;
    public final Factory maxValue;

    public ScrollAxisRange(Factory value, Factory maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        return "ScrollAxisRange(value=" + ((Number) this.value.invoke()).floatValue() + ", maxValue=" + ((Number) this.maxValue.invoke()).floatValue() + ", reverseScrolling=false)";
    }
}
