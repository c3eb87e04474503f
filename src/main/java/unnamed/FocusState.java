/*
 * Three constants, told apart by focus and by empty versus non-empty.
 */
package unnamed;

public enum FocusState {

    Focused,

    UnfocusedEmpty,

    UnfocusedNotEmpty,
}
