package app.deeplink

import app.player.PlayerRouteHandler

/**
 * The content of the graph's "player/{programId}" route (app/player/DispatchLambda.kt, kind 17) in compiled form:
 * the nav controller, the route's handler and the shell's state. MainActivity's NavHost composes the same route.
 */
class PlayerNavDestination(
    @JvmField val navController: E3.B_2,
    @JvmField val handler: PlayerRouteHandler,
    @JvmField val shellState: X.a0_2,
)
