package unnamed;

/** Stands in for Compose's ScopeUpdateScope; Composer.endRestartGroup never hands one out. */
public final class ScopeUpdateScope {
    private ScopeUpdateScope() {
    }
}
