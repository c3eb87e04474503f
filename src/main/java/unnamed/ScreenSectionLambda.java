/*
 * Packs twelve composable content lambdas into one class and picks which UI fragment to emit from
 * the index field. The fragments are icon buttons, a colored caption, labeled text fields, a count
 * of selected shooters, and button contents that swap between a progress spinner and a label.
 * Every branch casts the three invoke arguments to a scope, an ActionSheet composer and an int of
 * change flags, then either composes or skips to the group end. Branches that read the shared
 * valueState expect a String, a Boolean or a Set depending on index.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;

public final class ScreenSectionLambda implements Callback3
{
    /**
     * Selects the branch in invoke. Indices 0 through 10 have their own cases; any other value,
     * negative included, falls to the default sync-button branch.
     */
    public final int index;
    /**
     * State shared by the chosen branch. What it holds must match the cast its index applies, or
     * invoke throws ClassCastException.
     */
    public final StateValue valueState;

    /**
     * The parameter order is state first, then index, the reverse of the field order.
     */
    public ScreenSectionLambda(final StateValue valueState, final int index) {
        this.index = index;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(final Object scope, final Object composer, final Object chs) {
        switch (this.index) {
            case 0 -> {
                final SectionScope theValue = (SectionScope)scope;
                final ActionSheet composer0 = (ActionSheet)composer;
                final int dirty = (int)chs;
                // Each branch calls getClass() on its scope only to fail fast on null; no branch
                // otherwise uses the scope.
                theValue.getClass();
                // The second argument is false only when the 0x11 bits of dirty equal 0x10. So
                // dirty 0x10 gives false, while 0x00, 0x01 and 0x11 give true; the same test
                // recurs in every branch.
                if (composer0.shouldCompose(dirty & 0x1, (dirty & 0x11) != 0x10)) {
                    // The click lambda is built once, while the remembered slot is still
                    // ComposerDefaults.Empty, and stored. Later recompositions get the same
                    // instance back for iconButton.
                    Object slot = composer0.rememberedValue();
                    if (slot == ComposerDefaults.Empty) {
                        slot = new ComposableSlotLambda(this.valueState, 0);
                        composer0.updateRememberedValue(slot);
                    }
                    // Icon content comes from ComposableSingletons.primaryIcon. Case 1 repeats
                    // this with lambda index 1 and secondaryIcon.
                    Controls.iconButton((ComposableSlot)slot, EmptyModifier.INSTANCE, false, null, null, null, null, ComposableSingletons.primaryIcon, composer0, 805306422, 508);
                }
                else {
                    composer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                final SectionScope prop = (SectionScope)scope;
                final ActionSheet composer1 = (ActionSheet)composer;
                final int dirty = (int)chs;
                prop.getClass();
                if (composer1.shouldCompose(dirty & 0x1, (dirty & 0x11) != 0x10)) {
                    Object slot = composer1.rememberedValue();
                    if (slot == ComposerDefaults.Empty) {
                        slot = new ComposableSlotLambda(this.valueState, 1);
                        composer1.updateRememberedValue(slot);
                    }
                    Controls.iconButton((ComposableSlot)slot, EmptyModifier.INSTANCE, false, null, null, null, null, ComposableSingletons.secondaryIcon, composer1, 805306422, 508);
                }
                else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                final ColumnItemScope prop2 = (ColumnItemScope)scope;
                final ActionSheet composer2 = (ActionSheet)composer;
                final int dirty2 = (int)chs;
                prop2.getClass();
                if (composer2.shouldCompose(dirty2 & 0x1, (dirty2 & 0x11) != 0x10)) {
                    // The cast and getClass() make a null or non-String state fail here, before
                    // Text is called.
                    final String text = (String)this.valueState.getValue();
                    text.getClass();
                    final long color = ColorKt.color(4294747557L);
                    final TextStyle style = ((ThemeValues)composer2.consume(LocalTheme.Local)).captionStyle;
                    final EmptyModifier instance = EmptyModifier.INSTANCE;
                    // The text is padded by 12 and styled with the caption style read from
                    // LocalTheme; its color is a fixed literal.
                    TextKt.Text(text, ComposableLambdaKt.padding(instance, 12.0f), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer2, 432, 0, 131064);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                final ButtonContentScope prop3 = (ButtonContentScope)scope;
                final ActionSheet composer3 = (ActionSheet)composer;
                final int dirty3 = (int)chs;
                prop3.getClass();
                if (composer3.shouldCompose(dirty3 & 0x1, (dirty3 & 0x11) != 0x10)) {
                    // The Boolean state picks spinner or label. Each branch opens its own
                    // startGroup key, so the composer tracks the two as separate groups when the
                    // state flips; end(false) closes each one.
                    if ((boolean)this.valueState.getValue()) {
                        composer3.startGroup(-86613731);
                        // While the state is true, a white circular spinner of size 22 and stroke
                        // 2 stands in for the label.
                        ProgressIndicators.circular(LayoutModifiers.size(EmptyModifier.INSTANCE, 22.0f), ColorsKt.White, 2.0f, 0L, 0, 0.0f, composer3, 438, 56);
                        composer3.end(false);
                    }
                    else {
                        composer3.startGroup(-86379123);
                        final TextStyle style = ((ThemeValues)composer3.consume(LocalTheme.Local)).buttonStyle;
                        TextKt.Text("Sign In", null, ColorsKt.White, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer3, 390, 0, 131066);
                        composer3.end(false);
                    }
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                final ButtonContentScope theValue3 = (ButtonContentScope)scope;
                final ActionSheet composer4 = (ActionSheet)composer;
                final int dirty4 = (int)chs;
                theValue3.getClass();
                if (composer4.shouldCompose(dirty4 & 0x1, (dirty4 & 0x11) != 0x10)) {
                    if ((boolean)this.valueState.getValue()) {
                        composer4.startGroup(1160809140);
                        // Same toggle as case 3, with a 16-sized spinner and the default text
                        // style for the label.
                        ProgressIndicators.circular(LayoutModifiers.size(EmptyModifier.INSTANCE, 16.0f), ColorsKt.White, 2.0f, 0L, 0, 0.0f, composer4, 438, 56);
                        composer4.end(false);
                    }
                    else {
                        composer4.startGroup(1160974494);
                        TextKt.Text("Delete Everything", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                        composer4.end(false);
                    }
                }
                else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5 -> {
                final SectionScope theValue4 = (SectionScope)scope;
                final ActionSheet composer5 = (ActionSheet)composer;
                final int dirty5 = (int)chs;
                theValue4.getClass();
                if (composer5.shouldCompose(dirty5 & 0x1, (dirty5 & 0x11) != 0x10)) {
                    // The set size is read on each composition; a three-element set yields text
                    // ending in "(3 selected)".
                    final String string = "Select which shooters are taking part in the side bet (" + ((Set)this.valueState.getValue()).size() + " selected)";
                    final TextStyle style = ((ThemeValues)composer5.consume(LocalTheme.Local)).bodyStyle;
                    final long color = HubScreenKt.MutedTextColor;
                    TextKt.Text(string, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer5, 384, 0, 131066);
                }
                else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6 -> {
                final ButtonContentScope prop4 = (ButtonContentScope)scope;
                final ActionSheet composer6 = (ActionSheet)composer;
                final int dirty6 = (int)chs;
                prop4.getClass();
                if (composer6.shouldCompose(dirty6 & 0x1, (dirty6 & 0x11) != 0x10)) {
                    // Cases 6 and 7 render the same content, a 20-sized spinner or the Create
                    // Match label, and differ only in their group keys.
                    if ((boolean)this.valueState.getValue()) {
                        composer6.startGroup(-1711199620);
                        ProgressIndicators.circular(LayoutModifiers.size(EmptyModifier.INSTANCE, 20.0f), ColorsKt.White, 2.0f, 0L, 0, 0.0f, composer6, 438, 56);
                        composer6.end(false);
                    }
                    else {
                        composer6.startGroup(1884466967);
                        TextKt.Text("Create Match", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                        composer6.end(false);
                    }
                }
                else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7 -> {
                final ButtonContentScope theValue5 = (ButtonContentScope)scope;
                final ActionSheet composer7 = (ActionSheet)composer;
                final int dirty7 = (int)chs;
                theValue5.getClass();
                if (composer7.shouldCompose(dirty7 & 0x1, (dirty7 & 0x11) != 0x10)) {
                    if ((boolean)this.valueState.getValue()) {
                        composer7.startGroup(846163415);
                        ProgressIndicators.circular(LayoutModifiers.size(EmptyModifier.INSTANCE, 20.0f), ColorsKt.White, 2.0f, 0L, 0, 0.0f, composer7, 438, 56);
                        composer7.end(false);
                    }
                    else {
                        composer7.startGroup(1135678684);
                        TextKt.Text("Create Match", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                        composer7.end(false);
                    }
                }
                else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8 -> {
                final SectionScope prop5 = (SectionScope)scope;
                final ActionSheet composer8 = (ActionSheet)composer;
                final int dirty8 = (int)chs;
                prop5.getClass();
                if (composer8.shouldCompose(dirty8 & 0x1, (dirty8 & 0x11) != 0x10)) {
                    final String text = (String)this.valueState.getValue();
                    // The text-change callback is remembered like the icon lambdas. It is built
                    // with index 10 here, 9 in case 9 and 11 in case 10, each bound to the same
                    // valueState.
                    Object onChange = composer8.rememberedValue();
                    if (onChange == ComposerDefaults.Empty) {
                        onChange = new TextFieldCallback(this.valueState, 10);
                        composer8.updateRememberedValue(onChange);
                    }
                    // labeledField receives the current text, the remembered callback and a fixed
                    // label string.
                    HubScreenKt.labeledField(text, (Callback)onChange, "Match Name *", 0, composer8, 432);
                }
                else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9 -> {
                final SectionScope prop6 = (SectionScope)scope;
                final ActionSheet composer9 = (ActionSheet)composer;
                final int dirty9 = (int)chs;
                prop6.getClass();
                if (composer9.shouldCompose(dirty9 & 0x1, (dirty9 & 0x11) != 0x10)) {
                    final String text = (String)this.valueState.getValue();
                    Object onChange = composer9.rememberedValue();
                    if (onChange == ComposerDefaults.Empty) {
                        onChange = new TextFieldCallback(this.valueState, 9);
                        composer9.updateRememberedValue(onChange);
                    }
                    HubScreenKt.labeledField(text, (Callback)onChange, "Date (YYYY-MM-DD)", 0, composer9, 432);
                }
                else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10 -> {
                final SectionScope theValue6 = (SectionScope)scope;
                final ActionSheet composer10 = (ActionSheet)composer;
                final int dirty10 = (int)chs;
                theValue6.getClass();
                if (composer10.shouldCompose(dirty10 & 0x1, (dirty10 & 0x11) != 0x10)) {
                    final String text = (String)this.valueState.getValue();
                    Object onChange = composer10.rememberedValue();
                    if (onChange == ComposerDefaults.Empty) {
                        onChange = new TextFieldCallback(this.valueState, 11);
                        composer10.updateRememberedValue(onChange);
                    }
                    HubScreenKt.labeledField(text, (Callback)onChange, "Location", 0, composer10, 432);
                }
                else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                final ButtonContentScope boxScope = (ButtonContentScope)scope;
                final ActionSheet composer11 = (ActionSheet)composer;
                final int dirty11 = (int)chs;
                boxScope.getClass();
                if (composer11.shouldCompose(dirty11 & 0x1, (dirty11 & 0x11) != 0x10)) {
                    // While the state is true, this shows an 18-sized spinner, a 10-wide spacer
                    // and a medium-weight label. Otherwise a 22-sized sync icon takes the
                    // spinner's place, with the same spacer and weight.
                    if ((boolean)this.valueState.getValue()) {
                        composer11.startGroup(-90930402);
                        final long color = ColorsKt.White;
                        ProgressIndicators.circular(LayoutModifiers.size(EmptyModifier.INSTANCE, 18.0f), color, 2.0f, 0L, 0, 0.0f, composer11, 438, 56);
                        SpacerKt.Spacer(composer11, LayoutModifiers.width(EmptyModifier.INSTANCE, 10.0f));
                        // The label ends in a single ellipsis character written as a Unicode
                        // escape.
                        TextKt.Text("Syncing\u2026", null, 0L, 0L, FontWeights.Medium, 0L, null, 0L, 0, false, 0, 0, null, composer11, 1572870, 0, 262078);
                        composer11.end(false);
                    }
                    else {
                        composer11.startGroup(-90655587);
                        IconPainter.Icon(Icons.sync(), null, LayoutModifiers.size(EmptyModifier.INSTANCE, 22.0f), 0L, composer11, 432, 8);
                        SpacerKt.Spacer(composer11, LayoutModifiers.width(EmptyModifier.INSTANCE, 10.0f));
                        TextKt.Text("Sync now", null, 0L, 0L, FontWeights.Medium, 0L, null, 0L, 0, false, 0, 0, null, composer11, 1572870, 0, 262078);
                        composer11.end(false);
                    }
                }
                else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
