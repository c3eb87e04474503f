package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.cydanix.CydaNixApp

// The click and callback lambdas of the home router (HubScreenContent) and the home screen
// (MatchListScreen), each class a merged lambda whose kind picks its body.

@Suppress("UNCHECKED_CAST")
private fun <T> state(value: Any?) = value as MutableState<T>

/** Which password-confirmed action the home screen is asking for, on which match. */
enum class PendingKind { COMPLETE, REOPEN }

/** The complete or reopen action waiting for the password dialog. */
class PendingAction(@JvmField val kind: PendingKind, @JvmField val matchName: String, @JvmField val referenceId: Long?)

/** Actions on one state: routes (back to the home screen by default), the overflow menu, the pending action. */
class StateAction(private val target: Any?, private val kind: Int) : Lambda0 {
    override fun invoke(): Any {
        when (kind) {
            11 -> state<Boolean>(target).value = true
            8 -> state<HubRoute>(target).value = LinkRoute
            9 -> state<HubRoute>(target).value = ModeRoute
            17 -> state<HubRoute>(target).value = HostInfoRoute
            4, 21 -> state<Boolean>(target).value = !state<Boolean>(target).value
            22 -> state<Boolean>(target).value = false
            23, 24 -> state<PendingAction?>(target).value = null
            else -> state<HubRoute>(target).value = MenuRoute
        }
        return Unit
    }
}

/** Kind 18: back on the sign-in screen, which it keeps (there is nothing behind it). */
class SimpleAction(private val kind: Int) : Lambda0 {
    override fun invoke(): Any = Unit
}

/** Kind 1: "Join a hub (offline)" on the sign-in screen: past it, in hub-client mode, to joining a hub. */
class StatesAction(private val pending: Any?, private val activeMode: Any?, private val route: Any?, private val signedIn: Any?, private val kind: Int) : Lambda0 {
    override fun invoke(): Any {
        state<Boolean>(pending).value = true
        state<DeploymentMode?>(activeMode).value = DeploymentMode.HUB_CLIENT
        state<HubRoute>(route).value = JoinRoute
        state<Boolean>(signedIn).value = true
        return Unit
    }
}

/** Kind 0: "Sign out" in the menu. */
class StatePairAction(private val pending: Any?, private val signedIn: Any?, private val kind: Int) : Lambda0 {
    override fun invoke(): Any {
        CydaNixApp.instance.authManager.signOut()
        state<Boolean>(pending).value = false
        state<Boolean>(signedIn).value = false
        return Unit
    }
}

/**
 * Kind 4 opens a match for scoring in its mode; kind 5 takes the mode chosen on the mode chooser
 * and goes on to the next step for it; kind 6 opens a match from the home screen.
 */
class CapturingAction(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val kind: Int) : EffectHandle {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            4 -> {
                val match = arg as Match
                (third as HomeCallbacks).open(HubScreenKt.resolveMode(match), match.id)
            }
            5 -> {
                val mode = arg as DeploymentMode
                state<DeploymentMode?>(second).value = mode
                state<DeploymentMode>(third).value = mode
                state<HubRoute>(fourth).value = when (mode) {
                    DeploymentMode.CLOUD -> ModeRoute
                    DeploymentMode.HUB_CLIENT -> JoinRoute
                    DeploymentMode.STANDALONE, DeploymentMode.HUB -> OptionsRoute
                }
            }
            else -> (first as EffectHandle).invoke(arg)
        }
        return Unit
    }
}

/** Kind 6: "Start scoring" / "Start another match": the mode chooser first, or straight on in the mode in use. */
class CallbackStateAction(private val modeAction: Any?, private val activeMode: Any?, private val route: Any?, private val kind: Int) : Lambda0 {
    override fun invoke(): Any {
        val mode = state<DeploymentMode?>(activeMode).value
        if (mode == null) {
            state<HubRoute>(route).value = HostInfoRoute
        } else {
            (modeAction as EffectHandle).invoke(mode)
        }
        return Unit
    }
}

/** Kind 6: "Verify sync" on a match; kind 8: "Complete" on a match asks for the password. */
class StateCallback(private val target: Any?, private val kind: Int) : EffectHandle {
    override fun invoke(arg: Any?): Any? {
        val match = arg as Match
        when (kind) {
            6 -> state<HubRoute>(target).value = MatchRoute(match.id)
            else -> state<PendingAction?>(target).value = PendingAction(PendingKind.COMPLETE, match.name, match.id)
        }
        return Unit
    }
}

/** Kind 0: connecting to the hub at an address lists its matches. */
class StatePairCallback(private val mode: Any?, private val route: Any?, private val kind: Int) : EffectHandle {
    override fun invoke(arg: Any?): Any? {
        state<DeploymentMode>(mode).value = DeploymentMode.HUB_CLIENT
        state<HubRoute>(route).value = ServerRoute(arg as String)
        return Unit
    }
}

/** A match picked, imported or created on the other screens opens for scoring: from a hub (2) or in the chosen mode (0, 1). */
class ActivityStateCallback(private val callbacks: Any?, private val target: Any?, private val kind: Int) : EffectHandle {
    override fun invoke(arg: Any?): Any? {
        val mode = if (kind == 2) DeploymentMode.HUB_CLIENT else state<DeploymentMode>(target).value
        (callbacks as HomeCallbacks).open(mode, arg as Long?)
        return Unit
    }
}

/** The active match's card: open it (1), verify its sync (2), ask to complete it (3). */
class MatchCallback(private val callback: Any?, private val activeMatch: Any?, private val kind: Int) : Lambda0 {
    override fun invoke(): Any {
        state<Match?>(activeMatch).value?.let { (callback as EffectHandle).invoke(it) }
        return Unit
    }
}

/** A recent or completed match's row: open it (0, 3), ask to complete it (1), verify its sync (2, 4). */
class MatchItemAction(private val callback: Any?, private val match: Match, private val kind: Int) : Lambda0 {
    override fun invoke(): Any {
        (callback as EffectHandle).invoke(match)
        return Unit
    }
}

/** A row's match chosen for removal (0, 2), or for reopening with the password (1). */
class MatchStateAction(private val match: Match, private val target: Any?, private val kind: Int) : Lambda0 {
    override fun invoke(): Any {
        when (kind) {
            1 -> state<PendingAction?>(target).value = PendingAction(PendingKind.REOPEN, match.name, match.id)
            else -> state<Match?>(target).value = match
        }
        return Unit
    }
}

/** Kind 2: remove the active match; 3: dismiss the purge dialog; 1: dismiss the remove dialog (not while working). */
class TwoStateAction(private val first: Any?, private val second: Any?, private val kind: Int) : Lambda0 {
    override fun invoke(): Any {
        when (kind) {
            2 -> state<Match?>(second).value = state<Match?>(first).value
            3 -> if (!state<Boolean>(first).value) state<Boolean>(second).value = false
            else -> if (!state<Boolean>(first).value) state<Match?>(second).value = null
        }
        return Unit
    }
}

/** An overflow menu item: closes the menu, then runs the item's action (7 "Change mode", 8 "Sign out"). */
class MenuActionLambda(private val action: Any?, private val menuState: Any?, private val kind: Int) : Lambda0 {
    override fun invoke(): Any {
        state<Boolean>(menuState).value = false
        (action as kotlin.jvm.functions.Function0<*>).invoke()
        return Unit
    }
}

/** Kind 4: "Purge local data" closes the menu and opens the purge dialog. */
class MenuDismissLambda(private val menuState: Any?, private val dialogState: Any?, private val kind: Int) : Lambda0 {
    override fun invoke(): Any {
        state<Boolean>(menuState).value = false
        state<Boolean>(dialogState).value = true
        return Unit
    }
}

/** The active match card's "⋮": open (26) and close (27) its sheet. */
class StateToggleAction(private val toggle: Any?, private val kind: Int) : Lambda0 {
    override fun invoke(): Any {
        state<Boolean>(toggle).value = kind == 26
        return Unit
    }
}

/** Reads both home lists from the database and shows them: active matches (the first is the active card), completed ones. */
internal suspend fun reloadMatchLists(recent: Any?, completed: Any?, active: Any?, loading: Any?) = withContext(Dispatchers.IO) {
    BackgroundSyncJob(null, null, null, state(recent), state(completed), state(active), loading?.let { state(it) }).loadAndMerge()
}

/** Kind 1: the home screen's first load of the local match lists (BackgroundSyncJob's loadAndMerge, off the main thread). */
class MatchSyncLambda(
    private val scope: Any?, private val recent: Any?, private val completed: Any?, private val active: Any?, private val loading: Any?,
    continuation: Any?, private val kind: Int,
) : EffectBlock {
    private val body: suspend (CoroutineScope) -> Unit = { reloadMatchLists(recent, completed, active, loading) }

    /** Runs as the effect's suspend block (scope, continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}

/** Shows the loaded lists: the active matches (the first is the active card), the completed ones; loading ends. */
class ListMergeTask(
    private val entries: List<Match>, private val details: List<Match>, private val recent: MutableState<Any?>, private val completed: MutableState<Any?>,
    private val loading: MutableState<Any?>?, private val active: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        recent.value = entries
        completed.value = details
        active.value = entries.firstOrNull()
        loading?.value = false
    }
}

/** After Complete or Reopen (MatchProgressLoader mode 0): shows the reloaded lists, closes the dialog, ends busy. */
class MatchListUpdate(
    private val recentMatches: List<Match>, private val summaries: List<Match>, private val latestMatch: Match?, private val recent: Any?,
    private val completed: Any?, private val active: Any?, private val pending: Any?, private val busy: Any?, continuation: Any?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        state<Any?>(recent).value = recentMatches
        state<Any?>(completed).value = summaries
        state<Any?>(active).value = latestMatch
        state<Any?>(pending).value = null
        state<Any?>(busy).value = false
    }
}

/**
 * The password check of the password dialog: the cloud when online, else this device's verifier. The dialog holds the
 * local match id; the cloud knows the match by its cloud id (none for a match made on this device).
 */
class ServerRequestTask(private val online: Boolean, private val password: String, private val matchId: Long?) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(p1: CoroutineScope): Any =
        VerifyPasswordCoroutine(online, password, matchId?.let { CydaNixApp.instance.database.getMatchDao().findById(it)?.cloudId }).verify()
}

/** "Delete" in the remove dialog: deletes the match from this device and shows the lists again. */
class RemoveMatchTask(
    private val match: Match, private val scope: Any?, private val removing: Any?, private val recent: Any?, private val completed: Any?,
    private val active: Any?, private val matchToRemove: Any?, private val kind: Int,
) : Lambda0 {
    override fun invoke(): Any {
        if (state<Boolean>(removing).value) return Unit
        state<Boolean>(removing).value = true
        (scope as CoroutineScope).launch {
            try {
                withContext(Dispatchers.IO) { CydaNixApp.instance.database.getMatchDao().deleteById(match.id) }
                reloadMatchLists(recent, completed, active, null)
            } finally {
                state<Boolean>(removing).value = false
                state<Match?>(matchToRemove).value = null
            }
        }
        return Unit
    }
}
