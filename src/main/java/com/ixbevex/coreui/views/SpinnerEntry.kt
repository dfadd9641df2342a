/*
 * Spinner row model: Data carries a real item and its selection state, while Virtual carries only
 * the enabled flag.
 */
package com.ixbevex.coreui.views

internal sealed class SpinnerEntry {
    abstract val isEnabled: Boolean

    data class Data(
        val item: SpinnerView.SpinnerItem,
        val isSelected: Boolean,
        override val isEnabled: Boolean,
    ) : SpinnerEntry()

    data class Virtual(
        override val isEnabled: Boolean,
    ) : SpinnerEntry()
}
