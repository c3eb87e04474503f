package unnamed;

/** Stands in for Compose's ComposeUiNode, whose companion holds the node setters (ComposeNodeKeys). */
public final class ComposeUiNode {
    public static final ComposeUiNode Companion = new ComposeUiNode();

    private ComposeUiNode() {
    }
}
