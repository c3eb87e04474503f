package unnamed;

/**
 * The hub screens' composable lambdas that capture nothing, made once: labels and icons of buttons,
 * menu items, fields and dialogs. Each is a case of the merged lambda class that holds its body.
 */
public final class ComposableSingletons {
    private static ComposableLambda of(int key, Object body) {
        return ComposableLambdaKt.composableLambdaInstance(key, false, body);
    }

    /** "Retry" and "Go Back" on the scoring screen's failure screen. */
    public static final ComposableLambda primaryButtonContent = of(-1127409911, new MatchScreenLambda(26));
    public static final ComposableLambda secondaryButtonContent = of(1420131026, new MatchScreenLambda(27));
    /** The home screen: its overflow menu icon, "Start another match", the loading card. */
    public static final ComposableLambda menuIcon = of(-1781512873, new ActionIconContent(7));
    public static final ComposableLambda outlinedButtonContent = of(-1454036390, new MatchScreenLambda(7));
    public static final ComposableLambda separatorContent = of(2019123185, new MatchScreenLambda(1));
    /** The overflow menu's items: "Change mode", "Sign out", "Purge local data", each with its icon. */
    public static final ComposableLambda FIRST_ITEM_TEXT = of(-553411740, new ActionIconContent(8));
    public static final ComposableLambda FIRST_ITEM_ICON = of(1010209151, new ActionIconContent(9));
    public static final ComposableLambda SECOND_ITEM_TEXT = of(-890371779, new ActionIconContent(10));
    public static final ComposableLambda SECOND_ITEM_ICON = of(1557219736, new ActionIconContent(11));
    public static final ComposableLambda THIRD_ITEM_TEXT = of(-1227331818, new ActionIconContent(12));
    public static final ComposableLambda THIRD_ITEM_ICON = of(2104230321, new ActionIconContent(13));
    /** The purge dialog's icon, title and text. */
    public static final ComposableLambda dialogIcon = of(-1564291857, new ActionIconContent(15));
    public static final ComposableLambda dialogTitle = of(1659749708, new ActionIconContent(16));
    public static final ComposableLambda dialogText = of(588823947, new ActionIconContent(17));
    /** The active match card: its "⋮" and its buttons "Continue scoring", "Verify sync", "Complete". */
    public static final ComposableLambda cardMenuIcon = of(-316405562, new ActionIconContent(22));
    public static final ComposableLambda headerButtonLabel = of(-1952170651, new MatchScreenLambda(4));
    public static final ComposableLambda bodyButtonLabel = of(1269890084, new MatchScreenLambda(5));
    public static final ComposableLambda iconButtonLabel = of(196961475, new MatchScreenLambda(6));
    /** Joining a hub: "Connect", and the address field's label and placeholder. */
    public static final ComposableLambda CONNECT_LABEL = of(-875960893, new MatchScreenLambda(10));
    public static final ComposableLambda IP_LABEL = of(1447553532, new ActionIconContent(18));
    public static final ComposableLambda IP_PLACEHOLDER = of(-1527302275, new ActionIconContent(19));
    /** The create-match wizard's add buttons: "+ Add Distance", "+ Add Squad". */
    public static final ComposableLambda primaryIcon = of(-1023467264, new MatchScreenLambda(17));
    public static final ComposableLambda secondaryIcon = of(1349416063, new MatchScreenLambda(22));
    /** The wizard's step titles: details, scoring type, distances, squads, side bet. */
    public static final ComposableLambda HEADER_BUTTON = of(572799078, new MatchScreenLambda(12));
    public static final ComposableLambda HEADER_LABEL = of(1221026535, new MatchScreenLambda(13));
    public static final ComposableLambda ITEM_ONE = of(1869253992, new MatchScreenLambda(16));
    public static final ComposableLambda ITEM_TWO = of(-1129258390, new MatchScreenLambda(21));
    public static final ComposableLambda ITEM_THREE = of(-481030933, new MatchScreenLambda(24));
    /** A distance's remove icon and the labels of its fields and of its gongs' fields. */
    public static final ComposableLambda actionContent = of(-2039820996, new OperationDispatcher(8, (byte) 0));
    public static final ComposableLambda nameLabel = of(-2039820997, new OperationDispatcher(9, (byte) 0));
    public static final ComposableLambda numberLabel = of(-2039820998, new OperationDispatcher(10, (byte) 0));
    public static final ComposableLambda decimalLabel = of(-2039820999, new OperationDispatcher(11, (byte) 0));
    public static final ComposableLambda gongNameLabel = of(-2039821000, new OperationDispatcher(12, (byte) 0));
    public static final ComposableLambda gongDecimalLabel = of(-2039821001, new OperationDispatcher(13, (byte) 0));
    /** A squad's name label and remove icon, a shooter's name and bib labels and remove icon, "Add Shooter". */
    public static final ComposableLambda squadNameLabel = of(-2039821002, new OperationDispatcher(3, (byte) 0));
    public static final ComposableLambda squadRemoveIcon = of(-2039821003, new OperationDispatcher(4, (byte) 0));
    public static final ComposableLambda shooterNameLabel = of(-2039821004, new OperationDispatcher(5, (byte) 0));
    public static final ComposableLambda bibLabel = of(-2039821005, new OperationDispatcher(6, (byte) 0));
    public static final ComposableLambda shooterRemoveIcon = of(-2039821006, new OperationDispatcher(7, (byte) 0));
    public static final ComposableLambda addShooterLabel = of(-2039821007, new MatchScreenLambda(14));
    /** The wizard's step buttons: "Next: Distances & Gongs", "Next: Squads", "Next: Side Bet", "Back" (three steps). */
    public static final ComposableLambda nextDistancesLabel = of(-2039821008, new MatchScreenLambda(15));
    public static final ComposableLambda nextSquadsLabel = of(-2039821009, new MatchScreenLambda(20));
    public static final ComposableLambda nextSideBetLabel = of(-2039821010, new MatchScreenLambda(18));
    public static final ComposableLambda distancesBackLabel = of(-2039821011, new MatchScreenLambda(19));
    public static final ComposableLambda squadsBackLabel = of(-2039821012, new MatchScreenLambda(23));
    public static final ComposableLambda sideBetBackLabel = of(-2039821013, new MatchScreenLambda(25));

    private ComposableSingletons() {
    }
}
