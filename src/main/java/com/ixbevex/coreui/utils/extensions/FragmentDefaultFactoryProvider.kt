/*
 * Supplies the default ViewModel factory of a chosen store owner, falling back to the fragment's
 * own factory when the owner offers none. The owner is resolved on every invocation rather than at
 * construction.
 */
package com.ixbevex.coreui.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentDefaultFactoryProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer.invoke()
        return ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory)
            ?: fragment.defaultViewModelProviderFactory
    }
}
