/*
 * Keeps a scoped component in the activity's ViewModel store and exposes it lazily, so the same
 * instance outlives configuration changes.
 */
package com.ixbevex.toyou.android.ui

import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.toyou.android.ui.base.ToYouActivity

private inline fun <reified C : ScopedComponent> ToYouActivity.components(
    crossinline factory: () -> C
): Lazy<C> =
    viewModels<C> {
        object : ViewModelProvider.Factory {
            /**
             * modelClass is ignored and the factory result is cast. The store calls this only when
             * it holds no instance yet.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return factory() as T
            }
        }
    }
