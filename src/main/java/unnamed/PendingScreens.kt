package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import kotlinx.serialization.json.JsonObject
import za.co.cydanix.CydaNixApp

// The router's screens beyond the home screen: the match lists of a hub or the cloud (import), the
// create-match wizard, and the sync check of a match. The wizard and the sync check are not joined yet. Their content classes are in the tree
// (GongsSection, ScreenSectionLambda, ...) but not joined yet.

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
        val baseUrl = url ?: SettingsKeys.cloudUrl(app) ?: ""
        val token = app.authManager.getToken()
        val client = remember(composer) { HttpClient(Android) { expectSuccess = false } }
        // The list has one tab here (0); the second tab's list and loading flag stay empty.
        val tab = state(composer, 0)
        val matches = state(composer, emptyList<JsonObject>())
        val otherMatches = state(composer, emptyList<JsonObject>())
        val loading = state(composer, true)
        val otherLoading = state(composer, false)
        val showCompleted = state(composer, false)
        val includeCompleted = state(composer, true)
        val error = state<String?>(composer, null)
        val local = state(composer, emptyMap<Long, Match>())
        val imported = state(composer, emptySet<Long>())
        val importingId = state<Long?>(composer, null)
        val scope = ComposeEffects.rememberCoroutineScope(composer)
        ComposeEffects.LaunchedEffect(MatchesFetcher(client, baseUrl, app.database, loading, token, includeCompleted, error, matches, local), composer, baseUrl)
        ScaffoldKt.Scaffold(null, ComposableLambdaKt.composableLambda(-1729401316, MatchActions(onClose, onBack, 0, 0), composer), null, null, null, 0, HubScreenKt.BackgroundColor,
            0L, null, ComposableLambdaKt.composableLambda(-1729401318, MatchListContent(banner, onOpen, scope, client, baseUrl, app.database, token, tab, HubScreenKt.AccentColor,
                matches, otherMatches, loading, otherLoading, showCompleted, error, local, imported, importingId), composer), composer, 0, 0)
        val updateScope = composer.endRestartGroup()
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
        val distances = remember(composer) { MutableStateKt.mutableStateOf(listOf(Section("", "", "", listOf(SectionGong("", ""))))) } as MutableState<List<Section>>
        val squads = remember(composer) { MutableStateKt.mutableStateOf(listOf(EditableRecord(0, "", 0, listOf(EntryFields("", ""))))) } as MutableState<List<EditableRecord>>
        val sideBet = remember(composer) { MutableStateKt.mutableStateOf(emptySet<String>()) } as MutableState<Set<String>>
        val saving = remember(composer) { MutableStateKt.mutableStateOf(false) } as MutableState<Boolean>
        val scope = ComposeEffects.rememberCoroutineScope(composer)
        val created = object : Callback {
            override fun invoke(p1: Any?): Any? {
                onClose.invoke()
                return onResult.invoke(p1)
            }
        }
        val steps = SyncLambda(HubScreenKt.AccentColor, scope, CydaNixApp.instance.database, created, step, name, date, location, type, distances, squads, sideBet, saving)
        val topBar = ComposableLambdaKt.composableLambda(1884466969, MatchActions(onClose, onBack, 4, 0), composer)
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
    @JvmStatic
    fun MatchScreen(matchId: Long, onClose: ComposableSlot, onBack: ComposableSlot, composer: Composer, changedFlags: Int): Unit =
        TODO("the sync check (DatabaseSyncCoroutine2) is not joined yet")
}
