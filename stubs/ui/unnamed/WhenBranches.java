package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's NoWhenBranchMatchedException, thrown where a when over an enum meets a value it does not list. */
public final class WhenBranches {
    private WhenBranches() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
