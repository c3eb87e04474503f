/*
 * A shared singleton whose c method hands writer.m the writer's t position and a new en object,
 * built with tag 6 from the manager and the writer.
 */
package unnamed;

public final class ColumnSpacer extends ij0 {
    public static final ColumnSpacer INSTANCE = new ColumnSpacer(0, 0, 3);

    @Override
    public final void c(wp arguments, rd target, cu2 writer, gg2 manager, a02 context) {
        writer.m(writer.t, new en(6, manager, writer));
    }

    public ColumnSpacer(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }
}
