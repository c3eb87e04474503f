package unnamed;

/** Stands in for Compose's Arrangement: how a row or column spaces its children. */
public final class Arrangement {
    public final String name;
    public final float spacing;

    public Arrangement(String name, float spacing) {
        this.name = name;
        this.spacing = spacing;
    }

    public static Arrangement spacedBy(float spacing) {
        return new Arrangement("spacedBy", spacing);
    }
}
