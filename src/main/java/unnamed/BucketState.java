package unnamed;

/** The state Holder keeps. */
public class BucketState {
}
