package unnamed

// The router's screens that later work joins: the match lists of a hub or the cloud (import), the
// create-match wizard, and the sync check of a match. Their content classes are in the tree
// (MatchListContent, ImportStatusContent, GongsSection, ScreenSectionLambda, ...) but not joined yet.

object ServerScreenKt {
    @JvmStatic
    fun ServerScreen(url: String?, onOpen: EffectHandle, onClose: ComposableSlot, onBack: ComposableSlot, banner: String?, composer: Composer, changedFlags: Int, defaults: Int): Unit =
        TODO("the import list (MatchListContent) is not joined yet")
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
