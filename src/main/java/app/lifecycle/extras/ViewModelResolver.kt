/*
 * Returns the view model stored under a key, or creates it with the factory and stores it under
 * that key. The key is also written into the creation extras the factory receives.
 */
package app.lifecycle.extras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.scope.ViewModelKeys
import kotlin.reflect.KClass

internal class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
) {

    fun <VM : ViewModel> getViewModel(
        modelClass: KClass<VM>,
        key: String = ViewModelKeys.defaultKey(modelClass),
    ): VM {
        val viewModel: ViewModel? = store[key]

        // isInstance is false for null, so a missing entry, or one of another class, falls through
        // to creation. The new model is then put under the same key.
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                // We know viewModel is VM at this point
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as VM
        }

        // Copying the resolver's extras keeps the shared base unchanged when the key is added.
        val viewModelExtras = MutableCreationExtras(extras)
        viewModelExtras[ViewModelKeys.VIEW_MODEL_KEY] = key
        return createViewModel(factory, modelClass, viewModelExtras).also {
            store.put(key, it)
        }
    }
}
