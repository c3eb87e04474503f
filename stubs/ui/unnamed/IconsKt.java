package unnamed;

/** Stands in for material-icons' caches of the icons the screens build on first use. */
public final class IconsKt {
    public static ImageVector linkIcon;
    public static ImageVector emailIcon;
    public static ImageVector lockIcon;
    public static ImageVector tuneIcon;
    public static ImageVector logoutIcon;
    public static ImageVector deleteForeverIcon;
    public static ImageVector arrowForwardIcon;

    private IconsKt() {
    }
}
