package unnamed;

/** Kotlin's Function2, as OperationDispatcher names it (a composable body). */
public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
