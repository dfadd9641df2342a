/*
 * Provides the list adapter delegate that renders ListItem.SpacerItem entries as a
 * GuidedImageBinding view whose root forwards clicks to a callback supplied by the caller.
 * createAddButtonDelegate wires the DSL together: inflateAddButton builds the view, the on
 * predicate selects SpacerItem, and the block runs bindAddButton, which registers
 * bindAddButtonContent to run on every bind. AddButtonInflaterFactory supplies the inflater.
 */
package ui.input

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding9.GuidedImageBinding
import app.card.setDebouncedClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.customproduct.ListItem

object AddButtonDelegates {
    fun createAddButtonDelegate(
        onAddClickListener: () -> Unit
    ): AdapterDelegate<List<ListItem>> =
        adapterDelegateViewBinding<ListItem.SpacerItem, ListItem, GuidedImageBinding>(
            viewBinding = ::inflateAddButton,
            on = { item, _, _ -> item is ListItem.SpacerItem },
            block = { bindAddButton(onAddClickListener, this) },
            layoutInflater = AddButtonInflaterFactory::createInflater
        )

    /**
     * The parent is passed so layout params are resolved against it, but attachToRoot is false
     * because RecyclerView attaches item views itself.
     */
    private fun inflateAddButton(inflater: LayoutInflater, parent: ViewGroup): GuidedImageBinding {
        return GuidedImageBinding.inflate(inflater, parent, false)
    }

    private fun bindAddButton(
        onAddClickListener: () -> Unit,
        holder: AdapterDelegateViewBindingViewHolder<ListItem.SpacerItem, GuidedImageBinding>
    ) {
        holder.bind { payloads -> bindAddButtonContent(holder, onAddClickListener, payloads) }
    }

    private fun bindAddButtonContent(
        holder: AdapterDelegateViewBindingViewHolder<ListItem.SpacerItem, GuidedImageBinding>,
        onAddClickListener: () -> Unit,
        payloads: List<Any?>
    ) {
        val binding = holder.binding
        // Setting the listener on each bind replaces any listener left on a recycled view.
        binding.root.setDebouncedClickListener {
            onAddButtonClicked(onAddClickListener, it)
        }
    }

    private fun onAddButtonClicked(onAddClickListener: () -> Unit, view: View) {
        onAddClickListener.invoke()
    }
}
