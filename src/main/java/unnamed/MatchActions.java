/*
 * One composable callback class covers five action cards: tag picks the card title, and first and
 * second are handed unchanged to HubScreenKt.ActionCard. Each call reads the changed mask from p1.
 * It then either emits the card or, when the composer reports no work, skips to the end of the
 * group.
 */
package unnamed;

import kotlin.Unit;

public final class MatchActions implements SuspendFunction2 {

    /**
     * Tags 0, 2, 3 and 4 select Import Match, Join Hub, Add a match and Create Match; 1 and any
     * other value fall to default and show Verify Sync.
     */
    public final int tag;
    public final ComposableSlot first;
    public final ComposableSlot second;

    public MatchActions(ComposableSlot first, ComposableSlot second, int tag, byte marker) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(
            Object p0,
            Object p1
    ) {
        // p0 is cast before the switch, so every tag needs an ActionSheet as its first argument.
        ActionSheet composer = (ActionSheet) p0;
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            case 0: {
                // shouldExecute receives the low bit, and whether the two low bits differ from 2.
                // For example, changed = 2 gives (0, false) and changed = 3 gives (1, true).
                int changed = ((Integer) p1).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The trailing 6 and 0 are passed to ActionCard as-is in every branch; only
                    // the title differs between cases.
                    HubScreenKt.ActionCard(
                            "Import Match",
                            this.first,
                            this.second,
                            composer,
                            6,
                            0
                    );
                } else {
                    // When shouldExecute returns false, the card is not emitted and the composer
                    // skips past its group.
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 2: {
                int changed = ((Integer) p1).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    HubScreenKt.ActionCard(
                            "Join Hub",
                            this.first,
                            this.second,
                            composer,
                            6,
                            0
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 3: {
                int changed = ((Integer) p1).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    HubScreenKt.ActionCard(
                            "Add a match",
                            this.first,
                            this.second,
                            composer,
                            6,
                            0
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 4: {
                int changed = ((Integer) p1).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    HubScreenKt.ActionCard(
                            "Create Match",
                            this.first,
                            this.second,
                            composer,
                            6,
                            0
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                int changed = ((Integer) p1).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    HubScreenKt.ActionCard(
                            "Verify Sync",
                            this.first,
                            this.second,
                            composer,
                            6,
                            0
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
