/*
 * Adapts a component-building lambda into the factory producer that createViewModelLazy expects,
 * wrapping it in ComponentViewModelFactory on each invoke.
 */
package com.ixbevex.acceptorder.ui

import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coreui.di.ScopedComponent

internal class ComponentFactoryProvider(
    private val factory: () -> ScopedComponent
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        ComponentViewModelFactory(ScopedComponentProvider(factory))
}
