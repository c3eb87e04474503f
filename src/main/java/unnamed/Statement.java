package unnamed;

/** Another name for {@link SqlStatement}, used by BranchLambda. */
public interface Statement extends androidx.sqlite.SQLiteStatement {
    /** DaoQuery reads text columns as getString. */
    default String getString(int index) {
        return getText(index);
    }
}
