/*
 * Renders the favourite-stories screen. FavouriteStoriesScreen collects the view model's uiState
 * as Compose state and passes the current value to FavouriteStoriesContent. That content draws a
 * Scaffold on the theme background with a stories list bound to the state's cacheId, with
 * favourites enabled and the list marked as the favourites list.
 */
package app.stories.ui

import androidx.compose.material3.Scaffold
import app.storieslist.StoriesListScreen
import app.storieslist.StoriesListState
import app.theme5.AppTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

@Composable
private fun FavouriteStoriesContent(
    uiState: FavouriteStoriesUiState
){
    val backgroundColor = AppTheme.getColorScheme().background

    Scaffold(
        topBar = FavoriteStoriesComposables.getComposableLambda()
        ,
        containerColor = backgroundColor,
    ) { paddingValues ->
        StoriesListScreen(state = StoriesListState(
            cacheId = uiState.cacheId,
            isFavoritesEnabled = true,
            isFavoriteList = true
        ),
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            onEmptyClick = {
            }
        )
    }
}
@Composable
fun FavouriteStoriesScreen(viewModel: FavouriteStoriesViewModel) {
    // collectAsState triggers recomposition whenever uiState emits, so the list follows state
    // changes.
    val uiState = viewModel.uiState.collectAsState().value
    FavouriteStoriesContent(uiState)
}
