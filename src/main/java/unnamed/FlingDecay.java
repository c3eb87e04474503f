/*
 * Turns a fling velocity into the velocity left after decay along the scroll axis, packing the
 * float as a vector and applying the reversal sign before and after the decay step.
 */
package unnamed;

public final class FlingDecay implements FlingConsumer {
    public final ScrollController animation;
    public final DecayModel decay;

    public FlingDecay(ScrollController scroller, DecayModel decay) {
        this.animation = scroller;
        this.decay = decay;
    }

    @Override
    public final float consumeVelocity(float f) {
        ScrollController scroller = this.animation;
        // A nonzero velocity aborts the fling by throwing when the scroller's connection check
        // returns false; a zero velocity always proceeds.
        if ((Math.abs(f) != 0.0f) && !((Boolean) scroller.connection.invoke()).booleanValue()) {
            throw new FlingCancelledException("The fling animation was cancelled", 0);
        }
        long packedVelocity = scroller.toPackedVelocity(f);
        long negateVectorIfReversed = scroller.negateVectorIfReversed(packedVelocity);
        return scroller.negateIfReversed(scroller.toAxisFloat(this.decay.decayVelocity(2, negateVectorIfReversed)));
    }
}
