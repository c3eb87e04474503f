package unnamed;

/** Stands in for Compose's Updater: applies a node setter to the node being emitted. */
public final class ComposeNodeSetter {
    private ComposeNodeSetter() {
    }

    public static void set(ComposeNodeKeys.Setter setter, Composer composer, Object value) {
        setter.set(composer.currentNode(), value);
    }

    public static void init(Composer composer, ComposeNodeKeys.Setter block) {
        block.set(composer.currentNode(), null);
    }
}
