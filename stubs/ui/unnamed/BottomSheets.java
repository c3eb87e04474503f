package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for material3's ModalBottomSheet: shown over the screen while visible. */
public final class BottomSheets {
    private BottomSheets() {
    }

    public static void modalSheet(boolean visible, Function0 onDismissRequest, Modifier modifier, long containerColor, Object sheetState, Object shape, Object dragHandle,
            long scrimColor, float tonalElevation, Object content, Composer composer, int changed) {
        if (!visible) {
            return;
        }
        Nodes.emit(composer, UiNode.SHEET, modifier, node -> {
            node.onDismiss = onDismissRequest;
            // Ignores shape, drag handle, scrim and elevation, and replaces a zero container
            // colour.
            node.background = containerColor != 0L ? containerColor : 0xFF1A2233L;
        }, () -> Nodes.run(content, ColumnScope.INSTANCE, composer));
    }
}
