/*
 * Holds a surface's styling, selection state and child content, and when invoked with a composer
 * and a changed-flags int either skips its group or emits one layout node. The surface color comes
 * from the base color and tonal elevation, and the shadow elevation is converted to pixels through
 * the density local. The caller's modifier is chained with the surface and then with selectable
 * handling that carries a ripple, and the result is materialized onto the node. The node uses a
 * centered box measure policy and hosts the content. Every field is assigned once in the
 * constructor.
 */
package unnamed;

public final class ContentLambda implements ResultSink {
    public final Modifier modifier;
    public final Shape shape;
    public final long color;
    public final float tonalElevation;
    public final BorderStroke border;
    public final boolean selected;
    public final InteractionSource interactionSource;
    public final boolean enabled;
    public final ClickHandler onClick;
    public final float shadowElevation;
    public final ComposableContent content;

    public ContentLambda(Modifier modifier, Shape shape, long color, float tonalElevation, BorderStroke border, boolean selected, InteractionSource interactionSource, boolean enabled, ClickHandler onClick, float shadowElevation, ComposableContent content) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shadowElevation = shadowElevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument carries change bit flags; only its low two bits are tested below.
        int changed = ((Number) obj2).intValue();
        // Runs the body unless the group can be skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            CompositionLocalKey minimumSizeLocal = InteractiveSizeLocals.minimumSize;
            Modifier.Companion modifierCompanion = Modifier.Companion.INSTANCE;
            Modifier sizedModifier = this.modifier.then(modifierCompanion);
            long surfaceColor = SurfaceModifiers.surfaceColorAtElevation(color, tonalElevation, composer);
            Object density = composer.consume(Locals.localDensity);
            float shadowElevation = this.shadowElevation;
            // Density is read from the composition local, so the shadow handed to the surface is
            // in pixels.
            float shadowPx = ((Density) density).toPx(shadowElevation);
            Modifier surfaceModifier = SurfaceModifiers.surface(sizedModifier, shape, surfaceColor, border, shadowPx);
            RippleIndication ripple = Ripples.ripple(0.0F, 7, 0L, false);
            boolean enabled = this.enabled;
            ClickHandler onClick = this.onClick;
            // The ripple and the interaction source go to the selectable call together with the
            // selection and enabled flags and the click handler; the null argument is passed as
            // is.
            Modifier selectableModifier = RowMeasureKt.measure(SelectableModifiers.selectable(surfaceModifier, selected, this.interactionSource, ripple, enabled, null, onClick));
            MeasurePolicy measurePolicy = BoxKt.rememberBox(Alignments.center, true);
            // The key hash and local map are read before startNode and are written onto the node
            // further down.
            int currentKeyHash = ListsKt.currentKeyHash(composer);
            LocalMap localMap = composer.getCurrentLocalMap();
            Modifier materialized = RowMeasureKt.materialize(composer, selectableModifier);
            ComposeNode.Companion.getClass();
            NodeFactory constructor = ComposeNodeKeys.constructor;
            composer.startNode();
            // A new node is built from the constructor only while inserting; otherwise the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.setPaddedCommitFrame(ComposeNodeKeys.measurePolicy, composer, measurePolicy);
            ComposeNodeSetter.setPaddedCommitFrame(ComposeNodeKeys.density, composer, localMap);
            KeyHashUpdate keyHashUpdate = ComposeNodeKeys.keyHash;
            // Stores the key hash on the node when inserting or when it changed.
            if (composer.inserting || !ListsKt.sameKey(composer.currentValue(), currentKeyHash)) {
                NodeUpdates.applyKeyHash(currentKeyHash, composer, currentKeyHash, keyHashUpdate);
            }
            ComposeNodeSetter.setPaddedCommitFrame(ComposeNodeKeys.modifier, composer, materialized);
            Integer zero = 0;
            // The content runs between startNode and endNode, so what it emits is nested under
            // this node; it gets 0 as its changed flags.
            content.invoke(composer, zero);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
