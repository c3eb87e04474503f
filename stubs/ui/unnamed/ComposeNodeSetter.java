package unnamed;

/** Stands in for Compose's Updater: applies a node setter to the node being emitted. */
public final class ComposeNodeSetter {
    private ComposeNodeSetter() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        setter.set(composer.currentNode(), value);
    }

    public static void init(Composer composer, NodeSetter block) {
        block.set(composer.currentNode(), null);
    }

    /** Sets the key hash, then runs the init block. */
    public static void setHashAndInit(int hash, Composer composer, NodeSetter setHash, Composer initComposer, NodeSetter init) {
        set(setHash, composer, hash);
        init(initComposer, init);
    }
}
