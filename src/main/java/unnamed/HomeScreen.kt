package unnamed

/**
 * How the home screens open a match for scoring: MainActivity's four callbacks, one per mode
 * (CLOUD and HUB_CLIENT open scoring; STANDALONE and HUB start the local server first).
 */
class HomeCallbacks(
    private val onOpenCloud: (Long?) -> Unit,
    private val onOpenStandalone: (Long?) -> Unit,
    private val onOpenHubClient: (Long?) -> Unit,
    private val onOpenHubPrimary: (Long?) -> Unit,
) {
    fun open(mode: DeploymentMode, matchId: Long?) = when (mode) {
        DeploymentMode.CLOUD -> onOpenCloud(matchId)
        DeploymentMode.STANDALONE -> onOpenStandalone(matchId)
        DeploymentMode.HUB_CLIENT -> onOpenHubClient(matchId)
        DeploymentMode.HUB -> onOpenHubPrimary(matchId)
    }
}

/** The home screen: the router in HubScreenContent (in the app theme), opening scoring through the four callbacks. */
fun HomeScreen(
    onOpenCloud: (Long?) -> Unit,
    onOpenStandalone: (Long?) -> Unit,
    onOpenHubClient: (Long?) -> Unit,
    onOpenHubPrimary: (Long?) -> Unit,
) {
    val composer = Composition.currentComposer()
    composer.startRestartGroup(-1795419331)
    val callbacks = remember(composer) { HomeCallbacks(onOpenCloud, onOpenStandalone, onOpenHubClient, onOpenHubPrimary) }
    HubScreenContent(callbacks, 0).invoke(composer, 0)
    composer.endRestartGroup()
}
