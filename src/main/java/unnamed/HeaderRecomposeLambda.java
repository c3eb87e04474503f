package unnamed;

import kotlin.Unit;

/**
 * Text slots of the hub screens' bars, dialogs and fields, by kind: 2 the title of a top bar
 * (ActionCard), 3 the title of a dialog, 4 the message of a dialog, 5 the label of a field; and 1
 * the restart of RelayLabel with the relay and flags it was called with.
 */
public final class HeaderRecomposeLambda implements ResultSink {
    public final String text;
    public final int kind;
    public final int changedFlags;

    public HeaderRecomposeLambda(String text, int kind) {
        this.text = text;
        this.kind = kind;
        this.changedFlags = 0;
    }

    public HeaderRecomposeLambda(String text, int changedFlags, int kind) {
        this.text = text;
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (this.kind == 1) {
            HubScreenKt.RelayLabel(this.text, composer, this.changedFlags | 1);
            return Unit.INSTANCE;
        }
        int flags = (Integer) obj2;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ThemeValues theme = (ThemeValues) composer.consume(LocalTheme.Local);
            switch (this.kind) {
                case 2:
                    screenTitle(this.text, composer, 0);
                    break;
                case 3:
                    TextKt.Text(this.text, null, ColorsKt.White, 0L, FontWeights.SemiBold, 0L, null, 0L, 0, false, 0, 0, theme.titleStyle, composer, 0, 0, 131066);
                    break;
                case 5:
                    TextKt.Text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                default:
                    TextKt.Text(this.text, null, HubScreenKt.MutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, theme.bodyStyle, composer, 0, 0, 131066);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The title of a screen's top bar. */
    public static void screenTitle(String title, Composer composer, int changedFlags) {
        TextKt.Text(title, null, ColorsKt.White, 0L, FontWeights.SemiBold, 0L, null, 0L, 0, false, 0, 0,
                ((ThemeValues) composer.consume(LocalTheme.Local)).titleStyle, composer, 0, 0, 131066);
    }
}
