/*
 * Holds the favourite-stories screen state and actions. The initial state is built from the string
 * "favourites stories", which is the same key later passed to clearCache in onCleared. Back clicks
 * go to the coordinator as a FavoriteStoriesModule.Builder.Implementation action.
 */
package app.stories.ui

import androidx.lifecycle.ViewModel
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import stories.StoriesInteractor

class FavouriteStoriesViewModel(
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val storiesInteractor: StoriesInteractor,
    ) : ViewModel() {
    /**
     * This literal must match the one in onCleared for the right cache to be cleared.
     */
    private val _uiState: MutableStateFlow<FavouriteStoriesUiState> =
        MutableStateFlow(FavouriteStoriesUiState("favourites stories"))
    val uiState = _uiState.asStateFlow()

    fun onBackClick() {
        coordinator.execute(FavoriteStoriesModule.Builder.Implementation())
    }


    override fun onCleared() {
        super.onCleared()
        storiesInteractor.clearCache("favourites stories")
    }
}
