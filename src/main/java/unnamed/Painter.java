/*
 * An abstract painter whose subclasses draw into a DrawScope with an alpha and a long size.
 */
package unnamed;

public abstract class Painter {
    public abstract void drawWith(float alpha, long size, DrawScope drawScope);
}
