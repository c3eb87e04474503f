package unnamed;

/** Stands in for ComposeUiNode's constructor and setters: what a layout node is given as it is emitted. */
public final class ComposeNodeKeys {
    public static final ComposeNodeFactory Constructor = new ComposeNodeFactory(UiNode.BOX);
    public static final NodeSetter SetMeasurePolicy = (node, value) -> {
        node.policy = (LayoutPolicy) value;
        node.kind = node.policy.kind;
    };
    public static final NodeSetter SetCompositionLocals = (node, value) -> node.locals = (CompositionLocalMap) value;
    public static final NodeSetter SetCompositeKeyHash = (node, value) -> node.keyHash = (Integer) value;
    public static final NodeSetter InitNode = (node, value) -> { };
    public static final NodeSetter SetModifier = (node, value) -> node.modifier = (Modifier) value;

    private ComposeNodeKeys() {
    }
}
