/*
 * Rows a spinner adapter can bind: labeled items that carry selection state, and label-less
 * Virtual entries.
 */
package com.ixbevex.coreui.views

internal sealed class SpinnerItemInternal {
    abstract val isEnabled: Boolean

    data class Data(
        val item: SpinnerView.SpinnerItem,
        val isSelected: Boolean,
        override val isEnabled: Boolean
    ) : SpinnerItemInternal()

    data class Virtual(override val isEnabled: Boolean) : SpinnerItemInternal()
}
