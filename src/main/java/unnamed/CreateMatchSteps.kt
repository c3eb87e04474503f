/*
 * Builds the create-match wizard's step content and the callbacks behind its fields and buttons.
 * Each step's content is a three-argument composable lambda whose state arrives as untyped values
 * and is cast through state(). Edits never change a list, set or record in place. They build a new
 * one and assign it to the MutableState that holds it. Step moves the wizard by writing a step
 * number into a shared IntHolder. ListUpdateLambda and SaveJob both run MatchProgressLoader to
 * save the match, and SaveJob passes it a fresh empty side-bet set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import za.co.cydanix.server.db.AppDatabase

// The create-match wizard's content blocks and edits, as SyncLambda and the form rows name them:
// step 0 details and scoring type, 1 distances and gongs, 2 squads and shooters, 3 side bet.

@Suppress("UNCHECKED_CAST")
private fun <T> state(value: Any?) = value as MutableState<T>

/**
 * The key identifies the composable lambda across compositions, so each call site keeps its own
 * fixed key.
 */
private fun lambda(key: Int, body: Any, composer: Composer) = ComposableLambdaKt.composableLambda(key, body, composer)

private fun text(value: String, color: Long, composer: Composer) =
    TextKt.Text(value, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)

/**
 * Back is always drawn. When next is null, as in ListUpdateLambda, only Back appears and nextLabel
 * is not read.
 */
private fun buttons(composer: Composer, back: Lambda0, backLabel: ComposableLambda, next: Lambda0?, nextLabel: ComposableLambda?, accent: Long) =
    RowKt.Row(LayoutModifiers.FillMaxWidth, Arrangement.spacedBy(12f), Alignment.CenterVertically, lambda(-1962818739, { _: Any?, c: Any?, _: Any? ->
        val row = c as Composer
        Controls.outlinedButton(back, Weights.fill(), true, null, null, null, backLabel, row, 0, 0)
        if (next != null) Controls.button(next, Weights.fill(), true, null, ButtonStyles.filledColors(accent, row), null, null, null, nextLabel, row, 0, 0)
        Unit
    }, composer), composer)

/**
 * Writes a fixed step number into the shared holder when tapped. For example, Step(step, 2) shows
 * the squads step.
 */
private class Step(private val step: IntHolder, private val to: Int) : Lambda0 {
    override fun invoke(): Any {
        step.value = to
        return Unit
    }
}

/** A scoring type the match can have: its label and the value stored. */
class ScoringOption(@JvmField val key: String, @JvmField val value: String)

/**
 * key is the button text and value is what goes into the type state. Choosing ELR stores "elr".
 */
private val SCORING_OPTIONS = listOf(ScoringOption("PRS", "prs"), ScoringOption("ELR", "elr"))

/** Step 0's scoring types, the chosen one ticked (kind 0); step 1's Back and "Next: Squads" (kind 1). */
class TimestampLambda(private val accent: Long, private val target: Any?, private val kind: Int) : ThreeArgFunction {
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any {
        val composer = c as Composer
        // Kind 1 reads target as the step holder. Any other kind reads it as the
        // MutableState<String> of the scoring type.
        if (kind == 1) {
            val step = target as IntHolder
            buttons(composer, Step(step, 0), ComposableSingletons.distancesBackLabel, Step(step, 2), ComposableSingletons.nextSquadsLabel, accent)
            return Unit
        }
        val type = state<String>(target)
        val choose = object : EffectHandle {
            override fun invoke(obj: Any?): Any {
                type.value = obj as String
                return Unit
            }
        }
        RowKt.Row(LayoutModifiers.FillMaxWidth, Arrangement.spacedBy(12f), Alignment.CenterVertically, lambda(-1129258391, { _: Any?, rc: Any?, _: Any? ->
            val row = rc as Composer
            for (option in SCORING_OPTIONS) {
                // The stored value is compared with option.value, not the label. A state holding
                // any other string ticks neither button.
                val chosen = type.value == option.value
                // With type "prs", PRS is drawn in the accent colour as "✓ PRS" and ELR in the
                // card colour. Keying each label by option.key.hashCode() gives the two labels
                // different keys inside the loop.
                Controls.button(DeferredInvoker(choose, option, 0), Weights.fill(), true, null, ButtonStyles.filledColors(if (chosen) accent else HubScreenKt.CardColor, row),
                    null, null, null, lambda(option.key.hashCode(), { _: Any?, bc: Any?, _: Any? -> text((if (chosen) "\u2713 " else "") + option.key, ColorsKt.White, bc as Composer); Unit }, row), row, 0, 0)
            }
            Unit
        }, composer), composer)
        return Unit
    }
}

/** Step 0's "Next: Distances & Gongs": only with a match name (StateActionInvoker drops a blank one). */
class ScopeLambda(private val accent: Long, private val name: Any?, private val step: IntHolder) : ThreeArgFunction {
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any {
        val composer = c as Composer
        val next = object : Callback {
            override fun invoke(p1: Any?): Any {
                // The step moves to 1 only when StateActionInvoker calls this. The argument it
                // passes is not read.
                step.value = 1
                return Unit
            }
        }
        Controls.button(StateActionInvoker(next, name as MutableValueState<*>, 0), LayoutModifiers.FillMaxWidth, true, null, ButtonStyles.filledColors(accent, composer), null, null, null,
            ComposableSingletons.nextDistancesLabel, composer, 0, 0)
        return Unit
    }
}

/** One distance's card (kind 0, GongsSection) or one squad's card (kind 1) of the list in target, by index. */
class ItemContent(private val items: List<*>, private val target: Any?, private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, i: Any?, c: Any?, changed: Any?): Any {
        val composer = c as Composer
        val index = i as Int
        // Kind 0 draws a distance, and any other kind draws a squad. index must lie within items,
        // or items[index] throws.
        val card = if (kind == 0) distance(index, composer) else squad(index, composer)
        CardKt.Card(LayoutModifiers.FillMaxWidth, RoundedCornerShapeKt.RoundedCornerShape(12f), ColorKt.cardColors(HubScreenKt.CardColor, composer), null, null, card, composer, 0, 0)
        return Unit
    }

    /**
     * The list is read when the callback runs, not when it was composed, so edits made in between
     * are kept. The copy has one slot replaced and is then assigned as a whole new list.
     */
    private fun <T> replace(index: Int) = object : Callback {
        override fun invoke(p1: Any?): Any {
            val list = state<List<T>>(target)
            list.value = list.value.toMutableList().also { it[index] = p1 as T }
            return Unit
        }
    }

    /**
     * GongsSection gets the section at this index, a remover for that index, and the replacing
     * callback.
     */
    private fun distance(index: Int, composer: Composer) =
        lambda(2039820997, GongsSection(items[index] as Section, index, ListItemRemover(target as MutableState<*>, index, 0), replace<Section>(index)), composer)

    private fun squad(index: Int, composer: Composer): ComposableLambda {
        val squad = items[index] as EditableRecord
        val update = replace<EditableRecord>(index)
        return lambda(2039820998, { _: Any?, cc: Any?, _: Any? ->
            val column = cc as Composer
            ColumnKt.Column(ComposableLambdaKt.padding(EmptyModifier.INSTANCE, 16f), Arrangement.spacedBy(8f), Alignment.Start, lambda(2039820999, { _: Any?, sc: Any?, _: Any? ->
                val col = sc as Composer
                row(col) {
                    val rename = object : Callback {
                        // Only the name is passed to copy. The other fields come from squad as it
                        // was when the card was composed.
                        override fun invoke(p1: Any?): Any = update.invoke(EditableRecord.copy(squad, null, p1 as String, null, null, 13))
                    }
                    field(squad.name, rename, ComposableSingletons.squadNameLabel, Weights.fill(), it)
                    Controls.iconButton(ListItemRemover(target as MutableState<*>, index, 1), null, true, null, null, ComposableSingletons.squadRemoveIcon, it, 0, 0)
                }
                // Each shooter row sits in its own group keyed by its index. startReplaceGroup
                // must stay paired with the end call below, or the composer's groups go out of
                // step.
                squad.entries.forEachIndexed { j, shooter ->
                    col.startReplaceGroup(j)
                    row(col) {
                        field(shooter.name, ListItemUpdater(squad, j, shooter, update, 0), ComposableSingletons.shooterNameLabel, Weights.fill(), it)
                        field(shooter.tag, ListItemUpdater(squad, j, shooter, update, 1), ComposableSingletons.bibLabel, LayoutModifiers.width(EmptyModifier.INSTANCE, 80f), it)
                        val remove = object : Lambda0 {
                            // filterIndexed keeps every shooter except the one at j. With entries
                            // [A, B, C] and j 1, the squad is left with [A, C].
                            override fun invoke(): Any = update.invoke(EditableRecord.copy(squad, null, null, null, squad.entries.filterIndexed { k, _ -> k != j }, 7))
                        }
                        Controls.iconButton(remove, null, true, null, null, ComposableSingletons.shooterRemoveIcon, it, 0, 0)
                    }
                    col.end(false)
                }
                val add = object : Lambda0 {
                    // Appends a shooter with both fields empty. The user fills it in through the
                    // name and bib fields above.
                    override fun invoke(): Any = update.invoke(EditableRecord.copy(squad, null, null, null, squad.entries + EntryFields("", ""), 7))
                }
                Controls.textButton(add, null, true, null, null, null, null, null, ComposableSingletons.addShooterLabel, col, 0, 0)
                Unit
            }, column), column)
            Unit
        }, composer)
    }

    /**
     * Lays the given content out in a full-width row spaced by 8 and centred vertically. It is
     * used for the squad's header and for each shooter.
     */
    private fun row(composer: Composer, content: (Composer) -> Unit) =
        RowKt.Row(LayoutModifiers.FillMaxWidth, Arrangement.spacedBy(8f), Alignment.CenterVertically, lambda(2039821000, { _: Any?, c: Any?, _: Any? -> content(c as Composer); Unit }, composer), composer)

    private fun field(value: String, onChange: Callback, label: ComposableLambda, modifier: Modifier, composer: Composer) =
        ResultKt.outlinedTextField(value, onChange, modifier, true, null, label, null, null, null, false, null, null, null, true, 1, 1, null, null, composer, 0, 0, 0)
}

/** A distance's field (0 name, 1 metres, 2 multiplier) edited: the section with it goes to onChange. */
class SectionFieldChange(private val onChange: Callback, private val section: Section, private val kind: Int) : Callback {
    override fun invoke(p1: Any?): Any? {
        val value = p1 as String
        // Kind 0 replaces the name, kind 1 the metres text, and any other kind the multiplier
        // text. The rest of the section is kept by copy.
        return onChange.invoke(when (kind) {
            0 -> section.copy(name = value)
            1 -> section.copy(numberText = value)
            else -> section.copy(decimalText = value)
        })
    }
}

/**
 * A gong's field (0 label, 1 multiplier) edited: the section with the gong changed goes to onChange;
 * filling in the last gong adds an empty one after it, so a distance takes as many gongs as are entered.
 */
class GongFieldChange(private val section: Section, private val index: Int, private val gong: SectionGong, private val onChange: Callback, private val kind: Int) : Callback {
    override fun invoke(p1: Any?): Any? {
        val value = p1 as String
        val gongs = section.gongs.toMutableList()
        // Kind 0 sets the label and keeps the multiplier. Any other kind sets the multiplier and
        // keeps the label.
        gongs[index] = if (kind == 0) SectionGong(value, gong.decimalText) else SectionGong(gong.name, value)
        // With gongs [A, empty], typing B into index 1 gives [A, B, empty]. A blank value, or an
        // edit to any gong but the last, adds nothing. Clearing a gong does not remove it.
        if (index == gongs.lastIndex && value.isNotBlank()) gongs.add(SectionGong("", ""))
        return onChange.invoke(section.copy(gongs = gongs))
    }
}

/** Step 3's squad heading (kind 1): the squad's name. */
class HeaderLambda(private val index: Int, private val kind: Int, private val squad: EditableRecord) : ThreeArgFunction {
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any {
        val composer = c as Composer
        // A blank squad name falls back to its one-based position. The squad at index 1 shows
        // "Squad 2".
        TextKt.Text(squad.name.ifBlank { "Squad ${index + 1}" }, null, HubScreenKt.MutedTextColor, 0L, FontWeights.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
        return Unit
    }
}

/** A side-bet row tapped: its shooter's key ("squad-shooter") leaves the selection if it was in, else joins it. */
class ClickHandler(private val selected: Boolean, private val key: String, private val keys: MutableState<*>) : ComposableSlot {
    override fun invoke(): Any {
        val set = state<Set<String>>(keys)
        // selected is fixed when the row is composed, so the tap removes or adds the key from that
        // state. Adding a key already present leaves the set as it was.
        set.value = if (selected) set.value - key else set.value + key
        return Unit
    }
}

/** A side-bet checkbox (kind 2) ticked or cleared: its shooter's key joins or leaves the selection. */
class SelectionCallback(private val kind: Int, private val key: String, private val keys: MutableState<*>) : Callback {
    override fun invoke(p1: Any?): Any {
        val set = state<Set<String>>(keys)
        // Only Boolean true adds the key. Any other value, null included, removes it.
        set.value = if (p1 == true) set.value + key else set.value - key
        return Unit
    }
}

/** Step 2's Back and "Next: Side Bet", and "Create Match" without a side bet (LaunchSaveAction). */
class ItemsLambda(
    private val accent: Long, private val scope: CoroutineScope, private val database: AppDatabase, private val onResult: Callback, private val step: IntHolder,
    private val type: Any?, private val squads: Any?, private val sideBet: Any?, private val saving: Any?, private val name: Any?, private val date: Any?,
    private val location: Any?, private val distances: Any?,
) : ThreeArgFunction {
    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any {
        val composer = c as Composer
        // Back returns to step 1 and Next goes to step 3.
        buttons(composer, Step(step, 1), ComposableSingletons.squadsBackLabel, Step(step, 3), ComposableSingletons.nextSideBetLabel, accent)
        val save = LaunchSaveAction(scope, saving as StateHolder<*>, database, onResult, name as StateHolder<*>, date as StateHolder<*>, location as StateHolder<*>, type as StateHolder<*>,
            distances as StateHolder<*>, squads as StateHolder<*>)
        // The button is enabled only while saving is false, as read at this composition.
        Controls.button(save, LayoutModifiers.FillMaxWidth, !state<Boolean>(saving).value, null, ButtonStyles.filledColors(accent, composer), null, null, null,
            lambda(1607408881, ScreenSectionLambda(saving as StateValue<*>, 6), composer), composer, 0, 0)
        return Unit
    }
}

/** Step 3's Back and "Create Match": MatchProgressLoader saves the match with its side bet. */
class ListUpdateLambda(
    private val accent: Long, private val scope: CoroutineScope, private val database: AppDatabase, private val onResult: Callback, private val step: IntHolder,
    private val saving: Any?, private val name: Any?, private val date: Any?, private val location: Any?, private val type: Any?, private val distances: Any?,
    private val squads: Any?, private val sideBet: Any?,
) : ThreeArgFunction {
    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any {
        val composer = c as Composer
        val create = object : Lambda0 {
            override fun invoke(): Any {
                // saving is set before the launch, so the button shows as disabled from the next
                // composition on. The same state is passed to MatchProgressLoader.
                state<Boolean>(saving).value = true
                scope.launch {
                    // The loader's id callback forwards the id to onResult and returns Unit.
                    MatchProgressLoader(database, { id: Long -> onResult.invoke(id); Unit }, state(name), state(date), state(location), state(type), state(distances),
                        state(squads), state(sideBet), state(saving)).invoke(this)
                }
                return Unit
            }
        }
        buttons(composer, Step(step, 2), ComposableSingletons.sideBetBackLabel, null, null, accent)
        Controls.button(create, LayoutModifiers.FillMaxWidth, !state<Boolean>(saving).value, null, ButtonStyles.filledColors(accent, composer), null, null, null,
            lambda(-1786490482, ScreenSectionLambda(saving as StateValue<*>, 7), composer), composer, 0, 0)
        return Unit
    }
}

/** LaunchSaveAction's job: MatchProgressLoader saves the match, with no side bet. */
class SaveJob(
    private val database: AppDatabase, private val onResult: Callback, private val name: Any?, private val date: Any?, private val location: Any?, private val type: Any?,
    private val distances: Any?, private val squads: Any?, private val saving: Any?, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh empty set stands for the side bet here. The screen's sideBet state is not
        // passed, so selections made on step 3 play no part in this save.
        MatchProgressLoader(database, { id: Long -> onResult.invoke(id); Unit }, state(name), state(date), state(location), state(type), state(distances), state(squads),
            MutableStateKt.mutableStateOf(emptySet<String>()) as MutableState<Set<String>>, state(saving)).invoke(scope)
    }
}
