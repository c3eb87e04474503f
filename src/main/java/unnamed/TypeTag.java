package unnamed;

/** Type marker that CacheableType extends. */
public interface TypeTag {
}
