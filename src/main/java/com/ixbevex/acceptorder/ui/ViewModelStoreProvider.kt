/*
 * Resolves the owner on each invoke and returns its ViewModelStore, where createViewModelLazy
 * keeps the component.
 */
package com.ixbevex.acceptorder.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
