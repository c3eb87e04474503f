/*
 * Holds five shared SymbolName identifiers, built once in the static initializer, for the message,
 * replaceWith, level, expression and imports entries.
 */
package unnamed;

public abstract class DeprecationKeys {
    public static final SymbolName MESSAGE_KEY;

    public static final SymbolName REPLACE_WITH_KEY;

    public static final SymbolName LEVEL_KEY;

    public static final SymbolName EXPRESSION_KEY;

    public static final SymbolName IMPORTS_KEY;

    static {
        MESSAGE_KEY = SymbolName.identifier("message");
        REPLACE_WITH_KEY = SymbolName.identifier("replaceWith");
        LEVEL_KEY = SymbolName.identifier("level");
        EXPRESSION_KEY = SymbolName.identifier("expression");
        IMPORTS_KEY = SymbolName.identifier("imports");
    }
}
