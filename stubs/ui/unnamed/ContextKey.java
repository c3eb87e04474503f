package unnamed;

/** Stands in for Compose's alignment constants under the names LayoutModifiers and UiDefaults give them. */
public final class ContextKey {
    public static final Alignment2 centreHorizontal = Alignment.CenterHorizontally;
    public static final Alignment2 startHorizontally = Alignment.Start;
    public static final Alignment2 shape = Alignment.Start;
    public static final BiasAlignment centreVertical = new BiasAlignment(0f, 0f);
    public static final BiasAlignment verticalBottom = new BiasAlignment(0f, 1f);

    private ContextKey() {
    }
}
