/*
 * Declares abstract g over sizes and positions arrays; a() defaults to zero.
 */
package unnamed;

public interface zd {
    default float a() {
        return 0.0F;
    }

    void g(ap1 canvas, int size, int[] sizes, ua1 layoutDirection, int[] positions);
}
