/*
 * Builds three Compose screens directly against the composer: a list of matches to import, a
 * step-by-step match creation form, and a sync check for one match. Each screen opens a restart
 * group under its own key and keeps its state in remembered MutableState values. It passes that
 * state into lambda objects that either fetch data from a LaunchedEffect or draw the Scaffold's
 * top bar and content. ServerScreen and MatchScreen each remember their own Ktor HttpClient.
 * ServerScreen is the only one that gives its restart scope a block, built from its own arguments.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import kotlinx.serialization.json.JsonObject
import za.co.cydanix.CydaNixApp

// The router's screens beyond the home screen: the match lists of a hub or the cloud (import), the
// create-match wizard, and the sync check of a match.

object ServerScreenKt {
    /**
     * The import list: the matches of a hub (url) or of the cloud (url null: the cloud_url setting), fetched by
     * MatchesFetcher when it opens and shown by MatchListContent. Import or Update brings one onto this device
     * (SyncLaunchAction, ItemUpdateCoroutine); onOpen opens a copy for scoring.
     */
    @JvmStatic
    fun ServerScreen(url: String?, onOpen: EffectHandle, onClose: ComposableSlot, onBack: ComposableSlot, banner: String?, composer: Composer, changedFlags: Int, defaults: Int) {
        composer.startRestartGroup(-1729401315)
        val app = CydaNixApp.instance
        // An explicit url takes priority over the cloud_url setting, which is read only when url
        // is null.
        val baseUrl = url ?: SettingsKeys.cloudUrl(app) ?: ""
        val token = app.authManager.getToken()
        // Remembering the client keeps one instance across recompositions. With expectSuccess off,
        // Ktor returns error statuses as responses instead of throwing.
        val client = remember(composer) { HttpClient(Android) { expectSuccess = false } }
        // The list has one tab here (0); the second tab's list and loading flag stay empty.
        val tab = state(composer, 0)
        val matches = state(composer, emptyList<JsonObject>())
        val otherMatches = state(composer, emptyList<JsonObject>())
        // Loading starts as true before any fetch has run, while the flag for the second tab
        // starts as false.
        val loading = state(composer, true)
        val otherLoading = state(composer, false)
        val showCompleted = state(composer, false)
        // Only the fetcher gets includeCompleted, which starts true; showCompleted starts false
        // and goes only to the list content.
        val includeCompleted = state(composer, true)
        val error = state<String?>(composer, null)
        val local = state(composer, emptyMap<Long, Match>())
        val imported = state(composer, emptySet<Long>())
        val importingId = state<Long?>(composer, null)
        val scope = ComposeEffects.rememberCoroutineScope(composer)
        // Because the effect is keyed on baseUrl, a change of base address starts the fetch again.
        ComposeEffects.LaunchedEffect(MatchesFetcher(client, baseUrl, app.database, loading, token, includeCompleted, error, matches, local), composer, baseUrl)
        ScaffoldKt.Scaffold(null, ComposableLambdaKt.composableLambda(-1729401316, MatchActions(onClose, onBack, 0, 0), composer), null, null, null, 0, HubScreenKt.BackgroundColor,
            0L, null, ComposableLambdaKt.composableLambda(-1729401318, MatchListContent(banner, onOpen, scope, client, baseUrl, app.database, token, tab, HubScreenKt.AccentColor,
                matches, otherMatches, loading, otherLoading, showCompleted, error, local, imported, importingId), composer), composer, 0, 0)
        val updateScope = composer.endRestartGroup()
        // A null scope leaves nothing to restart; otherwise the block reruns ServerScreen from the
        // captured arguments and changedFlags.
        if (updateScope != null) updateScope.block = ActionLambda(url, onOpen, onClose, onBack, banner, changedFlags, defaults)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(composer: Composer, initial: T) = remember(composer) { MutableStateKt.mutableStateOf(initial) } as MutableState<T>
}

object SetupScreenKt {
    /**
     * The create-match wizard: details and scoring type, distances and gongs, squads and shooters, side
     * bet (SyncLambda builds each step's items); the saved match's id goes home and to onResult.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setupScreen(onResult: EffectHandle, onClose: ComposableSlot, onBack: ComposableSlot, composer: Composer, changedFlags: Int) {
        composer.startRestartGroup(1884466968)
        val step = remember(composer) { IntHolder() } as IntHolder
        val name = remember(composer) { MutableStateKt.mutableStateOf("") } as MutableState<String>
        val date = remember(composer) { MutableStateKt.mutableStateOf("") } as MutableState<String>
        val location = remember(composer) { MutableStateKt.mutableStateOf("") } as MutableState<String>
        val type = remember(composer) { MutableStateKt.mutableStateOf("prs") } as MutableState<String>
        // Distances start with one blank section holding one blank gong, and squads with one
        // record holding one blank entry.
        val distances = remember(composer) { MutableStateKt.mutableStateOf(listOf(Section("", "", "", listOf(SectionGong("", ""))))) } as MutableState<List<Section>>
        val squads = remember(composer) { MutableStateKt.mutableStateOf(listOf(EditableRecord(0, "", 0, listOf(EntryFields("", ""))))) } as MutableState<List<EditableRecord>>
        val sideBet = remember(composer) { MutableStateKt.mutableStateOf(emptySet<String>()) } as MutableState<Set<String>>
        val saving = remember(composer) { MutableStateKt.mutableStateOf(false) } as MutableState<Boolean>
        val scope = ComposeEffects.rememberCoroutineScope(composer)
        // onClose runs first. Then the value passed in is forwarded to onResult, and onResult's
        // return value becomes the result.
        val created = object : Callback {
            override fun invoke(p1: Any?): Any? {
                onClose.invoke()
                return onResult.invoke(p1)
            }
        }
        // SyncLambda receives every piece of wizard state along with the created callback, and
        // fills whatever item builder it is invoked with.
        val steps = SyncLambda(HubScreenKt.AccentColor, scope, CydaNixApp.instance.database, created, step, name, date, location, type, distances, squads, sideBet, saving)
        val topBar = ComposableLambdaKt.composableLambda(1884466969, MatchActions(onClose, onBack, 4, 0), composer)
        // Every run of the content builds a new SyncBuilder, so the items always reflect the
        // current state. The Scaffold's padding is applied first, then a 20f inset.
        val content = { padding: Any?, c: Any?, _: Any? ->
            val items = SyncBuilder()
            steps.invoke(items)
            items.show(ComposableLambdaKt.padding(ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, padding as ContentPadding), 20f), c as Composer)
            Unit
        }
        ScaffoldKt.Scaffold(null, topBar, null, null, null, 0, HubScreenKt.BackgroundColor, 0L, null, ComposableLambdaKt.composableLambda(1884466970, content, composer), composer, 0, 0)
        composer.endRestartGroup()
    }
}

object MatchScreenKt {
    /**
     * The sync check of a match: its card, and the rows of each kind this device and the cloud hold of it
     * (DatabaseSyncCoroutine counts them); "Refresh from cloud" runs the cloud sync and counts again.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun MatchScreen(matchId: Long, onClose: ComposableSlot, onBack: ComposableSlot, composer: Composer, changedFlags: Int) {
        composer.startRestartGroup(-1381723058)
        val app = CydaNixApp.instance
        val token = app.authManager.getToken()
        val client = remember(composer) { HttpClient(Android) { expectSuccess = false } }
        // While check is null, no count has arrived yet, and the body shows a spinner.
        val check = remember(composer) { MutableStateKt.mutableStateOf(null) } as MutableState<MatchSyncCheck?>
        val refreshing = remember(composer) { MutableStateKt.mutableStateOf(false) } as MutableState<Boolean>
        val scope = ComposeEffects.rememberCoroutineScope(composer)
        // Because the effect is keyed on matchId, opening a different match counts again.
        ComposeEffects.LaunchedEffect(DatabaseSyncCoroutine(scope, check, app.database, matchId, token, client, null), composer, matchId)
        // The theme is read once here and captured by the content lambdas below.
        val theme = composer.consume(LocalTheme.Local) as ThemeValues
        val topBar = ComposableLambdaKt.composableLambda(-1381723059, MatchActions(onClose, onBack, 5, 0), composer)
        val content = { padding: Any?, c: Any?, _: Any? ->
            val col = c as Composer
            ColumnKt.Column(ComposableLambdaKt.padding(ComposableLambdaKt.padding(LayoutModifiers.FillMaxSize, padding as ContentPadding), 20f),
                Arrangement.spacedBy(12f), Alignment.Start, ComposableLambdaKt.composableLambda(-1381723060, { _: Any?, cc: Any?, _: Any? ->
                    val body = cc as Composer
                    val result = check.value
                    val match = result?.match
                    when {
                        // Each branch gets its own replace group (1, 2, 3), so switching between
                        // spinner, message and details does not mix up their slots.
                        result == null -> group(1, body) { ProgressIndicators.circular(null, HubScreenKt.AccentColor, 0f, 0L, 0, 0f, body, 0, 0) }
                        match == null -> group(2, body) { text("Match not found on this device.", HubScreenKt.MutedTextColor, theme.bodyMedium, body) }
                        else -> group(3, body) {
                            card(-1381723063, ComposeLambda(MatchSummary(match.name, match.date, match.location, match.cloudId), 7), body)
                            // A match with no cloud id shows a separate card instead of the counts
                            // and the refresh button.
                            if (match.cloudId == null) {
                                card(-1381723064, MatchScreenLambda(2), body)
                            } else {
                                for ((kind, label) in SYNC_KINDS) {
                                    // A missing cloud count prints "–", but a missing local map
                                    // prints "null" through the string template. For example,
                                    // local null and cloud 4 gives "null on this device · 4 in the
                                    // cloud".
                                    text("$label: ${result.local?.get(kind)} on this device · ${result.cloud?.get(kind) ?: "–"} in the cloud", ColorsKt.White, theme.bodyMedium, body)
                                }
                                // The whole maps are compared, so a difference in any kind shows
                                // "differ". The verdict appears only after cloud counts exist.
                                if (result.cloud != null) {
                                    text(if (result.cloud == result.local) "Local and cloud counts match." else "Local and cloud counts differ.", HubScreenKt.AccentColor, theme.labelStyle, body)
                                }
                                if (result.error != null) text(result.error, HubScreenKt.ColorError, theme.bodyMedium, body)
                                // The button is disabled while refreshing is true, and
                                // RefreshFromCloud receives that same state.
                                Controls.button(RefreshFromCloud(scope, check, app.database, matchId, token, client, refreshing), null, !refreshing.value, null,
                                    ButtonStyles.filledColors(HubScreenKt.AccentColor, body), null, null, null,
                                    ComposableLambdaKt.composableLambda(-1381723061, MatchScreenLambda(28), body), body, 0, 0)
                            }
                        }
                    }
                    Unit
                }, col), col)
            Unit
        }
        ScaffoldKt.Scaffold(null, topBar, null, null, null, 0, HubScreenKt.BackgroundColor, 0L, null, ComposableLambdaKt.composableLambda(-1381723062, content, composer), composer, 0, 0)
        composer.endRestartGroup()
    }

    /**
     * Because the helper is inline, the body runs in the caller's composition, between
     * startReplaceGroup and its matching end.
     */
    private inline fun group(key: Int, composer: Composer, body: () -> Unit) {
        composer.startReplaceGroup(key)
        body()
        composer.end(false)
    }

    /**
     * Only the value, colour and style change between calls; every other Text argument is fixed
     * here.
     */
    private fun text(value: String, color: Long, style: TextStyle?, composer: Composer) =
        TextKt.Text(value, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)

    /**
     * Cards always fill the width, use 16f rounded corners and CardColor. The key is passed to
     * composableLambda, so each call site supplies a distinct one.
     */
    private fun card(key: Int, content: Any, composer: Composer) =
        CardKt.Card(LayoutModifiers.FillMaxWidth, RoundedCornerShapeKt.RoundedCornerShape(16f), ColorKt.cardColors(HubScreenKt.CardColor, composer), null, null,
            ComposableLambdaKt.composableLambda(key, content, composer), composer, 0, 0)
}
