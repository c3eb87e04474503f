/*
 * Builds settings error messages for a type mismatch, an invalid path, or an environment variable.
 * Two constructors pass a caller's description and cause straight through; the others give no
 * cause.
 */
package unnamed;

public class PathException extends SettingsException {

    public PathException(SettingsOrigin symbolEnv, String key, String expected, String actual) {
        super(symbolEnv, key + " has type " + actual + " rather than " + expected, null);
    }

    public PathException(SettingsOrigin symbolEnv, String path, String desc) {
        // When path is null the message is desc alone. For example, path "a.b" with desc "missing"
        // gives "Invalid path 'a.b': missing".
        super(symbolEnv, path != null ? "Invalid path '" + path + "': " + desc : desc, null);
    }

    public PathException(String path)
    {
        super(StringUtil.concat("Invalid path '", path, "': Environment variable contains an un-mapped number of underscores."), null);
    }

    public PathException(SettingsOrigin symbolEnv, String desc, Throwable cause) {
        super(symbolEnv, desc, cause);
    }

    public PathException(String desc, Throwable cause) {
        super(desc, cause);
    }
}
