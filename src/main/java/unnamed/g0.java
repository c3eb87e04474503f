package unnamed;

/** A node as NamedGroupNode.t copies it. */
public interface g0 {
}
