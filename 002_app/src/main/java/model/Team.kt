package model

/** A team of the follow panel, drawn as a tile. */
data class Team(
    val id: String,
    val name: String,
    override val imageUrl: String? = null,
    override val isError: Boolean = false,
    val isFollowed: Boolean = false,
) : ThumbnailData
