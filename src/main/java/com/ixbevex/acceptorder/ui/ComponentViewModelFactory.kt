/*
 * Returns a freshly built scoped component as whatever ViewModel type is requested, ignoring
 * modelClass and relying on an unchecked cast.
 */
package com.ixbevex.acceptorder.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coreui.di.ScopedComponent

internal class ComponentViewModelFactory(
    private val factory: () -> ScopedComponent
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = factory.invoke() as VM
}
