/*
 * Factory acting on a stored composer by a mode fixed at construction: mode 0 resets it with two
 * null arguments and returns Unit, and every other mode returns its snapshot.
 */
package unnamed;

public final class DispatchLambda2 implements Factory {
    public final int mode;
    public final Composer target;

    /**
     * Fixes mode 0, the reset branch; the reference argument is not kept.
     */
    public DispatchLambda2(Composer composer, CompositionRef compositionRef) {
        this.mode = 0;
        this.target = composer;
    }

    public DispatchLambda2(Composer composerImpl, int i) {
        this.mode = i;
        this.target = composerImpl;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Composer composer = this.target;
        switch (i) {
            case 0:
                composer.reset(null, null);
                return Unit.INSTANCE;
            case 1:
                return composer.snapshot();
            default:
                return composer.snapshot();
        }
    }
}
