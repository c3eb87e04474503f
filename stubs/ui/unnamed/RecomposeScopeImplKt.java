package unnamed;

/** Stands in for the Compose runtime's updateChangedFlags, which a restart lambda applies to the flags it was given. */
public final class RecomposeScopeImplKt {
    private RecomposeScopeImplKt() {
    }

    /** The stand-in never skips a body, so the changed flags pass on as they are. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
