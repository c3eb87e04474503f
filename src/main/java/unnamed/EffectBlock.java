package unnamed;

/** The body of a LaunchedEffect: a suspend lambda on the effect's CoroutineScope (Kotlin's Function2). */
public interface EffectBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
