/*
 * A static table of save and restore pairs. Twenty of the stored rules are LambdaSaver instances
 * built with 7 plus a save and a restore function. The other ten are NonNullSaver instances built
 * from a save and a restore function alone. All are created once, in textual order, when the class
 * initializes, including two built inside static blocks and dropped. firstNonNullOrFalse runs a
 * saver on a value and falls back to Boolean.FALSE.
 */
package unnamed;

public abstract class RuleSet {
    // Built but never stored.
    static {
        // Static blocks and field initializers run in textual order, so this construction happens
        // before ruleB and the second one after ruleO.
        new LambdaSaver(7, new SaveLambda(2), new RestoreLambda(12));
    }

    public static final LambdaSaver ruleB = new LambdaSaver(7, new SaveLambda(9), new RestoreLambda(24));
    public static final LambdaSaver ruleC = new LambdaSaver(7, new SaveLambda(21), new RestoreFunction(6));
    public static final LambdaSaver ruleD = new LambdaSaver(7, new SaveLambda(28), new RestoreFunction(8));
    public static final LambdaSaver ruleE = new LambdaSaver(7, new SaveFunction(0, (byte) 0), new RestoreFunction(9));
    public static final LambdaSaver ruleF = new LambdaSaver(7, new SaveLambda(7), new RestoreLambda(21));
    public static final LambdaSaver ruleG = new LambdaSaver(7, new SaveLambda(18), new RestoreFunction(2));
    public static final LambdaSaver ruleH = new LambdaSaver(7, new SaveLambda(29), new RestoreFunction(10));
    public static final LambdaSaver ruleI = new LambdaSaver(7, new SaveFunction(1, (byte) 0), new RestoreFunction(11));
    public static final LambdaSaver ruleJ = new LambdaSaver(7, new SaveFunction(2, (byte) 0), new RestoreLambda(11));
    public static final LambdaSaver ruleK = new LambdaSaver(7, new SaveLambda(3), new RestoreLambda(13));
    public static final LambdaSaver ruleL = new LambdaSaver(7, new SaveLambda(4), new RestoreLambda(14));
    public static final LambdaSaver ruleM = new LambdaSaver(7, new SaveLambda(5), new RestoreLambda(15));
    public static final LambdaSaver ruleN = new LambdaSaver(7, new SaveLambda(6), new RestoreLambda(16));
    public static final LambdaSaver ruleO = new LambdaSaver(7, new SaveLambda(8), new RestoreLambda(17));

    // Built but never stored.
    static {
        new LambdaSaver(7, new SaveLambda(10), new RestoreLambda(18));
    }

    public static final LambdaSaver ruleQ = new LambdaSaver(7, new SaveLambda(11), new RestoreLambda(19));
    /**
     * Unlike every other rule, ruleAf takes the shared DEFAULT save and restore functions instead
     * of new instances.
     */
    public static final NonNullSaver ruleAf = new NonNullSaver(SaveLambdas.DEFAULT, RestoreLambdas.DEFAULT);
    public static final NonNullSaver ruleR = new NonNullSaver(new SaveLambda(12), new RestoreLambda(20));
    public static final NonNullSaver ruleS = new NonNullSaver(new SaveLambda(13), new RestoreLambda(22));
    public static final NonNullSaver ruleT = new NonNullSaver(new SaveLambda(14), new RestoreLambda(23));
    public static final LambdaSaver ruleU = new LambdaSaver(7, new SaveLambda(15), new RestoreLambda(25));
    public static final LambdaSaver ruleV = new LambdaSaver(7, new SaveLambda(16), new RestoreLambda(26));
    public static final NonNullSaver ruleW = new NonNullSaver(new SaveLambda(17), new RestoreLambda(27));
    public static final NonNullSaver ruleX = new NonNullSaver(new SaveLambda(19), new RestoreLambda(28));
    public static final NonNullSaver ruleY = new NonNullSaver(new SaveLambda(20), new RestoreLambda(29));
    public static final LambdaSaver ruleZ = new LambdaSaver(7, new SaveLambda(22), new RestoreFunction(0));
    public static final LambdaSaver ruleAa = new LambdaSaver(7, new SaveLambda(23), new RestoreFunction(1));
    public static final LambdaSaver ruleAb = new LambdaSaver(7, new SaveLambda(24), new RestoreFunction(3));
    public static final NonNullSaver ruleAc = new NonNullSaver(new SaveLambda(25), new RestoreFunction(4));
    public static final NonNullSaver ruleAd = new NonNullSaver(new SaveLambda(26), new RestoreFunction(5));
    public static final NonNullSaver ruleAe = new NonNullSaver(new SaveLambda(27), new RestoreFunction(7));

    /**
     * Returns the saver's result for a non-null value and Boolean.FALSE otherwise. A null value
     * skips the saver entirely, and a saver that returns null also yields FALSE, so a saved
     * Boolean.FALSE looks the same as nothing saved.
     */
    public static final Object firstNonNullOrFalse(Object obj, StateSaver saver, SaveScope scope) {
        if (obj != null && (obj = saver.save(scope, obj)) != null) {
            return obj;
        }
        return Boolean.FALSE;
    }
}
