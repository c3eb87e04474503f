/*
 * A two-argument function whose tag picks one of three updates tied to a kb1 node and the scope
 * reached through state. Tag 0 stores the qw argument into field j of state.a(). Tag 1 gives the
 * node's c0 a new ub1 built from that scope, the block and the scope's x. Any other tag attaches a
 * yb1 to the node and brings its policy in line with state.a.
 */
package unnamed;

public final class DeferredAction extends na1 implements ko0 {
    public final int tag;
    public final yy2 state;

    public DeferredAction(yy2 state, int tag) {
        super(2);
        this.tag = tag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object nodeArg, Object valueArg) {
        xd3 unit = xd3.a;
        yy2 state = this.state;
        switch (this.tag) {
            case 0:
                kb1 node = (kb1) nodeArg;
                qw context = (qw) valueArg;
                state.a().j = context;
                return unit;
            case 1:
                kb1 node2 = (kb1) nodeArg;
                ko0 block = (ko0) valueArg;
                yb1 scope = state.a();
                node2.c0(new ub1(scope, block, scope.x));
                return unit;
            default:
                kb1 node3 = (kb1) nodeArg;
                yy2 owner = (yy2) valueArg;
                bz2 policy = state.a;
                // Reuse the scope already attached to the node, or attach a new one
                yb1 existing = node3.P;
                if (existing == null) {
                    existing = new yb1(node3, policy);
                    node3.P = existing;
                }
                // The scope held in the node's P field is also recorded in state.b.
                state.b = existing;
                state.a().h();
                yb1 current = state.a();
                // When the scope's policy differs from state.a, the new policy is stored and
                // i(false) and kb1.V run on it. With an equal policy, those steps are skipped.
                if (current.k != policy) {
                    current.k = policy;
                    current.i(false);
                    kb1.V(current.i, false, 7);
                }
                return unit;
        }
    }
}
