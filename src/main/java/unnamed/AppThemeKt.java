package unnamed;

/** The app's theme: its typography (LocalTheme) around the content. */
public final class AppThemeKt {
    private AppThemeKt() {
    }

    public static void AppTheme(Object content, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1104297375);
        ((kotlin.jvm.functions.Function2) content).invoke(composer, changedFlags & 14);
        composer.endRestartGroup();
    }
}
