/** Stand-in for a navigation route value (invented package navigation): the route string. */
package navigation

data class NavRoute(val route: String)
