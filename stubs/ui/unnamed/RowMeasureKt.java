package unnamed;

/** Stands in for Compose's materializeModifier and the material AlertDialog. */
public final class RowMeasureKt {
    private RowMeasureKt() {
    }

    /** An alert dialog over the screen: icon, title, text, then the dismiss and confirm buttons. */
    public static void AlertDialog(kotlin.jvm.functions.Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object icon, Object title,
            Object text, Object shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, Object properties, Composer composer, int changed) {
        Nodes.emit(composer, UiNode.DIALOG, modifier, node -> {
            node.onDismiss = onDismissRequest;
            node.background = containerColor;
        }, () -> {
            Nodes.run(icon, composer);
            Nodes.run(title, composer);
            Nodes.run(text, composer);
            Nodes.emit(composer, UiNode.ROW, null, row -> row.policy = RowKt.rowMeasurePolicy(Arrangements.End, Alignment.CenterVertically, composer, 0), () -> {
                Nodes.run(dismissButton, composer);
                Nodes.run(confirmButton, composer);
            });
        });
    }

    /** Composed modifiers are plain element chains here, so materializing returns the modifier itself. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return modifier;
    }
}
