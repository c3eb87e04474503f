package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose's LayoutNode: one emitted element (a layout, a text, a button, a field ...)
 * with its modifier, the properties its kind reads, its children and the Android view that shows
 * it. A node lives in its composer group, so it and its view survive recomposition.
 */
public final class UiNode {
    public static final int BOX = 0, COLUMN = 1, ROW = 2, TEXT = 3, BUTTON = 4, CARD = 5, SPACER = 6, ICON = 7,
            FIELD = 8, CHECKBOX = 9, PROGRESS = 10, DIALOG = 11, MENU = 12, SHEET = 13, VIEW = 14, DIVIDER = 15,
            SCAFFOLD = 16, TOP_BAR = 17, LIST = 18;

    public int kind;
    public Modifier modifier = EmptyModifier.INSTANCE;
    public LayoutPolicy policy;
    public CompositionLocalMap locals;
    public int keyHash;
    public final List<UiNode> children = new ArrayList<>();

    public String text;
    public long color;
    public long background;
    public float textSize;
    public boolean bold;
    public boolean enabled = true;
    public boolean checked;
    public boolean outlined;
    public boolean password;
    public String label;
    public String placeholder;
    public kotlin.jvm.functions.Function0 onClick;
    public kotlin.jvm.functions.Function1 onValueChange;
    public kotlin.jvm.functions.Function0 onDismiss;
    public kotlin.jvm.functions.Function1 factory;
    public View view;

    public UiNode(int kind) {
        this.kind = kind;
    }
}
