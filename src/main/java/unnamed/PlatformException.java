/*
 * Unchecked exception pairing an ErrorCode with the wrapped cause; getCause returns the cause
 * given to the constructor.
 */
package unnamed;

public final class PlatformException extends RuntimeException {
    public final ErrorCode errorCode;
    public final Throwable cause;

    public PlatformException(ErrorCode errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
