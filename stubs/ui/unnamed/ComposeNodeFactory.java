package unnamed;

/** Stands in for Compose's node constructor (ComposeUiNode.Constructor). */
public final class ComposeNodeFactory {
    private final int kind;

    ComposeNodeFactory(int kind) {
        this.kind = kind;
    }

    public UiNode create() {
        return new UiNode(kind);
    }
}
