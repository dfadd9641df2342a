/*
 * Adapts a lambda to AbstractSavedStateViewModelFactory so that a ViewModel can be built with a
 * SavedStateHandle tied to the given owner. No default arguments are passed.
 */
package app.core.args

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class ViewModelFactory(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    private val create: (SavedStateHandle) -> ViewModel
) : AbstractSavedStateViewModelFactory(
    savedStateRegistryOwner,
    null
) {

    /**
     * key and modelClass are ignored; every request returns whatever the lambda builds, cast to T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = create.invoke(handle) as T
}
