/*
 * Renders the hub screens' cards, rows, menus, dialog buttons and connectivity effect. Each class
 * captures the values and state holders its piece needs and draws or acts when invoked. Shared
 * state arrives as untyped holders that are cast to MutableState on use: busy flags, menu
 * expansion, password text and error, dialog visibility, online status and the match lists.
 * Actions wrapped around a supplied slot first close their menu or sheet, then run the slot. The
 * purge and the reload after reconnecting run in coroutines on the given scope, and the purge's
 * database loop runs on Dispatchers.IO.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.cydanix.CydaNixApp

// The composable slot lambdas of the hub screens' cards, rows, bars and dialogs that the first
// commit names but does not hold, each a merged lambda class taking (composer, changed) or
// (receiver, composer, changed).

private fun theme(composer: Composer) = composer.consume(LocalTheme.Local) as ThemeValues

/**
 * Draws one text with only its value, colour and style set. Every other argument is a fixed zero,
 * null or constant, and a null style is passed on as is.
 */
private fun text(value: String, color: Long, style: TextStyle?, composer: Composer) =
    TextKt.Text(value, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)

/**
 * Every call site below passes its own constant key. In item, the label and icon numbers double as
 * keys.
 */
private fun lambda(key: Int, body: Any, composer: Composer) = ComposableLambdaKt.composableLambda(key, body, composer)

/** A recent or completed match's row: its title, date and place, mode and type, and a menu of its actions. */
class HubSectionContent(
    private val hasActions: Boolean, private val active: Boolean, private val mode: DeploymentMode, private val match: Match,
    private val expandedState: Any?, private val onClick: ComposableSlot?, private val tertiaryAction: ComposableSlot?,
    private val primaryAction: ComposableSlot?, private val secondaryAction: ComposableSlot?, private val menuAction: ComposableSlot?,
) : ThreeArgFunction {
    // Lays out a full-width row padded by 16. The text column takes the remaining width, and the
    // menu button and dropdown follow only when hasActions is true.
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any {
        val composer = c as Composer
        // The holder must be a Boolean state. The button, the dropdown and each menu entry read or
        // write this same holder.
        @Suppress("UNCHECKED_CAST") val expanded = expandedState as MutableState<Boolean>
        RowKt.Row(ComposableLambdaKt.padding(LayoutModifiers.FillMaxWidth, 16f), Arrangements.Start, Alignment.CenterVertically, lambda(-1520631153, { _: Any?, rc: Any?, _: Any? ->
            val rowComposer = rc as Composer
            ColumnKt.Column(Weights.fill(), Arrangements.Top, Alignment.Start, lambda(-1520631154, { _: Any?, cc: Any?, _: Any? ->
                val col = cc as Composer
                text(match.name, ColorsKt.White, TextStyle.copy(theme(col).primaryStyle, 0L, 0L, FontWeights.SemiBold, null, 0L, 0L, null, 0), col)
                val subtitle = listOfNotNull(match.date, match.location).joinToString(" · ")
                if (subtitle.isNotEmpty()) text(subtitle, HubScreenKt.MutedTextColor, theme(col).bodyMedium, col)
                SpacerKt.Spacer(col, LayoutModifiers.height(EmptyModifier.INSTANCE, 6f))
                // Inner row spaced by 6 that holds the mode label and the label for the match's
                // scoring type.
                RowKt.Row(EmptyModifier.INSTANCE, Arrangement.spacedBy(6f), Alignment.CenterVertically, lambda(-1520631155, { _: Any?, bc: Any?, _: Any? ->
                    HubScreenKt.ModeLabel(mode, bc as Composer, 0)
                    HubScreenKt.RelayLabel(match.scoringType, bc, 0)
                    Unit
                }, col), col)
                Unit
            }, rowComposer), rowComposer)
            // Both branches open a replace group with its own key and close it. The group pairing
            // is therefore the same whichever way hasActions goes.
            if (hasActions) {
                rowComposer.startReplaceGroup(-1520631156)
                // Tapping the 32-size icon button writes true into the expansion state, which
                // opens the dropdown below.
                Controls.iconButton(StateToggle(expanded, true), LayoutModifiers.size(EmptyModifier.INSTANCE, 32f), true, null, null, ComposableSingletons.cardMenuIcon, rowComposer, 0, 0)
                // The dropdown is shown while expanded.value is true. Dismissing it writes false
                // through a second StateToggle.
                Menus.dropdownMenu(expanded.value, StateToggle(expanded, false), null, 0L, null, null, null, 0L, 0f, lambda(-1520631157, { _: Any?, mc: Any?, _: Any? ->
                    val menu = mc as Composer
                    // Entries appear in this fixed order, and any null action is skipped. A card
                    // with only primaryAction set gets a one-entry menu.
                    item(primaryAction, 26, 14, menu)
                    item(secondaryAction, 20, 27, menu)
                    item(tertiaryAction, 24, 25, menu)
                    item(menuAction, 28, 29, menu)
                    Unit
                }, rowComposer), rowComposer, 0)
                rowComposer.end(false)
            } else {
                rowComposer.startReplaceGroup(-1520631158)
                rowComposer.end(false)
            }
            Unit
        }, composer), composer)
        return Unit
    }

    // Each entry is wrapped in a replace group keyed by its label number. The label and icon are
    // drawn by ActionIconContent with those same numbers, and a tap runs MenuThen.
    private fun item(action: ComposableSlot?, label: Int, icon: Int, composer: Composer) {
        if (action == null) return
        composer.startReplaceGroup(label)
        Menus.menuItem(lambda(label, ActionIconContent(label), composer), MenuThen(expandedState, action), null, lambda(icon, ActionIconContent(icon), composer), true, null, null, composer, 0)
        composer.end(false)
    }

    // Writes a fixed value when invoked. This file creates one instance with true to open the menu
    // and one with false to close it.
    private class StateToggle(private val state: MutableState<Boolean>, private val value: Boolean) : Lambda0 {
        override fun invoke(): Any {
            state.value = value
            return Unit
        }
    }

    // The dropdown is collapsed before the action runs. The menu is therefore already closed even
    // if the action throws or changes what is shown.
    private class MenuThen(private val expandedState: Any?, private val action: ComposableSlot) : Lambda0 {
        override fun invoke(): Any {
            @Suppress("UNCHECKED_CAST")
            (expandedState as MutableState<Boolean>).value = false
            action.invoke()
            return Unit
        }
    }
}

/** The active match card's sheet (kind 2): "Remove from this device". */
class DetailsSheetBody(private val kind: Int, private val action: Any?, private val toggle: Any?) : ThreeArgFunction {
    /**
     * Draws a single menu item only when action is non-null, so a null action leaves the sheet
     * body empty. The kind value is not read here.
     */
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any {
        val composer = c as Composer
        if (action != null) {
            // The label and icon come from OperationDispatcher with codes 1 and 2. A tap closes
            // the sheet through the toggle, then runs the action.
            Menus.menuItem(lambda(-907617315, OperationDispatcher(1, 0), composer), StateToggleThen(toggle, action as ComposableSlot), null,
                lambda(-907617316, OperationDispatcher(2, 0), composer), true, null, null, composer, 0)
        }
        return Unit
    }

    /**
     * Same order as MenuThen: the toggle is cast to a Boolean state and set false before the
     * action is invoked.
     */
    private class StateToggleThen(private val toggle: Any?, private val action: ComposableSlot) : Lambda0 {
        override fun invoke(): Any {
            @Suppress("UNCHECKED_CAST")
            (toggle as MutableState<Boolean>).value = false
            action.invoke()
            return Unit
        }
    }
}

/** A card of the add-a-match screen: its icon in the accent colour, title and subtitle. */
class InfoCardContent(private val subtitle: String, private val accent: Long, private val title: String, private val icon: ImageVector) : ThreeArgFunction {
    /**
     * Draws a row padded by 20: a 32-size icon tinted in the accent colour, a 16 gap, then a
     * column that fills the rest with the title in white and the subtitle in the muted colour.
     */
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any {
        val composer = c as Composer
        RowKt.Row(ComposableLambdaKt.padding(LayoutModifiers.FillMaxWidth, 20f), Arrangements.Start, Alignment.CenterVertically, lambda(1666370178, { _: Any?, rc: Any?, _: Any? ->
            val row = rc as Composer
            IconPainter.Icon(icon, null, LayoutModifiers.size(EmptyModifier.INSTANCE, 32f), accent, row, 0, 0)
            SpacerKt.Spacer(row, LayoutModifiers.width(EmptyModifier.INSTANCE, 16f))
            ColumnKt.Column(Weights.fill(), Arrangements.Top, Alignment.Start, lambda(1666370179, { _: Any?, cc: Any?, _: Any? ->
                text(title, ColorsKt.White, theme(cc as Composer).primaryStyle, cc)
                text(subtitle, HubScreenKt.MutedTextColor, theme(cc).bodyMedium, cc)
                Unit
            }, row), row)
            Unit
        }, composer), composer)
        return Unit
    }
}

/** A mode's card on the mode chooser: icon, title and tag ("Current"/"Recommended"), what it is, and the hub's WiFi. */
class StatusCardContent(
    private val accent: Long, private val icon: ImageVector, private val subtitle: String, private val badge: String?,
    private val title: String, private val selected: Boolean, private val footer: String?,
) : ThreeArgFunction {
    /**
     * Same layout as InfoCardContent but tighter, with padding 16, a 28-size icon and a 14 gap.
     * Extra accent-coloured lines follow the subtitle.
     */
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any {
        val composer = c as Composer
        RowKt.Row(ComposableLambdaKt.padding(LayoutModifiers.FillMaxWidth, 16f), Arrangements.Start, Alignment.CenterVertically, lambda(603026878, { _: Any?, rc: Any?, _: Any? ->
            val row = rc as Composer
            IconPainter.Icon(icon, null, LayoutModifiers.size(EmptyModifier.INSTANCE, 28f), accent, row, 0, 0)
            SpacerKt.Spacer(row, LayoutModifiers.width(EmptyModifier.INSTANCE, 14f))
            ColumnKt.Column(Weights.fill(), Arrangements.Top, Alignment.Start, lambda(603026879, { _: Any?, cc: Any?, _: Any? ->
                val col = cc as Composer
                // A selected card's title takes the accent colour, and an unselected card's title
                // is white.
                text(title, if (selected) accent else ColorsKt.White, theme(col).primaryStyle, col)
                text(subtitle, HubScreenKt.MutedTextColor, theme(col).bodyMedium, col)
                // Badge first, then footer, each drawn only when non-null. A card with badge
                // "Current" and no footer gets exactly one accent line.
                for (line in listOfNotNull(badge, footer)) text(line, accent, theme(col).labelStyle, col)
                Unit
            }, row), row)
            Unit
        }, composer), composer)
        return Unit
    }
}

/** The add-a-match screen (kind 0): create a match here, or import one. */
class ActionRowContent(private val kind: Int, private val firstAction: ComposableSlot, private val secondAction: ComposableSlot) : ThreeArgFunction {
    /**
     * The first argument is the content padding supplied by the caller. It is cast to
     * ContentPadding and applied inside the full-size modifier, before the extra inset of 24.
     */
    override fun invoke(padding: Any?, c: Any?, changed: Any?): Any {
        val composer = c as Composer
        ColumnKt.Column(ComposableLambdaKt.padding(ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, padding as ContentPadding), 24f), Arrangement.spacedBy(16f), Alignment.Start,
            lambda(-1956223690, { _: Any?, cc: Any?, _: Any? ->
                HubScreenKt.InfoCard(Icons.add(), "Create Match", "Set up a new match on this device", HubScreenKt.AccentColor, firstAction, cc as Composer, 0)
                // The import card uses a fixed colour literal instead of AccentColor. firstAction
                // drives the create card and secondAction drives this one.
                HubScreenKt.InfoCard(Icons.cloudSync(), "Import Match", "Take a match from the cloud", ColorKt.color(0xFF3B82F6), secondAction, cc, 0)
                Unit
            }, composer), composer)
        return Unit
    }
}

/** A top bar's actions (kind 0): the home button, when the screen has one. */
class AppBarActions(private val kind: Int, private val action: ComposableSlot?) : ThreeArgFunction {
    /**
     * With a null action nothing is drawn, so the bar stays empty. Otherwise the icon button's
     * icon comes from OperationDispatcher code 15.
     */
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any {
        val composer = c as Composer
        if (action != null) {
            Controls.iconButton(action, null, true, null, null, lambda(1867957178, OperationDispatcher(15, 0), composer), composer, 0, 0)
        }
        return Unit
    }
}

/** The password dialog's Cancel (kind 11): not while the check runs. */
class LabelLambda(private val kind: Int, private val onDismiss: ComposableSlot?, private val busyState: Any?) : ResultSink {
    /**
     * These are set only by the secondary constructor and are read only on the kind 12 path.
     */
    private var lastContact: String? = null
    private var detail: String? = null
    private var changedFlags = 0

    /** Kind 12: the restart of HubScreenKt.LastContactLabel with the arguments and flags it was called with. */
    constructor(lastContact: String?, changedFlags: Int, kind: Int, detail: String?) : this(kind, null, null) {
        this.lastContact = lastContact
        this.detail = detail
        this.changedFlags = changedFlags
    }

    override fun invoke(c: Any?, changed: Any?): Any {
        val composer = c as Composer
        if (kind == 12) {
            // Like the restart classes, this passes the stored flags on with their lowest bit set.
            HubScreenKt.LastContactLabel(lastContact, detail, composer, changedFlags or 1)
            return Unit
        }
        // Busy is read on each run. While it is true the Cancel button is disabled, and its label
        // comes from MatchScreenLambda code 11.
        @Suppress("UNCHECKED_CAST") val busy = (busyState as MutableState<Boolean>).value
        Controls.textButton(onDismiss, null, !busy, null, null, null, null, null, lambda(-1012441017, MatchScreenLambda(11), composer), composer, 0, 0)
        return Unit
    }
}

/** The remove dialog's confirm button (kind 1), in the danger colour. */
class MatchDetailRecomposeLambda(private val onConfirm: ComposableSlot, private val color: Long, private val label: String, private val kind: Int) : ResultSink {
    /**
     * The button is always enabled. Its label is drawn in the given colour with no style, and kind
     * is not read.
     */
    override fun invoke(c: Any?, changed: Any?): Any {
        val composer = c as Composer
        Controls.textButton(onConfirm, null, true, null, null, null, null, null, lambda(1270022538, { tc: Any?, _: Any? ->
            text(label, color, null, tc as Composer)
            Unit
        }, composer), composer, 0, 0)
        return Unit
    }
}

/** The password dialog's dismiss (kind 6): not while the check runs. */
class AccountCardState(private val onDismiss: ComposableSlot, private val busyState: Any?, private val kind: Int) : Lambda0 {
    /**
     * Dismiss requests are ignored while the busy flag is true, so onDismiss runs only when no
     * check is in progress.
     */
    override fun invoke(): Any {
        @Suppress("UNCHECKED_CAST")
        if (!(busyState as MutableState<Boolean>).value) onDismiss.invoke()
        return Unit
    }
}

/** The password dialog's confirm button: checks the password, then runs the action. */
class AccountCardContent(
    private val signedIn: Boolean, private val scope: CoroutineScope, private val matchId: Long?, private val context: Context,
    private val onCompleted: ComposableSlot, private val confirmColor: Long, private val busyState: Any?, private val passwordState: Any?,
    private val errorState: Any?, private val confirmLabel: String,
) : ResultSink {
    /**
     * The busy value is read once per run and captured by the content lambda. While busy, the
     * button is disabled and shows an 18-size white progress indicator with stroke 2 instead of
     * the label.
     */
    override fun invoke(c: Any?, changed: Any?): Any {
        val composer = c as Composer
        @Suppress("UNCHECKED_CAST") val busy = (busyState as MutableState<Boolean>).value
        Controls.button(Submit(), null, !busy, null, ButtonStyles.filledColors(confirmColor, composer), null, null, null, lambda(1878657095, { bc: Any?, _: Any? ->
            if (busy) {
                ProgressIndicators.circular(LayoutModifiers.size(EmptyModifier.INSTANCE, 18f), ColorsKt.White, 2f, 0L, 0, 0f, bc as Composer, 0, 0)
            } else {
                text(confirmLabel, ColorsKt.White, null, bc as Composer)
            }
            Unit
        }, composer), composer, 0, 0)
        return Unit
    }

    /**
     * An inner class, so that it can reach the outer instance's captured states, scope, context
     * and callback when tapped. It passes matchId through even when it is null.
     */
    private inner class Submit : Lambda0 {
        override fun invoke(): Any {
            HubScreenKt.submitPassword(signedIn, scope, busyState as MutableState<*>, passwordState as MutableState<*>, errorState as MutableState<*>, matchId, context, onCompleted)
            return Unit
        }
    }
}

/** The password dialog's text: what confirming does, who is signed in, the password field and its error. */
class AccountCardFooter(
    private val prompt: String, private val account: String, private val signedIn: Boolean, private val scope: CoroutineScope,
    private val matchId: Long?, private val context: Context, private val onCompleted: ComposableSlot, private val passwordState: Any?,
    private val busyState: Any?, private val errorState: Any?,
) : ResultSink {
    /**
     * Draws a column spaced by 8: the prompt, the signed-in line, the password field, and the
     * error line when one is set.
     */
    override fun invoke(c: Any?, changed: Any?): Any {
        val composer = c as Composer
        @Suppress("UNCHECKED_CAST") val password = passwordState as MutableState<String>
        @Suppress("UNCHECKED_CAST") val error = errorState as MutableState<String?>
        ColumnKt.Column(LayoutModifiers.FillMaxWidth, Arrangement.spacedBy(8f), Alignment.Start, lambda(1093362764, { _: Any?, cc: Any?, _: Any? ->
            val col = cc as Composer
            text(prompt, HubScreenKt.LightTextColor, theme(col).bodyStyle, col)
            text("Signed in as $account", HubScreenKt.MutedTextColor, theme(col).labelStyle, col)
            ResultKt.outlinedTextField(password.value, SetText(password), LayoutModifiers.FillMaxWidth, true, null, lambda(1093362765, ActionIconContent(21), col), null, null, null,
                error.value != null, PasswordMask, KeyboardOptions(7, 7, 0), null, true, 1, 1, null, null, col, 0, 0, 0)
            error.value?.let { text(it, HubScreenKt.ColorError, theme(col).labelStyle, col) }
            Unit
        }, composer), composer)
        return Unit
    }

    /**
     * Casts each new value to String before storing it, so a non-String value throws here.
     */
    private class SetText(private val state: MutableState<String>) : EffectHandle {
        override fun invoke(value: Any?): Any? {
            state.value = value as String
            return Unit
        }
    }

    /** The field shows dots for what is typed. */
    private object PasswordMask
}

/** "Delete Everything" in the purge dialog: deletes every match on this device (with its scores, squads and shooters). */
class DialogConfirmContent(
    private val scope: CoroutineScope, private val busyState: Any?, private val recent: Any?, private val completed: Any?,
    private val active: Any?, private val dialogOpen: Any?,
) : ResultSink {
    /**
     * The button uses the error colour and is disabled while busy. Its content comes from
     * ScreenSectionLambda, which is given the busy state and code 4.
     */
    override fun invoke(c: Any?, changed: Any?): Any {
        val composer = c as Composer
        @Suppress("UNCHECKED_CAST") val busy = busyState as MutableState<Boolean>
        Controls.button(Purge(busy), null, !busy.value, null, ButtonStyles.filledColors(HubScreenKt.ColorError, composer), null, null, null,
            lambda(41934268, ScreenSectionLambda(busy, 4), composer), composer, 0, 0)
        return Unit
    }

    /**
     * The busy check also guards taps that arrive before recomposition disables the button, so a
     * second purge is not launched. Busy is set before the coroutine starts.
     */
    private inner class Purge(private val busy: MutableState<Boolean>) : Lambda0 {
        override fun invoke(): Any {
            if (busy.value) return Unit
            busy.value = true
            scope.launch {
                try {
                    // The match list is read once, and each match is deleted by id on the IO
                    // dispatcher. An empty list deletes nothing, but the reload and dialog close
                    // below still happen.
                    withContext(Dispatchers.IO) {
                        val dao = CydaNixApp.instance.database.getMatchDao()
                        for (match in dao.getAll()) dao.deleteById(match.id)
                    }
                    // Runs after the withContext block returns, back on the scope's own
                    // dispatcher, so the lists are read again only once all deletes have finished.
                    reloadMatchLists(recent, completed, active, null)
                } finally {
                    // The finally block runs whether the purge succeeds or throws. Either way it
                    // clears busy and closes the dialog.
                    busy.value = false
                    @Suppress("UNCHECKED_CAST")
                    (dialogOpen as MutableState<Boolean>).value = false
                }
            }
            return Unit
        }
    }
}

/** Cancel in the purge dialog (kind 10): not while purging. */
class DialogDismissContent(private val kind: Int, private val dialogOpen: Any?, private val busyState: Any?) : ResultSink {
    /**
     * The button is always enabled. TwoStateAction gets the busy and dialog states with code 3,
     * and the label comes from MatchScreenLambda code 8.
     */
    override fun invoke(c: Any?, changed: Any?): Any {
        val composer = c as Composer
        Controls.textButton(TwoStateAction(busyState, dialogOpen, 3), null, true, null, null, null, null, null, lambda(590474490, MatchScreenLambda(8), composer), composer, 0, 0)
        return Unit
    }
}

/** Complete (0, the action's kind COMPLETE) or reopen (1) the match of the pending action, once its password is checked: handleMatchUpdate. */
class ConfirmActionTask(
    private val action: PendingAction, private val scope: CoroutineScope, private val confirming: Any?, private val recent: Any?,
    private val completed: Any?, private val active: Any?, private val pending: Any?, private val kind: Int,
) : Lambda0 {
    /**
     * An action without a referenceId does nothing. Otherwise the action and every state holder
     * are passed to handleMatchUpdate, and kind is not read.
     */
    override fun invoke(): Any {
        if (action.referenceId == null) return Unit
        HubScreenKt.handleMatchUpdate(scope, confirming as MutableState<*>, recent as MutableState<*>, completed as MutableState<*>, active as MutableState<*>, pending as MutableState<*>, action)
        return Unit
    }
}

/**
 * The home screen's connectivity watch: online follows the network; the local lists are read again
 * when it comes back (a hub or the cloud sync may have brought new matches).
 */
class AccountSignInLambda(
    private val hubClient: HubSyncClient?, private val context: Context, private val onlineState: Any?, private val scope: CoroutineScope,
    private val recent: Any?, private val completed: Any?, private val active: Any?, private val loading: Any?,
) : ValueCallback {
    /**
     * Registers a default-network callback and returns a disposable result that unregisters it. If
     * no ConnectivityManager is available, it returns a result that does nothing on dispose.
     */
    override fun invoke(effectScope: Any?): Any {
        @Suppress("UNCHECKED_CAST") val online = onlineState as MutableState<Boolean>
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return DisposableEffectResult {}
        // Network callbacks arrive off the main thread, so each state write and launch is posted
        // to the main looper.
        val main = Handler(Looper.getMainLooper())
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                main.post {
                    // Online is re-read through isOnline instead of being set directly. The match
                    // lists are reloaded only when a network becomes available, never on loss.
                    online.value = HubScreenKt.isOnline(context)
                    scope.launch { reloadMatchLists(recent, completed, active, null) }
                }
            }

            override fun onLost(network: Network) {
                main.post { online.value = HubScreenKt.isOnline(context) }
            }
        }
        // If a default network already exists, Android calls onAvailable soon after registration.
        // The lists are therefore also reloaded once when the effect starts online.
        manager.registerDefaultNetworkCallback(callback)
        // Disposing the effect unregisters the same callback object, so no callback outlives the
        // effect.
        return DisposableEffectResult { manager.unregisterNetworkCallback(callback) }
    }
}
