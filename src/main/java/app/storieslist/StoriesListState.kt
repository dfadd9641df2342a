package app.storieslist

/**
 * What a stories strip shows: the cached stories list it reads ([cacheId]), whether stories can be
 * marked favourite, and whether this list is the favourites list itself.
 */
data class StoriesListState(
    val cacheId: String,
    val isFavoritesEnabled: Boolean,
    val isFavoriteList: Boolean = false,
)
