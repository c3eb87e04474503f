package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Stands in for Compose foundation's LazyListScope: what a LazyColumn's content adds its items to. */
public interface LazyListScope {
    /** count items, each composed by itemContent(item scope, index, composer, changed). */
    void items(int count, Function1 key, Function1 contentType, Function4 itemContent);
}
