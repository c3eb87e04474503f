package unnamed

/** The hub client the home screen watches; none unless provided (this device is not a hub client while on the home screen). */
@JvmField
val LocalHubClient = ProvidableCompositionLocal { null }
