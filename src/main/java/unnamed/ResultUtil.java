package unnamed;

/** How a coroutine step receives a failure: the Kotlin runtime's own form ({@code ResultKt}). */
public final class ResultUtil {
    private ResultUtil() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The value of a result, or its failure thrown. */
    public static Object unwrap(Object result) {
        throwOnFailure(result);
        return result;
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
