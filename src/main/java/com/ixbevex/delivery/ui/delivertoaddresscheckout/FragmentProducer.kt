/*
 * Wraps a fragment so callers obtain it by invoking a supplier.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) {

    operator fun invoke() = fragment
}
