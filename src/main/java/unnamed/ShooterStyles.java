package unnamed;

public abstract class ShooterStyles {
    public static final TextStyleSpec DEFAULT_STYLE;

    static {
        // Built once at class load from TextStyleSpec.DEFAULT with this platform style.
        PlatformStyle platformStyle = new PlatformStyle(PlatformStyleMode.DEFAULT, 0, 0);
        // the mask selects which arguments replace the values of the default style
        DEFAULT_STYLE = TextStyleSpec.copyWith(TextStyleSpec.DEFAULT, 0L, 0L, null, null, 0L, 0L, platformStyle, 15204351);
    }
}
