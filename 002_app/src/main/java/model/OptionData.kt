/*
 * Supplies an option row's fields; imageUrl and badgeCount may be null, while the others are
 * non-null.
 */
package model

/** What an option row (app/ui/option/OptionItem.kt) draws: picture, title, optional count badge, subtitle. */
interface OptionData {
    val title: String
    val imageUrl: String?
    val isError: Boolean
    val badgeCount: Int?
    val subtitlePrefix: String
    val subtitle: String
}
