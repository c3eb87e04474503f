package unnamed;

/** Base of NamedGroupNode: a node with a parent and a name (j). */
public abstract class zy implements g0 {
    public final gt2 parent;
    public final String j;

    public zy(gt2 parent, String name) {
        this.parent = parent;
        this.j = name;
    }

    public abstract Object i();

    public abstract g0 t(gt2 parent);
}
