/*
 * Draws the editor for one section as a composable column: a header row with a label built from
 * distance + 1 and an icon button, a row of three text fields bound to the section's name,
 * numberText and decimalText, a title carrying the gong count, and one row per gong with its
 * position, name field and decimal field. Edits reach the caller only through onItemClick, wrapped
 * in remembered SectionFieldChange or GongFieldChange objects whose last constructor argument
 * selects the field. The composer is passed through every call. Each node or group opened on it is
 * closed by a matching end in reverse order, so the nesting must stay balanced when rows are added
 * or removed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

/**
 * Holds the inputs captured when this body was created; invoke reads them on every composition,
 * and since they are final a change to any of them needs a new instance.
 */
public final class GongsSection implements SuspendFunction3 {
    public final Section section;
    /**
     * Shown one higher in the header, so a distance of 0 is labelled with 1.
     */
    public final int distance;
    /**
     * Passed straight to the header icon button as its first argument; no other code in this class
     * reads it.
     */
    public final Factory listState;
    /**
     * Single sink for all edits: every field callback built in invoke holds this reference, and it
     * is one of the keys that decides whether those callbacks are rebuilt.
     */
    public final Callback onItemClick;

    public GongsSection(Section section, int distance, Factory listState, Callback onItemClick) {
        this.section = section;
        this.distance = distance;
        this.listState = listState;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ColumnScope scope = (ColumnScope) object;
        Composer composer = (Composer) object2;
        int flags = (Integer) object3;
        VerticalAlignment centerVertically = Alignment.CenterVertically;
        // shouldExecute weighs the flags to decide whether this pass must run; when it returns
        // false the else branch skips to the group end and keeps the previously composed content.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Outer column: header row, section fields and the gong list
            Modifier paddedModifier = ComposableLambdaKt.padding(modifier, 16.0F);
            // The measure policy, locals, key hash and materialized modifier are all gathered
            // before the node starts, because the setters below apply them to the node right after
            // it is created or reused.
            LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignment.Start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentLocals();
            Modifier columnModifier = RowMeasureKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            ComposeNodeFactory nodeFactory = ComposeNodeKeys.Constructor;
            composer.startReusableNode();
            // During the first composition the composer is inserting and builds a fresh layout
            // node; on later passes the existing node is reused and the setters only update it.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.SetMeasurePolicy;
            ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = ComposeNodeKeys.SetCompositionLocals;
            ComposeNodeSetter.set(setLocals, composer, columnLocals);
            Integer columnKeyHashValue = columnKeyHash;
            NodeSetter setKeyHash = ComposeNodeKeys.SetCompositeKeyHash;
            ComposeNodeSetter.set(setKeyHash, composer, columnKeyHashValue);
            NodeSetter keyHashCheck = ComposeNodeKeys.InitNode;
            // init is called between the key hash and the modifier setters; the gong rows below
            // keep the same order.
            ComposeNodeSetter.init(composer, keyHashCheck);
            NodeSetter setModifier = ComposeNodeKeys.SetModifier;
            ComposeNodeSetter.set(setModifier, composer, columnModifier);
            // Header row: distance label and action button
            LayoutPolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocals = composer.currentLocals();
            Modifier headerModifier = RowMeasureKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, headerPolicy);
            ComposeNodeSetter.set(setLocals, composer, headerLocals);
            ComposeNodeSetter.setHashAndInit(headerKeyHash, composer, setKeyHash, composer, keyHashCheck);
            ComposeNodeSetter.set(setModifier, composer, headerModifier);
            // Example: a distance of 2 passes 3 together with the "Distance " text.
            String distanceLabel = JsonBuilderUtil.prefixed(distance + 1, "Distance ");
            FontWeight emphasized = FontWeights.SemiBold;
            long textColor = ColorsKt.White;
            TextKt.Text(distanceLabel, Weights.fill(), textColor, 0L, emphasized, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262072);
            Modifier buttonModifier = LayoutModifiers.size(modifier, 32.0F);
            ComposableLambda buttonContent = ComposableSingletons.actionContent;
            Controls.iconButton(listState, buttonModifier, false, null, null, buttonContent, composer, 1572912, 60);
            // Closes the header row node opened above; the spacer that follows belongs to the
            // outer column.
            composer.end(true);
            SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 8.0F));
            // Row with the section's own fields
            LayoutPolicy fieldsPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(8.0F), Alignment.Top, composer, 6);
            int fieldsKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap fieldsLocals = composer.currentLocals();
            Modifier fieldsModifier = RowMeasureKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, fieldsPolicy);
            ComposeNodeSetter.set(setLocals, composer, fieldsLocals);
            ComposeNodeSetter.setHashAndInit(fieldsKeyHash, composer, setKeyHash, composer, keyHashCheck);
            ComposeNodeSetter.set(setModifier, composer, fieldsModifier);
            // The section is read once into locals so all three fields and the gong loop see the
            // same instance within this pass.
            Section section = this.section;
            String name = section.name;
            List gongs = section.gongs;
            Modifier nameModifier = Weights.fill();
            long nameAccent = HubScreenKt.AccentColor;
            long nameSurface = ColorKt.color(4280171103L);
            TextFieldColors nameColors = TextFieldDefaults.colors(textColor, HubScreenKt.LightTextColor, 0L, nameAccent, nameSurface, 0L, 0L, 0L, 0L, HubScreenKt.AccentColor, ColorKt.color(4284773515L),
                    composer, 2122311676);
            Callback onItemClick = this.onItemClick;
            // The callback is rebuilt only when onItemClick or the section instance changed, or
            // when nothing was stored yet (the Empty marker on first composition); otherwise the
            // stored object is reused, so the text field is not handed a new callback each pass.
            // rememberedValue reads slots in call order, so these remember steps must not be
            // reordered.
            boolean nameChanged = composer.changed(onItemClick) | composer.changedInstance(section);
            Object nameCallback = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerDefaults.Empty;
            if (nameChanged || nameCallback == emptyMarker) {
                // Selector 0 marks the name field; 1 and 2 below mark the number and decimal
                // fields, all sharing the same handler and section.
                nameCallback = new SectionFieldChange(onItemClick, section, 0);
                composer.updateRememberedValue(nameCallback);
            }
            ResultKt.outlinedTextField(name, (Callback) nameCallback, nameModifier, false, null, ComposableSingletons.nameLabel, null, null, null, false, null, null, null, true, 0, 0, null,
                    nameColors, composer, 1572864, 12582912, 4063160);
            // Same remember-and-render pattern as the name field, but with a fixed 80-unit width
            // and its own keyboard options.
            String numberText = section.numberText;
            Modifier numberModifier = LayoutModifiers.width(modifier, 80.0F);
            KeyboardOptions numberKeyboard = new KeyboardOptions(3, 0, 123);
            long numberAccent = HubScreenKt.AccentColor;
            long numberSurface = ColorKt.color(4280171103L);
            TextFieldColors numberColors = TextFieldDefaults.colors(textColor, HubScreenKt.LightTextColor, 0L, numberAccent, numberSurface, 0L, 0L, 0L, 0L, HubScreenKt.AccentColor, ColorKt.color(4284773515L),
                    composer, 2122311676);
            boolean numberChanged = composer.changed(onItemClick) | composer.changedInstance(section);
            Object numberCallback = composer.rememberedValue();
            if (numberChanged || numberCallback == emptyMarker) {
                numberCallback = new SectionFieldChange(onItemClick, section, 1);
                composer.updateRememberedValue(numberCallback);
            }
            ResultKt.outlinedTextField(numberText, (Callback) numberCallback, numberModifier, false, null, ComposableSingletons.numberLabel, null, null, null, false, null, numberKeyboard, null, true, 0, 0, null, numberColors,
                    composer, 1573248, 12779520, 4030392);
            // Differs from the number field only in its keyboard options and callback selector 2.
            String decimalText = section.decimalText;
            Modifier decimalModifier = LayoutModifiers.width(modifier, 80.0F);
            KeyboardOptions decimalKeyboard = new KeyboardOptions(9, 0, 123);
            long decimalAccent = HubScreenKt.AccentColor;
            long decimalSurface = ColorKt.color(4280171103L);
            TextFieldColors decimalColors = TextFieldDefaults.colors(textColor, HubScreenKt.LightTextColor, 0L, decimalAccent, decimalSurface, 0L, 0L, 0L, 0L, HubScreenKt.AccentColor, ColorKt.color(4284773515L),
                    composer, 2122311676);
            boolean decimalChanged = composer.changed(onItemClick) | composer.changedInstance(section);
            Object decimalCallback = composer.rememberedValue();
            if (decimalChanged || decimalCallback == emptyMarker) {
                decimalCallback = new SectionFieldChange(onItemClick, section, 2);
                composer.updateRememberedValue(decimalCallback);
            }
            ResultKt.outlinedTextField(decimalText, (Callback) decimalCallback, decimalModifier, false, null, ComposableSingletons.decimalLabel, null, null, null, false, null, decimalKeyboard, null, true, 0, 0, null, decimalColors,
                    composer, 1573248, 12779520, 4030392);
            // Ends the three-field row.
            composer.end(true);
            SpacerKt.Spacer(composer, LayoutModifiers.height(modifier, 8.0F));
            // Passes the gong count between "Gongs (" and ")"; an empty list still shows the title
            // with 0 and simply draws no rows below.
            String gongsTitle = JsonBuilderUtil.wrapped("Gongs (", gongs.size(), ")");
            TextStyle titleStyle = ((ThemeValues) composer.consume(LocalTheme.Local)).labelStyle;
            TextKt.Text(gongsTitle, null, HubScreenKt.MutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 384, 0, 131066);
            // The gong rows sit in a replace group so their count can change between passes; the
            // group is closed by end(false) after the loop, before the column itself ends.
            composer.startReplaceGroup(13153555);
            // One row per gong: position, name field and decimal field
            Iterator iterator = gongs.iterator();
            // index is the zero-based list position handed to the callbacks, position the
            // one-based number shown; for example the third gong has index 2 and is labelled "3.".
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int position = index + 1;
                // index only turns negative after int overflow on a list with more than
                // Integer.MAX_VALUE elements, which is reported through throwIndexOverflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SectionGong gong = (SectionGong) next;
                Arrangement spacing = Arrangement.spacedBy(8.0F);
                Modifier rowModifier = ComposableLambdaKt.padding(modifier, 0.0F, 4.0F, 1);
                LayoutPolicy gongPolicy = RowKt.rowMeasurePolicy(spacing, centerVertically, composer, 54);
                int gongKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap gongLocals = composer.currentLocals();
                Modifier gongModifier = RowMeasureKt.materializeModifier(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                ComposeNodeFactory gongNodeFactory = ComposeNodeKeys.Constructor;
                // Same create-or-reuse node sequence as the outer column, repeated per gong so
                // each row is its own layout node.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(gongNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, gongPolicy);
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositionLocals, composer, gongLocals);
                Integer gongKeyHashValue = gongKeyHash;
                ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, gongKeyHashValue);
                ComposeNodeSetter.init(composer, ComposeNodeKeys.InitNode);
                ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, gongModifier);
                String positionLabel = position + ".";
                long positionColor = ColorKt.color(4284773515L);
                TextKt.Text(positionLabel, LayoutModifiers.width(modifier, 24.0F), positionColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 432, 0, 262136);
                String gongName = gong.name;
                Modifier gongNameModifier = Weights.fill();
                long gongNameAccent = HubScreenKt.AccentColor;
                long gongNameSurface = ColorKt.color(4280171103L);
                long gongTextColor = ColorsKt.White;
                TextFieldColors gongNameColors = TextFieldDefaults.colors(gongTextColor, HubScreenKt.LightTextColor, 0L, gongNameAccent, gongNameSurface, 0L, 0L, 0L, 0L, HubScreenKt.AccentColor,
                        ColorKt.color(4284773515L), composer, 2122311676);
                // Keyed on the section, the index, the gong and onItemClick, so moving a gong to
                // another index or replacing it rebuilds the callback that captured the old
                // values.
                boolean gongNameChanged = composer.changedInstance(section) | composer.changedInt(index) | composer.changed(gong) | composer.changed(onItemClick);
                Object gongNameCallback = composer.rememberedValue();
                if (gongNameChanged || gongNameCallback == emptyMarker) {
                    // Selector 0 edits the gong's name, selector 1 below its decimal text.
                    gongNameCallback = new GongFieldChange(section, index, gong, onItemClick, 0);
                    composer.updateRememberedValue(gongNameCallback);
                }
                ResultKt.outlinedTextField(gongName, (Callback) gongNameCallback, gongNameModifier, false, null, ComposableSingletons.gongNameLabel, null, null, null, false, null, null, null, true, 0, 0, null,
                        gongNameColors, composer, 1572864, 12582912, 4063160);
                String gongDecimalText = gong.decimalText;
                Modifier gongDecimalModifier = LayoutModifiers.width(modifier, 72.0F);
                KeyboardOptions gongDecimalKeyboard = new KeyboardOptions(9, 0, 123);
                long gongDecimalAccent = HubScreenKt.AccentColor;
                long gongDecimalSurface = ColorKt.color(4280171103L);
                TextFieldColors gongDecimalColors = TextFieldDefaults.colors(gongTextColor, HubScreenKt.LightTextColor, 0L, gongDecimalAccent, gongDecimalSurface, 0L, 0L, 0L, 0L, HubScreenKt.AccentColor,
                        ColorKt.color(4284773515L), composer, 2122311676);
                boolean gongDecimalChanged = composer.changedInstance(section) | composer.changedInt(index) | composer.changed(gong) | composer.changed(onItemClick);
                Object gongDecimalCallback = composer.rememberedValue();
                if (gongDecimalChanged || gongDecimalCallback == emptyMarker) {
                    gongDecimalCallback = new GongFieldChange(section, index, gong, onItemClick, 1);
                    composer.updateRememberedValue(gongDecimalCallback);
                }
                ResultKt.outlinedTextField(gongDecimalText, (Callback) gongDecimalCallback, gongDecimalModifier, false, null, ComposableSingletons.gongDecimalLabel, null, null, null, false, null, gongDecimalKeyboard, null, true, 0, 0, null,
                        gongDecimalColors, composer, 1573248, 12779520, 4030392);
                // Closes this gong's row node before the next iteration opens another.
                composer.end(true);
                // Advances by assigning the already computed position, keeping index and position
                // one apart.
                index = position;
            }
            // end(false) closes the replace group and end(true) the outer column node, the reverse
            // of their opening order.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
