/*
 * Composable content lambda that draws one shooter row inside a column: a rounded, clickable,
 * full-width row holding a checkbox, a spacer, the shooter's name and, when present, a tag
 * prefixed with '#'. Selection state is a set of string keys in $expandedIds, and the row's key is
 * built from $groupId and $slotIndex, so the row click and the checkbox both work on that key and
 * that set. Remembered handlers are reused across recompositions until their inputs change, and
 * the row node is created on first insertion and reused afterwards.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ShooterNameLabel
implements SuspendFunction3 {
    public final int $groupId;
    public final int $slotIndex;
    public final MutableState $expandedIds;
    public final long $expandedTextColor$inlined;
    public final EntryFields $shooter;

    public ShooterNameLabel(int n, int n2, MutableState mutableState, long l, EntryFields shooterName) {
        this.$groupId = n;
        this.$slotIndex = n2;
        this.$expandedIds = mutableState;
        this.$expandedTextColor$inlined = l;
        this.$shooter = shooterName;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ColumnScope composable = (ColumnScope) object;
        ActionSheet composer = (ActionSheet) object2;
        int changed = (Integer) object3;
        composable.getClass();
        // The skip test passes the low bit of changed, and whether the bits 0x01 and 0x10 differ
        // from the 16 pattern; for example, changed = 17 masks to 17, not 16, so the second
        // argument is true. When the call returns false, the whole body is skipped.
        if (composer.shouldRecompose(changed & 1, (changed & 0x11) != 16)) {
            // For example, group 2 and slot 5 give "2-5"; the same key is used for the lookup and
            // for both handlers.
            String key = this.$groupId + "-" + this.$slotIndex;
            MutableState expandedIds = this.$expandedIds;
            boolean expanded = ((Set) expandedIds.getValue()).contains(key);
            VerticalAlignment alignment = Alignment.CenterVertically;
            Modifier clipped = UiUtils.clip(LayoutModifiers.FillMaxWidth, RoundedCornerShapeKt.RoundedCornerShape(8.0F));
            // The non-short-circuit | makes both changed checks run every time, so the handler is
            // rebuilt when either the expanded flag or the key differs from the last composition.
            boolean invalid = composer.changedBoolean(expanded) | composer.changed(key);
            Object clickHandler = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.Empty;
            // Empty marks a slot that has never been remembered, so the first composition always
            // creates the handler.
            if (invalid || clickHandler == empty) {
                clickHandler = new ClickHandler(expanded, key, expandedIds);
                composer.updateRememberedValue(clickHandler);
            }
            Modifier padded = ComposableLambdaKt.paddingHV(CardKt.clickable(clipped, false, null, (ComposableSlot) clickHandler, 15), 4.0F, 4.0F);
            LayoutPolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.Start, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = RowMeasureKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            ComposeNodeFactory factory = ComposeNodeKeys.Constructor;
            // A new layout node is created only while inserting; otherwise the existing node is
            // reused and only its properties are updated.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The measure policy, locals, key hash, init and modifier are applied to the node in
            // this order.
            ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, measurePolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, localMap);
            Integer hash = keyHash;
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, hash);
            ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
            ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, materialized);
            boolean keyChanged = composer.changed(key);
            Object toggle = composer.rememberedValue();
            // This handler depends only on the key, not on the expanded flag, so it is kept when
            // the row is toggled.
            if (keyChanged || toggle == empty) {
                toggle = new SelectionCallback(2, key, expandedIds);
                composer.updateRememberedValue(toggle);
            }
            Callback onCheckedChange = (Callback) toggle;
            // 16L marks an unspecified color; the defaults fill those slots.
            long checkedColor = CheckboxColors.Unspecified;
            CheckboxColors defaults = CheckboxColors.DEFAULT;
            long uncheckedColor = CheckboxColors.Unspecified;
            // Each color slot takes its override unless that value equals 16L, and otherwise the
            // matching default; only the checked box and checked border read
            // $expandedTextColor$inlined, so passing 16L leaves both at their defaults.
            long checkedCheckmark = checkedColor != 16L ? checkedColor : defaults.checkedCheckmarkColor;
            long uncheckedCheckmark = uncheckedColor != 16L ? uncheckedColor : defaults.uncheckedCheckmarkColor;
            long boxColor = this.$expandedTextColor$inlined;
            long checkedBox;
            if (boxColor != 16L) {
                checkedBox = boxColor;
            } else {
                checkedBox = defaults.checkedBoxColor;
            }
            long uncheckedBox = uncheckedColor != 16L ? uncheckedColor : defaults.uncheckedBoxColor;
            long disabledCheckedBox = checkedColor != 16L ? checkedColor : defaults.disabledCheckedBoxColor;
            long disabledUncheckedBox = uncheckedColor != 16L ? uncheckedColor : defaults.disabledUncheckedBoxColor;
            long disabledIndeterminateBox = checkedColor != 16L ? checkedColor : defaults.disabledIndeterminateBoxColor;
            long checkedBorder = boxColor == 16L ? defaults.checkedBorderColor : boxColor;
            long uncheckedBorder = checkedColor != 16L ? checkedColor : defaults.uncheckedBorderColor;
            long disabledBorder = checkedColor != 16L ? checkedColor : defaults.disabledBorderColor;
            long disabledUncheckedBorder = checkedColor != 16L ? checkedColor : defaults.disabledUncheckedBorderColor;
            long disabledIndeterminateBorder = checkedColor == 16L ? defaults.disabledIndeterminateBorderColor : checkedColor;
            CheckboxKt.Checkbox(expanded, onCheckedChange, null, false, new CheckboxColors(checkedCheckmark, uncheckedCheckmark, checkedBox, uncheckedBox, disabledCheckedBox, disabledUncheckedBox, disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder, disabledUncheckedBorder, disabledIndeterminateBorder), composer, 0);
            EmptyModifier base = EmptyModifier.INSTANCE;
            SpacerKt.Spacer(composer, LayoutModifiers.width(base, 8.0F));
            EntryFields shooter = this.$shooter;
            String name = shooter.name;
            String tag = shooter.tag;
            long textColor = ColorsKt.White;
            ProvidableCompositionLocal themeLocal = LocalTheme.Local;
            // The name is always drawn in white, in the theme's primary style.
            TextKt.Text(name, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(themeLocal)).primaryStyle, composer, 384, 0, 131066);
            // A blank tag, including one of only whitespace, shows no tag text; the two branches
            // open replace groups with different keys so the composer can tell the two layouts
            // apart.
            if (!StringsKt.isBlank(tag)) {
                composer.startReplaceGroup(-1839580239);
                SpacerKt.Spacer(composer, LayoutModifiers.width(base, 8.0F));
                TextKt.Text("#".concat(tag), null, ColorKt.color(4284773515L), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((ThemeValues) composer.consume(themeLocal)).secondaryStyle, composer, 384, 0, 131066);
            } else {
                composer.startReplaceGroup(-1852821455);
            }
            // The first end closes the replace group opened in either branch, and the second
            // closes the row node started above.
            composer.end(false);
            composer.end(true);
        } else {
            // Nothing relevant changed, so the previously composed content is kept as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
