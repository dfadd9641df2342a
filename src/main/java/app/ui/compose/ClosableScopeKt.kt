/*
 * Supplies a ViewModel property delegate for a closable, recreatable coroutine scope. The first
 * read builds and caches one from viewModelScope's context and registers it to close when the
 * ViewModel is cleared.
 */
package app.ui.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun ViewModel.closableScope(): ReadOnlyProperty<ViewModel, ClosableScope> {
    return object : ReadOnlyProperty<ViewModel, ClosableScope> {
        private var scope: ClosableScope? = null

        private fun createScope(context: CoroutineContext): ClosableScope {
            // The parentless SupervisorJob replaces viewModelScope's job, so closing this scope
            // leaves viewModelScope running and child failures stay isolated.
            return ClosableScope(context + SupervisorJob()) {
                // Forget the closed scope so the next access builds a new one.
                scope = null
            }
        }

        override fun getValue(
            thisRef: ViewModel,
            property: KProperty<*>,
        ): ClosableScope {
            return scope ?: run {
                createScope(this@closableScope.viewModelScope.coroutineContext).also { newScope ->
                    scope = newScope
                    this@closableScope.addCloseable {
                        newScope.close()
                    }
                }
            }
        }
    }
}
