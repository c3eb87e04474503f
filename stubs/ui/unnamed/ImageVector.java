package unnamed;

/** Stands in for Compose's ImageVector: an icon, shown as a plain solid shape, known by its name. */
public final class ImageVector {
    public final String name;

    public ImageVector(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
