/*
 * Wraps the component-building lambda and calls it anew on every invoke, with no caching.
 */
package com.ixbevex.acceptorder.ui

import com.ixbevex.coreui.di.ScopedComponent

internal class ScopedComponentProvider(
    private val factory: () -> ScopedComponent
) : Function0<ScopedComponent> {
    override fun invoke(): ScopedComponent = factory()
}
