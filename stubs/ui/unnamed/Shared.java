package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's AndroidView: a view made once by factory and hosted among the nodes. */
public final class Shared {
    private Shared() {
    }

    public static void hostedView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed) {
        UiNode node = Nodes.emit(composer, UiNode.VIEW, modifier, n -> {
            n.factory = factory;
            if (n.view == null) {
                n.view = (View) factory.invoke(composer.consume(AndroidCompositionLocals.LocalContext));
            }
        });
        if (update != null && node.view != null) {
            update.invoke(node.view);
        }
    }
}
