/*
 * Unlike material-icons, which builds each vector once and caches it, every call here makes a new
 * ImageVector that holds only the icon's name and no paths.
 */
package unnamed;

/** Stands in for material-icons: each icon by its name (the stand-in shows an icon as a plain solid shape). */
public final class Icons {
    private Icons() {
    }

    private static ImageVector icon(String name) {
        return new ImageVector(name);
    }

    public static ImageVector refresh() { return icon("Refresh"); }
    public static ImageVector add() { return icon("Add"); }
    public static ImageVector done() { return icon("Done"); }
    public static ImageVector sync() { return icon("Sync"); }
    public static ImageVector cloudSync() { return icon("CloudSync"); }
    public static ImageVector warning() { return icon("Warning"); }
    public static ImageVector reopen() { return icon("Restore"); }
    public static ImageVector complete() { return icon("CheckCircle"); }
    public static ImageVector delete() { return icon("Delete"); }
    public static ImageVector hubClient() { return icon("PhoneAndroid"); }
    public static ImageVector hubHost() { return icon("Router"); }
    public static ImageVector local() { return icon("Storage"); }
    public static ImageVector wifi() { return icon("Wifi"); }
    public static ImageVector joinHub() { return icon("Link"); }
    public static ImageVector standalone() { return icon("TabletAndroid"); }
    public static ImageVector hub() { return icon("Hub"); }
    public static ImageVector cloud() { return icon("Cloud"); }
    public static ImageVector cloudOff() { return icon("CloudOff"); }
    public static ImageVector more() { return icon("MoreVert"); }
    public static ImageVector close() { return icon("Close"); }
    public static ImageVector back() { return icon("ArrowBack"); }
    public static ImageVector home() { return icon("Home"); }
    public static ImageVector verify() { return icon("FactCheck"); }
    public static ImageVector start() { return icon("PlayArrow"); }
    public static ImageVector error() { return icon("Error"); }
}
