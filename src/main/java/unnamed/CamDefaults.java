/*
 * Holds one shared NoOpExceptionHandler, built with HandlerKey.INSTANCE, as DEFAULT.
 */
package unnamed;

public final class  CamDefaults {
    public static final NoOpExceptionHandler DEFAULT = new NoOpExceptionHandler(HandlerKey.INSTANCE);
}
