package unnamed;

/** Stands in for one of ComposeUiNode's setters: sets one property of the node being emitted. */
public interface NodeSetter {
    void set(UiNode node, Object value);
}
