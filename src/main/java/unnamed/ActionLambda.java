package unnamed;

/**
 * One two-argument callback for several composables. Each constructor fixes the tag and packs its
 * arguments into the five object slots in its own order, which invoke must read back the same way.
 */
public final class ActionLambda implements ko0 {
    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;

    /**
     * Tag 0 keeps content in fifth and passes first to fourth through in their given order.
     */
    public ActionLambda(zu content, Object first, Object second, Object third, Object fourth, int changed) {
        this.tag = 0;
        this.fifth = content;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    // Each tag restarts a different composable with the captured arguments.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int tag = this.tag;
        int changed = this.changed;
        Object second = this.second;
        switch (tag) {
            case 0:
                zu content = (zu) this.fifth;
                op0 composer = (op0) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 1 is always forced into the flags passed on, so a flag value of 0 becomes 1.
                int flags = wf0.b0(changed) | 1;
                content.f(this.first, this.second, this.third, this.fourth, composer, flags);
                return xd3.a;
            case 1:
                String text = (String) this.fifth;
                go0 callback = (go0) this.first;
                vn0 action = (vn0) this.second;
                vn0 action2 = (vn0) this.third;
                String text2 = (String) this.fourth;
                op0 composer2 = (op0) composerArg;
                ((Integer) changedArg).getClass();
                // Tag 1 passes a fixed flag value and the stored changed value as the last two
                // arguments.
                MatchScreens.ShowMatchScreen(text, callback, action, action2, text2, composer2, wf0.b0(27649), changed);
                return xd3.a;
            case 2:
                // Tag 2 reads the composer without the Integer check the other tags do.
                qo1.a((at) this.first, (hr1) second, (yr2) this.third, (pc3) this.fourth, (zu) this.fifth, (op0) composerArg, wf0.b0(changed | 1));
                return xd3.a;
            // Tag 3 lands here, since only the four constructors set a tag.
            default:
                c93 target = (c93) this.fifth;
                a93 spec = (a93) this.third;
                cj0 content3 = (cj0) this.fourth;
                op0 composer3 = (op0) composerArg;
                ((Integer) changedArg).getClass();
                n63.a(target, spec, this.first, second, content3, composer3, wf0.b0(changed | 1));
                return xd3.a;
        }
    }

    public ActionLambda(at first, hr1 second, yr2 third, pc3 fourth, zu content, int changed) {
        this.tag = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = content;
        this.changed = changed;
    }

    public ActionLambda(c93 target, a93 spec, Object first, Object second, cj0 content, int changed) {
        this.tag = 3;
        this.fifth = target;
        this.third = spec;
        this.first = first;
        this.second = second;
        this.fourth = content;
        this.changed = changed;
    }

    public ActionLambda(String text, go0 callback, vn0 action, vn0 action2, String text2, int changedFlags, int defaultFlags) {
        this.tag = 1;
        this.fifth = text;
        this.first = callback;
        this.second = action;
        this.third = action2;
        this.fourth = text2;
        this.changed = defaultFlags;
    }
}
