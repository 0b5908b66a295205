package model

/** A player of the follow panel's list, drawn as an option row; followed is whether the viewer follows them. */
data class Player(
    val id: String,
    val followed: Boolean,
    override val title: String = "",
    override val imageUrl: String? = null,
    override val subtitlePrefix: String = "",
    override val subtitle: String = "",
    override val badgeCount: Int? = null,
    override val isError: Boolean = false,
) : OptionData {
    /** [followed], as the player screen's follow panel reads it (DispatchLambda kind 19). */
    val isFollowed: Boolean get() = followed
}
