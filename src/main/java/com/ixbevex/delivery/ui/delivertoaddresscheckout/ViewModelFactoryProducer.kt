/*
 * Builds a ViewModelProvider.Factory from a supplier whose result is cast to ScopedComponent and
 * returned as the requested view model type.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coreui.di.ScopedComponent

class ViewModelFactoryProducer(
    private val factory: () -> Any,
) {

    operator fun invoke(): ViewModelProvider.Factory {
        // The supplier runs lazily, once per create call; a result that is not a ScopedComponent
        // throws ClassCastException there.
        val getScopedComponent: () -> ScopedComponent = { factory() as ScopedComponent }

        // The scoped component itself is handed out as the view model
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                getScopedComponent() as VM
        }
    }
}
