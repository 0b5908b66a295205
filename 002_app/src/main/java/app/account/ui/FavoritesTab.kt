/*
 * Names the two favorites tabs: Teams and Prospects.
 */
package app.account.ui

enum class FavoritesTab {
    Teams, Prospects
}
