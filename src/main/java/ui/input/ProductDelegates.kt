/*
 * Provides the adapter delegate that shows a ListItem.ProductItem in a custom product widget and
 * routes the widget's callbacks to a FieldInputListener. The parent MvpDelegate is attached once,
 * when the view is inflated, while bindProductContent runs on every bind and chooses between a
 * full bind and a lighter update that only changes whether the product can be deleted.
 */
package ui.input

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding9.CustomProductWidgetBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.customproduct.ListItem
import di2.CheckoutComponent
import moxy.MvpDelegate

object ProductDelegates {
    fun createProductDelegate(
        listeners: FieldInputListener,
        dependencies: CheckoutComponent,
        parentMvpDelegate: MvpDelegate<*>
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<ListItem.ProductItem, ListItem, CustomProductWidgetBinding>(
            viewBinding = { inflater, parent ->
                inflateProduct(parentMvpDelegate, inflater, parent)
            },
            on = { item, _, _ -> item is ListItem.ProductItem },
            block = { bindProduct(dependencies, listeners, this) },
            layoutInflater = ProductInflaterFactory::createInflater
        )

    private fun inflateProduct(
        parentMvpDelegate: MvpDelegate<*>,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CustomProductWidgetBinding {
        // The parent MvpDelegate is set once per inflated view, before any bind reaches the
        // widget.
        return CustomProductWidgetBinding.inflate(inflater, parent, false).also { binding ->
            binding.widget.parentMvpDelegate = parentMvpDelegate
        }
    }

    private fun bindProduct(
        dependencies: CheckoutComponent,
        listeners: FieldInputListener,
        holder: AdapterDelegateViewBindingViewHolder<ListItem.ProductItem, CustomProductWidgetBinding>
    ) {
        holder.bind { payloads ->
            bindProductContent(holder, dependencies, listeners, payloads)
        }
    }

    private fun bindProductContent(
        holder: AdapterDelegateViewBindingViewHolder<ListItem.ProductItem, CustomProductWidgetBinding>,
        dependencies: CheckoutComponent,
        listeners: FieldInputListener,
        payloads: List<Any?>
    ) {
        // A payload list made entirely of Booleans is a partial update: the last value wins and is
        // inverted, so payloads [false, true] give setIsDeletable(false). An empty list or any
        // mixed payload falls through to the full bind.
        if (payloads.isNotEmpty() && payloads.all { it is Boolean }) {
            val binding = holder.binding
            binding.widget.setIsDeletable(!(payloads.last() as Boolean))
        } else {
            val binding = holder.binding
            binding.widget.bindProduct(
                holder.item.customProduct,
                dependencies,
                listeners::onViewReadyListener
            )
            // A single remaining product is not deletable.
            binding.widget.setIsDeletable(!holder.item.isSingleItem)
            binding.widget.onProductEditListener = listeners::onFocusChangedListener
        }
    }
}
