/*
 * A zy node whose i returns field j and whose t builds a new node under the given parent, carrying
 * the same j.
 */
package unnamed;

public final class NamedGroupNode extends zy {
    @Override
    public final Object i() {
        return this.j;
    }

    @Override
    public final g0 t(gt2 parent) {
        return new NamedGroupNode(parent, this.j);
    }

    public NamedGroupNode(gt2 parent, String name) {
        super(parent, name);
    }
}
