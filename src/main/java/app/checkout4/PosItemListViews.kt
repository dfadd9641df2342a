/*
 * Adds one checkout item view per cart entry to a container and removes those views again.
 * populateItems builds each view with the shared localizer and selection flag, stretches it to
 * full width and puts a large gap above it, while clearItems removes only views of that item type
 * and leaves any other children in place.
 */
package app.checkout4

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import app.base2.CheckoutCartItem
import app.cart.component.ResourceIds
import app.ui.DateFormatter
import com.ixbevex.delivery.ui.view.PosItemCheckoutView
import wf.DimenIds

internal fun LinearLayout.populateItems(
    items: List<CheckoutCartItem>,
    selectable: Boolean,
    uiLocalizator: DateFormatter
) {
    // Read once per call, so every item in this call gets the same gap.
    val gapBetweenItems = context.resources.getDimensionPixelSize(ResourceIds.dimenLarge)

    items.forEach { info ->
        val itemView = PosItemCheckoutView(context).apply {
            // Every item view added here gets this same id.
            id = DimenIds.posItemView
            setUiLocalizator(uiLocalizator)
            bindItem(info, selectable)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = gapBetweenItems
            }
        }
        addView(itemView)
    }
}

internal fun LinearLayout.clearItems() {
    // Copied to a list first, so removing views does not change the sequence being walked.
    children
        .toList()
        .filterIsInstance<PosItemCheckoutView>()
        .forEach { removeView(it) }
}
