/*
 * Passes straight through to SqlUtils.appendPlaceholders with the same builder and count.
 */
package unnamed;

public final class SqlStatements {
    public static void appendPlaceholders(StringBuilder builder, int count) {
        SqlUtils.appendPlaceholders(builder, count);
    }
}
