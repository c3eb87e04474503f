package unnamed;

import kotlin.Unit;

/** A card of the import list whose match is on this device and up to date: opens that copy (GameListItemContent). */
public final class SelectScoreAction implements ComposableSlot {
    public final EffectHandle navigator;
    public final Match match;

    public SelectScoreAction(EffectHandle navigator, Match match) {
        this.navigator = navigator;
        this.match = match;
    }

    @Override
    public final Object invoke() {
        this.navigator.invoke(this.match.id);
        return Unit.INSTANCE;
    }
}
