package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import za.co.cydanix.CydaNixApp

// The router's screens beyond the home screen: the match lists of a hub or the cloud (import), the
// create-match wizard, and the sync check of a match. The wizard is not joined yet. Their content classes are in the tree
// (MatchListContent, ImportStatusContent, GongsSection, ScreenSectionLambda, ...) but not joined yet.

object ServerScreenKt {
    /**
     * The matches of a hub (url) or of the cloud (url null), fetched by MatchesFetcher; Import or
     * Update brings one onto this device (ItemUpdateCoroutine); an up-to-date copy opens with onOpen.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ServerScreen(url: String?, onOpen: EffectHandle, onClose: ComposableSlot, onBack: ComposableSlot, banner: String?, composer: Composer, changedFlags: Int, defaults: Int) {
        composer.startRestartGroup(-1729401315)
        val app = CydaNixApp.instance
        val baseUrl = url ?: SettingsKeys.cloudUrl(app) ?: "https://app.matchhost.example"
        val token = app.authManager.getToken()
        val client = remember(composer) { HttpClient(Android) { expectSuccess = false } }
        val loading = remember(composer) { MutableStateKt.mutableStateOf(true) } as MutableState<Boolean>
        val includeCompleted = remember(composer) { MutableStateKt.mutableStateOf(true) } as MutableState<Boolean>
        val showCompleted = remember(composer) { MutableStateKt.mutableStateOf(false) } as MutableState<Boolean>
        val error = remember(composer) { MutableStateKt.mutableStateOf(null) } as MutableState<String?>
        val matches = remember(composer) { MutableStateKt.mutableStateOf(emptyList<JsonObject>()) } as MutableState<List<JsonObject>>
        val local = remember(composer) { MutableStateKt.mutableStateOf(emptyMap<Long, Match>()) } as MutableState<Map<Long, Match>>
        val imported = remember(composer) { MutableStateKt.mutableStateOf(emptySet<Long>()) } as MutableState<Set<Long>>
        val importing = remember(composer) { MutableStateKt.mutableStateOf(null) } as MutableState<Boolean?>
        val scope = ComposeEffects.rememberCoroutineScope(composer)
        val fetch: suspend (CoroutineScope) -> Unit = { MatchesFetcher(client, baseUrl, app.database, loading, token, includeCompleted, error, matches, local).fetch() }
        ComposeEffects.LaunchedEffect(fetch, composer, baseUrl)
        val theme = composer.consume(LocalTheme.Local) as ThemeValues
        val topBar = ComposableLambdaKt.composableLambda(-1729401316, { c: Any?, _: Any? -> HubScreenKt.ActionCard("Import Match", onClose, null, c as Composer, 0, 4); Unit }, composer)
        val content = { padding: Any?, c: Any?, _: Any? ->
            val col = c as Composer
            ColumnKt.Column(ComposableLambdaKt.padding(ComposableLambdaKt.padding(ScrollModifiers.verticalScroll(LayoutModifiers.FillMaxSize, ComposeEffects.rememberScrollState(col)), padding as ContentPadding), 20f),
                Arrangement.spacedBy(8f), Alignment.Start, ComposableLambdaKt.composableLambda(-1729401317, { _: Any?, cc: Any?, _: Any? ->
                    val list = cc as Composer
                    if (banner != null) text(banner, HubScreenKt.MutedTextColor, theme.labelStyle, list)
                    val completed = matches.value.count { it.str("status") == "completed" }
                    val visible = if (showCompleted.value) matches.value else matches.value.filter { it.str("status") != "completed" }
                    if (completed > 0) group(4, list) {
                        text(completed.toString() + " completed match" + (if (completed == 1) "" else "es") + " hidden", HubScreenKt.MutedTextColor, theme.labelStyle, list)
                        Controls.textButton(Toggle(showCompleted), null, true, null, null, null, null, null, label(if (showCompleted.value) "Hide completed" else "Show completed", list), list, 0, 0)
                    }
                    // Each state shows in its own group, so that its nodes never take the place of another's.
                    when {
                        loading.value || importing.value == true -> group(1, list) { ProgressIndicators.circular(null, HubScreenKt.AccentColor, 0f, 0L, 0, 0f, list, 0, 0) }
                        error.value != null -> group(2, list) { text(error.value!!, HubScreenKt.ColorError, theme.bodyMedium, list) }
                        visible.isEmpty() -> group(3, list) { text("No matches available", HubScreenKt.MutedTextColor, theme.bodyMedium, list) }
                    }
                    if (!loading.value) for (remote in visible) {
                        val id = remote.str("id")?.toLongOrNull() ?: continue
                        val copy = local.value.values.firstOrNull { if (url == null) it.cloudId == id else it.hubRemoteMatchId == id }
                        val updatedAt = remote.str("updated_at")
                        val newer = copy != null && updatedAt != null && copy.cloudUpdatedAt != null && updatedAt > copy.cloudUpdatedAt
                        RowKt.Row(LayoutModifiers.FillMaxWidth, Arrangements.Start, Alignment.CenterVertically, ComposableLambdaKt.composableLambda(id.toInt(), { _: Any?, rc: Any?, _: Any? ->
                            val row = rc as Composer
                            ColumnKt.Column(Weights.fill(), Arrangements.Top, Alignment.Start, ComposableLambdaKt.composableLambda(id.toInt() + 1, { _: Any?, ic: Any?, _: Any? ->
                                val info = ic as Composer
                                text(remote.str("name") ?: "Unnamed", ColorsKt.White, theme.primaryStyle, info)
                                text(listOfNotNull(remote.str("date"), remote.str("location"), remote.str("scoring_type"), remote.str("status")).joinToString(" · "), HubScreenKt.MutedTextColor, theme.labelStyle, info)
                                Unit
                            }, row), row)
                            when {
                                id in imported.value -> group(5, row) { text("Imported", HubScreenKt.AccentColor, theme.labelStyle, row) }
                                copy != null && !newer -> group(6, row) { Controls.textButton(Open(onOpen, copy.id), null, true, null, null, null, null, null, label("Up to date", row), row, 0, 0) }
                                else -> group(7, row) { Controls.button(Import(scope, client, baseUrl, id, token, local, imported, error, importing), null, importing.value == null, null,
                                    ButtonStyles.filledColors(HubScreenKt.AccentColor, row), null, null, null, label(if (copy == null) "Import" else "Update", row), row, 0, 0) }
                            }
                            Unit
                        }, list), list)
                    }
                    Unit
                }, col), col)
            Unit
        }
        ScaffoldKt.Scaffold(null, topBar, null, null, null, 0, HubScreenKt.BackgroundColor, 0L, null, ComposableLambdaKt.composableLambda(-1729401318, content, composer), composer, 0, 0)
        composer.endRestartGroup()
    }

    private inline fun group(key: Int, composer: Composer, body: () -> Unit) {
        composer.startReplaceGroup(key)
        body()
        composer.end(false)
    }

    private fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    private fun text(value: String, color: Long, style: TextStyle?, composer: Composer) =
        TextKt.Text(value, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)

    private fun label(value: String, composer: Composer) =
        ComposableLambdaKt.composableLambda(value.hashCode(), { _: Any?, c: Any?, _: Any? -> text(value, ColorsKt.White, null, c as Composer); Unit }, composer)

    private class Toggle(private val state: MutableState<Boolean>) : Lambda0 {
        override fun invoke(): Any {
            state.value = !state.value
            return Unit
        }
    }

    /** An up-to-date copy on this device opens for scoring. */
    private class Open(private val onOpen: EffectHandle, private val id: Long) : Lambda0 {
        override fun invoke(): Any = onOpen.invoke(id) ?: Unit
    }

    /** Import or Update: ItemUpdateCoroutine brings the match onto this device and reloads the local copies. */
    private class Import(
        private val scope: CoroutineScope, private val client: HttpClient, private val baseUrl: String, private val id: Long, private val token: String?,
        private val local: MutableState<Map<Long, Match>>, private val imported: MutableState<Set<Long>>, private val error: MutableState<String?>,
        private val importing: MutableState<Boolean?>,
    ) : Lambda0 {
        override fun invoke(): Any {
            importing.value = true
            scope.launch { ItemUpdateCoroutine(client, baseUrl, id, CydaNixApp.instance.database, token ?: "", {}, local, imported, error, importing).run() }
            return Unit
        }
    }
}

object SetupScreenKt {
    @JvmStatic
    fun setupScreen(onResult: EffectHandle, onClose: ComposableSlot, onBack: ComposableSlot, composer: Composer, changedFlags: Int): Unit =
        TODO("the create-match wizard is not joined yet")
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
        val check = remember(composer) { MutableStateKt.mutableStateOf(null) } as MutableState<MatchSyncCheck?>
        val refreshing = remember(composer) { MutableStateKt.mutableStateOf(false) } as MutableState<Boolean>
        val scope = ComposeEffects.rememberCoroutineScope(composer)
        ComposeEffects.LaunchedEffect(DatabaseSyncCoroutine(scope, check, app.database, matchId, token, client, null), composer, matchId)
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
                        result == null -> group(1, body) { ProgressIndicators.circular(null, HubScreenKt.AccentColor, 0f, 0L, 0, 0f, body, 0, 0) }
                        match == null -> group(2, body) { text("Match not found on this device.", HubScreenKt.MutedTextColor, theme.bodyMedium, body) }
                        else -> group(3, body) {
                            card(-1381723063, ComposeLambda(MatchSummary(match.name, match.date, match.location, match.cloudId), 7), body)
                            if (match.cloudId == null) {
                                card(-1381723064, MatchScreenLambda(2), body)
                            } else {
                                for ((kind, label) in SYNC_KINDS) {
                                    text("$label: ${result.local?.get(kind)} on this device · ${result.cloud?.get(kind) ?: "–"} in the cloud", ColorsKt.White, theme.bodyMedium, body)
                                }
                                if (result.cloud != null) {
                                    text(if (result.cloud == result.local) "Local and cloud counts match." else "Local and cloud counts differ.", HubScreenKt.AccentColor, theme.labelStyle, body)
                                }
                                if (result.error != null) text(result.error, HubScreenKt.ColorError, theme.bodyMedium, body)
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

    private inline fun group(key: Int, composer: Composer, body: () -> Unit) {
        composer.startReplaceGroup(key)
        body()
        composer.end(false)
    }

    private fun text(value: String, color: Long, style: TextStyle?, composer: Composer) =
        TextKt.Text(value, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)

    private fun card(key: Int, content: Any, composer: Composer) =
        CardKt.Card(LayoutModifiers.FillMaxWidth, RoundedCornerShapeKt.RoundedCornerShape(16f), ColorKt.cardColors(HubScreenKt.CardColor, composer), null, null,
            ComposableLambdaKt.composableLambda(key, content, composer), composer, 0, 0)
}
