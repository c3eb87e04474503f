/*
 * Base for formatters holding a fixed description and an integer kind; getLabel passes this
 * formatter and the value to a shared formatting helper.
 */
package unnamed;

public abstract class DescribedFormatter implements Formatter {
    public final int kind;
    public final String description;

    @Override
    public final String getLabel(ValueBox parameter) {
        return NavIcons.format(this, parameter);
    }

    public DescribedFormatter(String description, int i) {
        this.kind = i;
        this.description = description;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }
}
