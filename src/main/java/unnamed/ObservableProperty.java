/*
 * Property delegate that holds a value and lets subclasses veto or react to assignments. setValue
 * passes the old and new values to beforeChange, stores the new value only if it returns true, and
 * then calls afterChange. By default every change is accepted and nothing reacts.
 */
package unnamed;

public abstract class ObservableProperty implements PropertyDelegate {
    private Object value;

    public ObservableProperty(Object object0) {
        this.value = object0;
    }

    public void afterChange(Property kProperty0, Object object0, Object object1) {
    }

    public boolean beforeChange(Property kProperty0, Object object0, Object object1) {
        return true;
    }

    @Override
    public Object getValue(Object object0, Property kProperty0) {
        return this.value;
    }

    @Override
    public void setValue(Object object0, Property kProperty0, Object object1) {
        Object object2 = this.value;
        // A false result leaves the stored value as it was and skips afterChange.
        if(!this.beforeChange(kProperty0, object2, object1)) {
            return;
        }

        this.value = object1;
        this.afterChange(kProperty0, object2, object1);
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + this.value + ")";
    }
}
