package unnamed;

/**
 * The mode chooser's tag of a mode (kind 14), the app case of the merged lambda class SwitchLambda,
 * which ComposableLambdas names ModeLabelLambda: "Current" for the mode in use, else "Recommended".
 */
public final class ModeLabelLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Object captured;
    public final int caseIndex;

    public ModeLabelLambda(Object captured, int caseIndex) {
        this.captured = captured;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 14: {
                DeploymentMode dm1 = (DeploymentMode)this.captured;
                DeploymentMode dm2 = (DeploymentMode)object;
                return dm1 == dm2 ? "Current" : "Recommended";
            }
            default:
                WhenBranches.fail();
                return null;
        }
    }
}
