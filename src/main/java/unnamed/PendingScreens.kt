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
    @JvmStatic
    fun setupScreen(onResult: EffectHandle, onClose: ComposableSlot, onBack: ComposableSlot, composer: Composer, changedFlags: Int): Unit =
        TODO("the create-match wizard is not joined yet")
}

object MatchScreenKt {
    @JvmStatic
    fun MatchScreen(matchId: Long, onClose: ComposableSlot, onBack: ComposableSlot, composer: Composer, changedFlags: Int): Unit =
        TODO("the sync check (DatabaseSyncCoroutine2) is not joined yet")
}
