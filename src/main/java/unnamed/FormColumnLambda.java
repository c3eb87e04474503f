/*
 * Composable body that lays its content out as one column node. It builds a padded, full-width,
 * styled modifier, then starts a node or reuses the existing one. It writes the measure policy,
 * locals, key hash and modifier into that node, and runs content inside ColumnItemScope before
 * end(true) closes it.
 */
package unnamed;

public final class FormColumnLambda implements Callback2
{
    public final RowMeasurePolicy modifier;
    public final StyleHolder textStyle;
    public final ComposableContent content;

    public FormColumnLambda(final RowMeasurePolicy modifier, final StyleHolder textStyle, final ComposableContent content) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ActionSheet composer = (ActionSheet)o;
        final int intValue = ((Number)o2).intValue();
        // The second argument is false only when the low two flag bits equal binary 10: flags 2
        // gives false, while 0, 1 and 3 give true. When shouldCompose declines, the group is
        // skipped whole.
        if (composer.shouldCompose(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final RowMeasurePolicy styledModifier = ComposeEffects.applyStyle(ModifierChains.fillWidth(CoroutineBuilders.paddingSymmetric(this.modifier, 0.0f, 8.0f, 1)), this.textStyle);
            final ColumnPolicy measurePolicy = ColumnPolicies.columnPolicy(SpacingDefaults.defaultArrangement, Alignments.defaultAlignment, composer, 0);
            final int keyHash = Factory.currentKeyHash(composer);
            final LocalValuesMap locals = composer.currentLocals();
            final RowMeasurePolicy materialized = RowMeasureKt.materialize(composer, styledModifier);
            ComposeTheme.instance.getClass();
            final ComposeNodeFactory factory = ComposeNodeKeys.nodeFactory;
            composer.startNode();
            // A node is created only while the composer is inserting; otherwise useNode reuses the
            // existing one.
            if (composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }
            MiscUtils.updateNode(ComposeNodeKeys.measurePolicySetter, composer, measurePolicy);
            MiscUtils.updateNode(ComposeNodeKeys.localsSetter, composer, locals);
            final ComposeNodeKeyType keyHashSetter = ComposeNodeKeys.keyHashSetter;
            // The key hash is rewritten only on insert or when the remembered value differs from
            // it.
            if (composer.inserting || !Factory.valuesEqual(composer.rememberedValue(), keyHash)) {
                ResponseSerializer.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            MiscUtils.updateNode(ComposeNodeKeys.modifierSetter, composer, materialized);
            this.content.invoke((Object)ColumnItemScope.INSTANCE, composer, 6);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
