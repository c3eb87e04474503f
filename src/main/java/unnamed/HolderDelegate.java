package unnamed;

/** The delegate DelegatingHolder keeps. */
public interface HolderDelegate {
}
