package unnamed;

/** The code a PlatformException carries. */
public interface ErrorCode {
}
