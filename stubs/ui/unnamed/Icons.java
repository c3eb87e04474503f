package unnamed;

/** Stands in for material-icons: each icon by its name (the stand-in shows an icon as a plain solid shape). */
public final class Icons {
    private Icons() {
    }

    public static ImageVector refresh() {
        return new ImageVector("Refresh");
    }

    public static ImageVector add() {
        return new ImageVector("Add");
    }

    public static ImageVector done() {
        return new ImageVector("Done");
    }

    public static ImageVector sync() {
        return new ImageVector("Sync");
    }

    public static ImageVector cloudSync() {
        return new ImageVector("CloudSync");
    }

    public static ImageVector warning() {
        return new ImageVector("Warning");
    }
}
