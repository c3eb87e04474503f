package unnamed;

/** Another name for {@link SqlDatabase}; r = prepare. Used by DaoQueryFunction and DatabaseOperation. */
public interface jj2 extends SqlConnection {
    default lj2 r(String sql) {
        return prepare(sql);
    }
}
