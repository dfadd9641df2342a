/*
 * Supplies the wrapped fragment as the ViewModelStoreOwner for ViewModelStoreProvider.
 */
package com.ixbevex.acceptorder.ui

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
