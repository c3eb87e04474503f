package unnamed;

/** Stands in for material3's Icon: a plain solid shape of the tint, described by contentDescription. */
public final class IconPainter {
    private IconPainter() {
    }

    public static void Icon(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        Nodes.emit(composer, UiNode.ICON, modifier, node -> {
            node.color = tint != 0L ? tint : ColorsKt.White;
            node.label = contentDescription;
            node.text = icon != null ? icon.name : null;
        });
    }
}
