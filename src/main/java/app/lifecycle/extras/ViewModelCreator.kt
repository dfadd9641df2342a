/*
 * Builds a view model with the factory, trying the KClass overload with extras first, then the
 * Class overload with extras, then Class alone. Each fallback runs only when the previous call
 * throws AbstractMethodError.
 */
package app.lifecycle.extras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

internal fun <VM : ViewModel> createViewModel(
    factory: ViewModelProvider.Factory,
    modelClass: KClass<VM>,
    extras: CreationExtras,
): VM = try {
        factory.create(modelClass, extras)
    } catch (e: AbstractMethodError) {
        // Fall back to the Class-based overloads
        try {
            factory.create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            factory.create(modelClass.java)
        }
    }
