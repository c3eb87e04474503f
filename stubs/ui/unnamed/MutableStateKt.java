package unnamed;

import java.util.Objects;

/** Stands in for Compose's mutableStateOf. */
public final class MutableStateKt {
    private MutableStateKt() {
    }

    public static SnapshotState mutableStateOf(Object value) {
        return new SnapshotState(value);
    }

    /** The one state class: a read is noted by the composing pass, a change schedules recomposition. */
    public static final class SnapshotState implements MutableState {
        private volatile Object value;

        SnapshotState(Object value) {
            this.value = value;
        }

        @Override
        public Object getValue() {
            Composition.stateRead(this);
            return value;
        }

        @Override
        public void setValue(Object value) {
            if (Objects.equals(this.value, value)) {
                return;
            }
            this.value = value;
            Composition.stateChanged(this);
        }

        @Override
        public String toString() {
            return "MutableState(" + value + ")";
        }
    }
}
