package unnamed;

/** Stands in for the type of Compose's Composer.Empty: what rememberedValue gives for an unset slot. */
public final class EmptyMarker {
    EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
