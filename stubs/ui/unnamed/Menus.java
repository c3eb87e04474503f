package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for material3's DropdownMenu and DropdownMenuItem: shown over the screen while expanded. */
public final class Menus {
    private Menus() {
    }

    public static void dropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, Object scrollState, Object properties, Object shape,
            long containerColor, float tonalElevation, Object content, Composer composer, int changed) {
        if (!expanded) {
            return;
        }
        Nodes.emit(composer, UiNode.MENU, modifier, node -> {
            node.onDismiss = onDismissRequest;
            node.background = containerColor != 0L ? containerColor : 0xFF1A2233L;
        }, () -> Nodes.run(content, ColumnScope.INSTANCE, composer));
    }

    public static void menuItem(Object text, Function0 onClick, Modifier modifier, Object leadingIcon, boolean enabled, Object colors, Object contentPadding, Composer composer,
            int changed) {
        Nodes.emit(composer, UiNode.BUTTON, modifier, node -> {
            node.onClick = onClick;
            // Always enabled here, whatever enabled says, whereas material3's DropdownMenuItem
            // ignores clicks when enabled is false.
            node.enabled = true;
        }, () -> {
            Nodes.run(leadingIcon, composer);
            Nodes.run(text, composer);
        });
    }
}
