package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Stands in for Compose foundation's LazyColumn: a scrolling column that composes every item, each in a group of its own. */
public final class LazyDslKt {
    private LazyDslKt() {
    }

    public static void LazyColumn(Modifier modifier, Object state, Object contentPadding, Arrangement verticalArrangement, Object horizontalAlignment, Object flingBehavior,
            boolean reverseLayout, Object overscrollEffect, Function1 content, Composer composer, int changed) {
        // Unlike LazyColumn, horizontalAlignment, contentPadding, reverseLayout and the given
        // state are ignored, and items are grouped by index, not by key.
        List<Object[]> items = new ArrayList<>();
        content.invoke((LazyListScope) (count, key, contentType, itemContent) -> items.add(new Object[] {count, itemContent}));
        Modifier scrolling = ScrollModifiers.verticalScroll(modifier, ComposeEffects.rememberScrollState(composer));
        Nodes.emit(composer, UiNode.COLUMN, scrolling, node -> node.policy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 0), () -> {
            for (Object[] item : items) {
                for (int index = 0; index < (Integer) item[0]; index++) {
                    composer.startReplaceGroup(index);
                    ((Function4) item[1]).invoke(ColumnScope.INSTANCE, index, composer, 0);
                    composer.end(false);
                }
            }
        });
    }
}
