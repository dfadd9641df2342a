/*
 * Builds a ViewModel for viewModels by calling the given lambda and casting its result, without a
 * check, to the requested type.
 */
package announcements.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ComponentViewModelFactory(private val provider: () -> ViewModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return provider() as T
    }
}
