package unnamed;

/** Another name for {@link SqlDatabase}, used by MatchQueryFunction and DispatchLambda. */
public interface SqlConnection {
    SqlStatement prepare(String sql);
}
