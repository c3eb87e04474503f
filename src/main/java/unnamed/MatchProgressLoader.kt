/*
 * Runs one of two database jobs, chosen by the constructor used. Mode 0 writes a status through
 * the app-wide match DAO and reloads the match lists. It then passes them, with the five form
 * states, to MatchListUpdate on Dispatchers.Main. Mode 1 reads the form states, saves them through
 * createMatch, clears savingFlow and reports the returned id. Each lateinit field is set by only
 * one constructor.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import za.co.cydanix.CydaNixApp
import za.co.cydanix.server.db.AppDatabase

// Mode 0 stores the match's new status (completed or active) and reloads the match lists; mode 1 saves the entered match and reports its id.
class MatchProgressLoader : suspend (CoroutineScope) -> Unit {
    /**
     * Only 0 is checked in invoke, so any other value takes the save path.
     */
    private val mode: Int
    private val matchFlow: MutableState<String>
    private val shooterFlow: MutableState<String>
    private val stageFlow: MutableState<String>
    private val tagFlow: MutableState<String>
    private val sortFlow: MutableState<List<Section>>
    /**
     * Reading a lateinit field that the other constructor set throws
     * UninitializedPropertyAccessException, so each mode touches only its own fields.
     */
    private lateinit var match: PendingAction
    private lateinit var matchKey: String
    private lateinit var database: AppDatabase
    private lateinit var onResult: (Long) -> Unit
    private lateinit var itemsFlow: MutableState<List<EditableRecord>>
    private lateinit var resultFlow: MutableState<Set<String>>
    private lateinit var savingFlow: MutableState<Boolean>

    constructor(match: PendingAction, matchKey: String, matchFlow: MutableState<String>, shooterFlow: MutableState<String>, stageFlow: MutableState<String>, tagFlow: MutableState<String>, sortFlow: MutableState<List<Section>>, continuation: Any?) {
        mode = 0
        this.match = match
        this.matchKey = matchKey
        this.matchFlow = matchFlow
        this.shooterFlow = shooterFlow
        this.stageFlow = stageFlow
        this.tagFlow = tagFlow
        this.sortFlow = sortFlow
    }

    constructor(database: AppDatabase, onResult: (Long) -> Unit, matchFlow: MutableState<String>, shooterFlow: MutableState<String>, stageFlow: MutableState<String>, tagFlow: MutableState<String>, sortFlow: MutableState<List<Section>>, itemsFlow: MutableState<List<EditableRecord>>, resultFlow: MutableState<Set<String>>, savingFlow: MutableState<Boolean>) {
        mode = 1
        this.database = database
        this.onResult = onResult
        this.matchFlow = matchFlow
        this.shooterFlow = shooterFlow
        this.stageFlow = stageFlow
        this.tagFlow = tagFlow
        this.sortFlow = sortFlow
        this.itemsFlow = itemsFlow
        this.resultFlow = resultFlow
        this.savingFlow = savingFlow
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            // The DAO comes from CydaNixApp.instance, because this mode never sets the database
            // field.
            val matchRepository = CydaNixApp.instance.database.matchDao()
            // The status is written before the lists are read, so the reload already shows the new
            // status.
            matchRepository.updateStatus(match.referenceId!!, matchKey)
            val matchDao = CydaNixApp.instance.database.matchDao()
            // This is the first five entries of loadMatches, or fewer when fewer exist.
            val recentMatches = matchDao.loadMatches().take(5)
            val summaries = matchDao.loadMatchSummaries()
            // loadMatches is called a second time here, and the result is null when there are no
            // matches.
            val latestMatch = matchDao.loadMatches().firstOrNull()
            // The reloaded lists and the form states go to MatchListUpdate, which runs on
            // Dispatchers.Main.
            withContext(Dispatchers.Main, MatchListUpdate(recentMatches, summaries, latestMatch, matchFlow, shooterFlow, stageFlow, tagFlow, sortFlow, null, 0))
        } else {
            val matchName = matchFlow.value
            // Blank optional fields are stored as null.
            val shooterId = shooterFlow.value.takeIf { !it.isBlank() }
            val stage = stageFlow.value.takeIf { !it.isBlank() }
            // Unlike the shooter and stage, the tag is passed as entered, even when blank.
            val tag = tagFlow.value
            val sort = sortFlow.value
            val items = itemsFlow.value
            val categories = resultFlow.value
            // Saving is cleared once createMatch returns or throws. If it throws, onResult is
            // not called.
            val result = try {
                createMatch(database, matchName, shooterId, stage, tag, sort, items, categories)
            } finally {
                savingFlow.value = false
            }
            // This runs only after a successful save, with the Long returned by createMatch.
            onResult(result)
        }
    }
}
