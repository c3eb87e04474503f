package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for material3's Checkbox: a box ticked when checked; a tap hands the new state to onCheckedChange. */
public final class CheckboxKt {
    private CheckboxKt() {
    }

    public static void Checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Object colors, Composer composer, int changed) {
        Nodes.emit(composer, UiNode.CHECKBOX, modifier, n -> {
            n.checked = checked;
            n.onValueChange = onCheckedChange;
        });
    }
}
