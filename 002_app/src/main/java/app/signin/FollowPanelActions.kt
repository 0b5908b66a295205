package app.signin

/**
 * An action of the follow panel (SignInContent's onAction). The player screen's view model takes them
 * (app/player/DispatchLambda.kt, kind 19); SignIn is for the screen that shows the panel, which opens the login route.
 */
sealed interface SignInMethod

/** The panel's actions that carry no value: close the panel, load it again (retry), report, sign in. */
enum class PanelCommand : SignInMethod { Close, Refresh, Report, SignIn }

/** A team's tile took focus. */
data class TeamFocused(val teamName: String) : SignInMethod

/** Follow or unfollow the team. */
data class TeamFollowToggle(val teamId: String) : SignInMethod

/** Follow or unfollow one player. */
data class PlayerFollowToggle(val playerId: String) : SignInMethod

/** Follow every player of the team. */
data class FollowAllPlayers(val teamId: String) : SignInMethod

/** Unfollow every player of the team. */
data class UnfollowAllPlayers(val teamId: String) : SignInMethod
