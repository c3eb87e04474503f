/*
 * Two composable callbacks share this class, and tag chooses between them. The first constructor
 * sets tag 0, and invoke forwards its captured values to target.render. The second sets tag 1, and
 * invoke forwards the captured lambdas, state holder and target to HomeIcons.homeScaffold. On both
 * paths invoke expects p0 to be an ActionSheet and p1 an Integer, casts the generic fields back to
 * the types its constructor stored, and returns Unit.
 */
package unnamed;

public final class LambdaWrapper2 implements SuspendFunction2 {

    public final int tag;
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final ContentSlot target;

    public LambdaWrapper2(
            ContentSlot target,
            Object first,
            Boolean fifth,
            Object second,
            Object third,
            Object fourth,
            int changed
    ) {
        this.tag = 0;
        this.target = target;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    public LambdaWrapper2(
            int changed,
            SuspendFunction2 first,
            ContentSlot target,
            SuspendFunction2 second,
            SuspendFunction2 third,
            StateHolder fourth,
            SuspendFunction2 fifth,
            int tag
    ) {
        this.tag = 1;
        this.changed = changed;
        this.first = first;
        this.target = target;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(
            Object p0,
            Object p1
    ) {
        // Only tag 0 takes the render path; tag 1 falls through to default.
        switch (this.tag) {
            case 0: {
                // fifth was stored from the Boolean constructor argument, and that constructor is
                // the only one that sets tag 0.
                Boolean flag = (Boolean) this.fifth;
                ActionSheet composer = (ActionSheet) p0;
                ((Integer) p1).getClass();
                // The changed mask from construction goes through Dimens.withChangedBit, then bit
                // 0 is forced on, and the result becomes render's last argument; p1's value is
                // only cast, never read.
                int i = Dimens.withChangedBit(this.changed);
                target.render(
                        this.first,
                        flag,
                        this.second,
                        this.third,
                        this.fourth,
                        composer,
                        1 | i
                );
                return Unit.INSTANCE;
            }

            default: {
                SuspendFunction2 firstLambda = (SuspendFunction2) this.first;
                SuspendFunction2 secondLambda = (SuspendFunction2) this.second;
                SuspendFunction2 thirdLambda = (SuspendFunction2) this.third;
                StateHolder stateHolder = (StateHolder) this.fourth;
                SuspendFunction2 fifthLambda = (SuspendFunction2) this.fifth;
                ActionSheet composer = (ActionSheet) p0;
                ((Integer) p1).getClass();
                // On this path changed goes in as the first argument, and the trailing mask is
                // always Dimens.withChangedBit(1) rather than being derived from changed.
                HomeIcons.homeScaffold(
                        this.changed,
                        firstLambda,
                        target,
                        secondLambda,
                        thirdLambda,
                        stateHolder,
                        fifthLambda,
                        composer,
                        Dimens.withChangedBit(1)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
