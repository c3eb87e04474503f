package unnamed;

/** Another name for {@link SqlStatement}, used by BranchLambda. */
public interface Statement extends lj2 {
}
