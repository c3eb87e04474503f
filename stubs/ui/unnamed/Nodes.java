package unnamed;

import java.util.function.Consumer;

/** Stands in for Compose's ComposeNode: emits one node of the stand-in's own widgets (text, buttons, fields ...), as layouts are emitted. */
final class Nodes {
    private Nodes() {
    }

    static UiNode emit(Composer composer, int kind, Modifier modifier, Consumer<UiNode> props) {
        return emit(composer, kind, modifier, props, null);
    }

    /**
     * Emits a node; content, if any, runs inside it so that what it emits are the node's children. A slot that emitted
     * another kind of node last time gets a new node (and so a new view), as the toolkit replaces it.
     */
    static UiNode emit(Composer composer, int kind, Modifier modifier, Consumer<UiNode> props, Runnable content) {
        composer.startReusableNode();
        if (composer.inserting || composer.groupNode().kind != kind) {
            composer.createNode(new ComposeNodeFactory(kind));
        } else {
            composer.useNode();
        }
        UiNode node = composer.currentNode();
        node.kind = kind;
        node.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        if (props != null) {
            props.accept(node);
        }
        if (content != null) {
            content.run();
        }
        composer.end(true);
        return node;
    }

    /** Runs a composable lambda slot, with or without a receiver scope. */
    static void run(Object content, Composer composer) {
        run(content, ColumnScope.INSTANCE, composer);
    }

    /** Runs a composable lambda slot; the receiver is passed to a body that takes one. */
    static void run(Object content, Object scope, Composer composer) {
        if (content instanceof ComposableLambda || content instanceof kotlin.jvm.functions.Function3) {
            ((kotlin.jvm.functions.Function3) content).invoke(scope, composer, 0);
        } else if (content != null) {
            ((kotlin.jvm.functions.Function2) content).invoke(composer, 0);
        }
    }
}
