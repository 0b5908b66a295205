package app.player

/** What the navigation graph (DispatchLambda kind 17) hands the player route's content (app.deeplink.PlayerNavDestination). */
interface PlayerRouteHandler
