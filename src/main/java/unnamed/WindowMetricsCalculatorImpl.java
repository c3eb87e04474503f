/*
 * Chooses a metrics strategy once at construction from the running API level: ApiLevel34Strategy
 * on level 34 and above, ContextKey.LEGACY below that.
 */
package unnamed;

import android.os.Build;

public final class WindowMetricsCalculatorImpl implements WindowMetricsCalculator {
    public final MetricsStrategy strategy;

    public WindowMetricsCalculatorImpl() {
        MetricsStrategy strategy;

        if (Build.VERSION.SDK_INT >= 34) {
            strategy = ApiLevel34Strategy.INSTANCE;
        } else {
            strategy = ContextKey.LEGACY;
        }

        this.strategy = strategy;
        // Called only for its effect; the return value is not kept.
        CloseableUtil.powersOfTwo(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
