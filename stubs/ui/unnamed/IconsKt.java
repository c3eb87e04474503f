package unnamed;

/** Stands in for material-icons' cache of the Link icon, which the screen that uses it builds on first use. */
public final class IconsKt {
    public static ImageVector linkIcon;

    private IconsKt() {
    }
}
