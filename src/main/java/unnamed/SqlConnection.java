package unnamed;

/** Another name for {@link SqlDatabase}, used by MatchQueryFunction, DispatchLambda, DaoQueryFunction and DatabaseOperation. */
public interface SqlConnection {
    SqlStatement prepare(String sql);
}
