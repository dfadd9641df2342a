/*
 * Renders order items as rows where the user picks a count, capped at the ordered quantity, and
 * types a comment for each one. Edits go into a map keyed by item id. The delegate owns this map,
 * so it outlives recycled view holders, and bind restores the picker and comment from it. After
 * every edit and bind, the callback learns whether any item has state. getItemViewStates exposes a
 * snapshot of the map.
 */
package com.ixbevex.chat.ui.missingitems.adapter

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.chat.databinding.ItemMissingOrderItemBinding
import com.ixbevex.chat.entity.missingitems.OrderItem
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.StringVariable
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.getSpannableString
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class OrderItemAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val onUserUpdatedViewState: (Boolean) -> Unit,
    private val generateOptionsListText: (orderItem: OrderItem) -> SpannableStringBuilder
) : AdapterDelegate<List<Any>>() {

    /**
     * Holds entries only for items the user has touched. An entry is removed once its count is 0
     * and its comment is empty, so an empty map means there are no edits.
     */
    private val itemViewStates: MutableMap<Int, ItemViewState> = mutableMapOf()

    /**
     * Returns a copy as pairs, so later edits do not change a list already handed out.
     */
    fun getItemViewStates(): List<Pair<Int, ItemViewState>> {
        return itemViewStates.toList()
    }

    /**
     * Claims only OrderItem entries; other entry types in the shared list are left to other
     * delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is OrderItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = ItemMissingOrderItemBinding.inflate(inflater, parent, false)
        // Makes the loaded product image clip to the view's outline.
        binding.productImageView.clipToOutline = true
        return ViewHolder(binding)
    }

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as OrderItem)
    }

    private inner class ViewHolder(
        private val binding: ItemMissingOrderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays -1 until the first bind. The listeners set up in init read it when they fire, so
         * they always act on the item currently bound.
         */
        private var itemId: Int = -1

        init {
            // Added once per holder. It also fires from setText in bind: restoring no state gives
            // empty input and stores nothing, while restoring {2,"a"} rewrites the same state.
            binding.commentEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.let { inputText ->
                        val itemViewState = itemViewStates[itemId]
                        // The state is dropped once both the comment and the count are cleared
                        if (inputText.isEmpty() && itemViewState != null && itemViewState.count == 0) {
                            itemViewStates.remove(itemId)
                        } else if (inputText.isNotEmpty() || itemViewState != null) {
                            val newItemViewState = itemViewState?.copy(text = inputText)
                                ?: ItemViewState(count = 0, text = inputText)
                            itemViewStates[itemId] = newItemViewState
                        }
                        checkViewStateUpdated()
                    }
                }
            })
            binding.numberPicker.numberFormatter = { number -> uiLocalizator.formatNumber(number) }
            binding.numberPicker.setPlusClickListener {
                // The stored count is read back from the picker after the change, so the map holds
                // whatever value the picker keeps.
                binding.numberPicker.countValue = binding.numberPicker.countValue.plus(1)
                val itemViewState = itemViewStates[itemId]
                val newItemViewState = itemViewState?.copy(count = binding.numberPicker.countValue)
                    ?: ItemViewState(count = binding.numberPicker.countValue, text = "")
                itemViewStates[itemId] = newItemViewState
                checkViewStateUpdated()
            }
            binding.numberPicker.setMinusClickListener {
                binding.numberPicker.countValue = binding.numberPicker.countValue.minus(1)
                val itemViewState = itemViewStates[itemId]
                // Going down to 0 with no comment removes the entry instead of storing {0,""}.
                // With a comment, {1,"late"} becomes {0,"late"}.
                if (binding.numberPicker.countValue == 0 &&
                    itemViewState?.text.orEmpty().isEmpty()
                ) {
                    itemViewStates.remove(itemId)
                    checkViewStateUpdated()
                    return@setMinusClickListener
                }
                val newItemViewState = itemViewStates[itemId]?.copy(count = binding.numberPicker.countValue)
                    ?: ItemViewState(count = binding.numberPicker.countValue, text = "")
                itemViewStates[itemId] = newItemViewState
                checkViewStateUpdated()
            }
            binding.productDescriptionView.setToggleView(binding.descriptionMoreTextView)
        }

        /**
         * Reports true if any item in the list has state, not just this row.
         */
        private fun checkViewStateUpdated() {
            onUserUpdatedViewState(itemViewStates.isNotEmpty())
        }

        fun bind(orderItem: OrderItem) = with(binding) {
            val context = root.context
            // Must be set before the setText below, because the text watcher keys the map by this
            // id.
            itemId = orderItem.id
            val itemViewState = itemViewStates[itemId]
            // Title is the formatted quantity, the template text, then the product name in medium
            // font and mine_shaft color.
            productNameTextView.text = SpannableStringBuilder()
                .append(uiLocalizator.formatNumber(orderItem.quantity))
                .append(" ")
                .append(context.getString(R.string.messages_missing_items_dialog_item_title_template))
                .append(" ")
                .inSpans(TypefaceSpan("sans-serif-medium")) {
                    inSpans(ForegroundColorSpan(context.getCompatColor(R.color.mine_shaft))) {
                        append(orderItem.product.name)
                    }
                }
            // With no saved state the count is 0; the picker's maximum is the ordered quantity.
            numberPicker.countValue = itemViewState?.count ?: 0
            numberPicker.maxValue = orderItem.quantity
            // The let returns Glide's non-null target, so the image is hidden only when imageUrl
            // is null.
            if (orderItem.product.imageUrl?.let { imageUrl ->
                productImageView.visibility = View.VISIBLE
                Glide.with(context).asBitmap().load(imageUrl).centerCrop().into(binding.productImageView)
            } == null) {
                productImageView.visibility = View.GONE
            }
            // The let yields Unit when a description exists, so the view is hidden only for a null
            // or blank description.
            if (orderItem.product.description?.takeIf { it.isNotBlank() }?.let { description ->
                productDescriptionView.visibility = View.VISIBLE
                productDescriptionView.text = uiLocalizator.formatStable(description)
            } == null) {
                productDescriptionView.visibility = View.GONE
            }
            if (orderItem.productOptions.isEmpty()) {
                productOptionsTextView.visibility = View.GONE
            } else {
                productOptionsTextView.visibility = View.VISIBLE
                // Passes the generated options text as the value of the {productOptions} variable
                // in the prefix string, then applies formatStable to the result.
                productOptionsTextView.text = uiLocalizator.formatStable(
                    context.getString(R.string.messages_missing_items_dialog_options_list_prefix).getSpannableString(
                        context,
                        StringVariable(
                            PRODUCT_OPTIONS_VARIABLE_NAME,
                            generateOptionsListText(orderItem)
                        )
                    )
                )
            }
            // Runs the text watcher, which keeps the restored comment in the map as traced above.
            commentEditText.setText(itemViewState?.text)
            checkViewStateUpdated()
        }

    }

    /**
     * Either field may be empty on its own: {0,"note"} and {3,""} are both kept, and only {0,""}
     * is never stored.
     */
    data class ItemViewState(
        val count: Int,
        val text: String
    )

    private companion object {
        /**
         * Variable name matched inside the options prefix string.
         */
        const val PRODUCT_OPTIONS_VARIABLE_NAME: String = "{productOptions}"
    }

}
