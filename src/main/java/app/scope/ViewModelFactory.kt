/*
 * Creates any requested ViewModel through its declared no-argument constructor by reflection and
 * ignores the creation extras; a class without such a constructor fails here.
 */
package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = modelClass.java.getDeclaredConstructor().newInstance() as T
}
