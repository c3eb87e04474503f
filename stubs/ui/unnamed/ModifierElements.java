package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's weight, background, clip, clickable and scroll modifier elements (padding,
 * size and fill are BoundsModifierElement, SizeValue and LinearMeasurePolicy); the view renderer reads them.
 */
public final class ModifierElements {
    private ModifierElements() {
    }




    /** A share of the free space in a row or column. */
    public static final class Weight extends Modifier.Element {
        public final float weight;

        public Weight(float weight) {
            this.weight = weight;
        }
    }

    public static final class Background extends Modifier.Element {
        public final long color;
        public final Object shape;

        public Background(long color, Object shape) {
            this.color = color;
            this.shape = shape;
        }
    }

    public static final class Clip extends Modifier.Element {
        public final Object shape;

        public Clip(Object shape) {
            this.shape = shape;
        }
    }

    public static final class Clickable extends Modifier.Element {
        public final boolean enabled;
        public final Function0 onClick;

        public Clickable(boolean enabled, Function0 onClick) {
            this.enabled = enabled;
            this.onClick = onClick;
        }
    }

    /** The content scrolls vertically. */
    public static final class VerticalScroll extends Modifier.Element {
        public final ScrollState state;

        public VerticalScroll(ScrollState state) {
            this.state = state;
        }
    }
}
