package unnamed

/** The screens the home router (HubScreenContent) shows, one route at a time. */
sealed class HubRoute

/** The home screen: the local matches. */
object MenuRoute : HubRoute()

/** The scoring mode chooser. */
object HostInfoRoute : HubRoute()

/** Joining a hub: hubs found on the network, or a typed address. */
object JoinRoute : HubRoute()

/** The list of a hub's matches, at address. */
class ServerRoute(@JvmField val address: String) : HubRoute()

/** Adding a match: create one or import one. */
object OptionsRoute : HubRoute()

/** The create-match wizard. */
object LinkRoute : HubRoute()

/** The list of the cloud's matches. */
object ModeRoute : HubRoute()

/** Verifying a match's sync against the cloud. */
class MatchRoute(@JvmField val id: Long) : HubRoute()
