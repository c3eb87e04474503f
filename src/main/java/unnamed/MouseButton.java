/*
 * Three mouse buttons whose declaration order fixes their ordinals 0 to 2.
 */
package unnamed;

public enum MouseButton {
    Left,
    Middle,
    Right;

    MouseButton() {
    }
}
