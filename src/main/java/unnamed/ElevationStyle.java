/*
 * Holds two elevation values and turns them into an elevation value for a composable.
 * rememberElevation collects the interactions of the given source into a remembered list and picks
 * a target from the latest one. It then feeds that target to a remembered ShadowState through a
 * side effect keyed on the target, and returns the state's shadow. With no interaction source it
 * returns a remembered state fixed at zero.
 */
package unnamed;

public final class ElevationStyle {
    /**
     * The target used when the element is enabled and the latest interaction is a ProbeSubject.
     */
    public final float lowValue;
    /**
     * The target used when the element is enabled and the latest interaction is a PressState.
     */
    public final float highValue;

    public ElevationStyle(float lowValue, float highValue) {
        this.lowValue = lowValue;
        this.highValue = highValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ElevationStyle)) {
            return false;
        }
        ElevationStyle elevation = (ElevationStyle) obj;
        return FloatUtil.compare(0.0f, 0.0f) && FloatUtil.compare(0.0f, 0.0f) && FloatUtil.compare(0.0f, 0.0f) && FloatUtil.compare(this.lowValue, elevation.lowValue) && FloatUtil.compare(this.highValue, elevation.highValue);
    }

    /**
     * Must be called inside a composition. Every group it starts is closed before it returns, on
     * both the null-source path and the full path.
     */
    public final ObservedValue rememberElevation(boolean enabled, StateValue interactionSource, Composer composer, int changed) {
        composer.startReplaceGroup(-1763481333);
        float elevation = 0.0f;
        EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
        // Without a source there are no interactions to follow, so the result is a remembered
        // state holding zero that this method never updates.
        if (interactionSource == null) {
            composer.startReplaceGroup(167751211);
            Object remembered = composer.rememberedValue();
            if (remembered == emptyMarker) {
                remembered = MutableStateKt.mutableStateOf(new FloatUtil(0.0f));
                composer.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            composer.end(false);
            composer.end(false);
            return mutableState;
        }
        composer.startReplaceGroup(167824247);
        composer.end(false);
        Object holderValue = composer.rememberedValue();
        if (holderValue == emptyMarker) {
            holderValue = new PayloadHolder();
            composer.updateRememberedValue(holderValue);
        }
        PayloadHolder interactions = (PayloadHolder) holderValue;
        // When the bits under 0x70 differ from 0x30 by more than 32, the composer is asked whether
        // the source changed. Otherwise the bits under 0x30 being exactly 32 alone mark it as
        // changed. A changed source replaces the collector, so it follows the new source.
        boolean sourceChanged = (changed & 0x70 ^ 0x30) > 32 && composer.changed(interactionSource) || (changed & 0x30) == 32;
        Object collector = composer.rememberedValue();
        if (sourceChanged || collector == emptyMarker) {
            collector = new InteractionCollector(interactionSource, interactions, null, 1);
            composer.updateRememberedValue(collector);
        }
        ComposeEffects.sideEffect((ResultSink) collector, composer, interactionSource);
        // The last collected interaction decides the target. An empty list gives null, which
        // matches none of the checks below, so the target stays zero.
        InteractionState interaction = (InteractionState) ListHelpers.lastOrNull(interactions);
        // Disabled, dragging, hovering and any other interaction all leave zero. For example, an
        // enabled element with a PressState last gives highValue, and the same press while
        // disabled gives 0.
        if (enabled && !(interaction instanceof DragState)) {
            if (interaction instanceof ProbeSubject) {
                elevation = this.lowValue;
            } else if (!(interaction instanceof HoverState) && interaction instanceof PressState) {
                elevation = this.highValue;
            }
        }
        Object shadowValue = composer.rememberedValue();
        if (shadowValue == emptyMarker) {
            // Created once with the first computed target. Later targets reach it only through the
            // effect below.
            shadowValue = new ShadowState(new FloatUtil(elevation), CommonHelpers.DP_CONVERTER, null, 12);
            composer.updateRememberedValue(shadowValue);
        }
        ShadowState shadowState = (ShadowState) shadowValue;
        FloatUtil target = new FloatUtil(elevation);
        // The non-short-circuit | makes every changed call run on every pass, which keeps the
        // composer's comparison slots in step. Enabled and this are checked with the same bit
        // scheme as the source, on the bits under 0x0e and 0x380.
        boolean effectChanged = composer.changedInstance(shadowState) | composer.changedFloat(elevation)
                | ((changed & 0xe ^ 6) > 4 && composer.changedBoolean(enabled) || (changed & 6) == 4)
                | ((changed & 0x380 ^ 0x180) > 256 && composer.changed(this) || (changed & 0x180) == 256)
                | composer.changedInstance(interaction);
        Object effect = composer.rememberedValue();
        if (effectChanged || effect == emptyMarker) {
            effect = new ElevationEffect(shadowState, elevation, enabled, this, interaction, null, 1);
            composer.updateRememberedValue(effect);
        }
        // Keyed on the target, so the effect starts again whenever the computed elevation changes.
        ComposeEffects.sideEffect((ResultSink) effect, composer, target);
        ElevationValue shadow = shadowState.shadow;
        composer.end(false);
        return shadow;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f) + FloatUtilKt.hash(this.lowValue, FloatUtilKt.hash(0.0f, FloatUtilKt.hash(0.0f, Float.hashCode(0.0f) * 31, 31), 31), 31);
    }
}
