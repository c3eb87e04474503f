/*
 * Marker interface adding no members to the output stream type it extends.
 */
package unnamed;

public interface ScopeMarker extends ContentLengthOutputStream {
}
