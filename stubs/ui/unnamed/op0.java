package unnamed;

/**
 * Stands in for Compose's ComposerImpl, under the obfuscated name the import screens cast the
 * composer to: the one composer instance, so it is also a Composer, UiComposer and ActionSheet.
 */
public final class op0 extends ActionSheet {
    op0(Composition composition) {
        super(composition);
    }
}
