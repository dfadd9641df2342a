/*
 * Shows each OrderItem with a quantity title, image, description, options, a step counter and a
 * comment field, and records what the user enters. Counter clicks and text edits write an
 * ItemViewState into the shared itemStates map under the bound item's id, not its adapter
 * position. After every change the delegate tells onUserUpdatedViewState whether any entry exists.
 * getItemStateList hands the collected input to the caller. Because holders are reused, bind must
 * set the holder's id before it restores the views, so that the listeners write to the new item.
 */
package app.model.errors

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding8.ComposerBinding
import app.card.getColor
import app.core.args.StringVariable
import app.core.args.createSpannableFromVariables
import app.orders.model.OrderItem
import app.resources.ColorIds
import app.resources.ResourceIds
import app.ui.DateFormatter
import com.bumptech.glide.Glide
import typeface.TypefaceSpans
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class MissingItemDelegate(
    private val uiLocalizator: DateFormatter,
    private val onUserUpdatedViewState: (Boolean) -> Unit,
    private val generateOptionsListText: (OrderItem) -> CharSequence
) : AdapterDelegate<List<Any>>() {
    // User input per order item, keyed by the item id
    private val itemStates = LinkedHashMap<Int, ItemViewState>()

    /**
     * An entry stays in the map while it has a nonzero count or a non-empty comment. The minus
     * handler and the text watcher remove it once both are cleared.
     */
    data class ItemViewState(
        val count: Int,
        val text: String
    )

    private inner class ItemViewHolder(private val binding: ComposerBinding) : RecyclerView.ViewHolder(binding.root) {
        // Holds the id of the bound OrderItem. It stays at -1 until bind runs, so any input given
        // before binding would be stored under -1.
        private var position = -1

        init {
            binding.commentEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val text = editable?.toString() ?: return
                    val itemState = itemStates[position]
                    // For example, clearing the comment while the count is 0 removes the entry.
                    // Clearing it while the count is 3 keeps the entry as (3, "").
                    if (text.isEmpty() && itemState?.count == 0) {
                        itemStates.remove(position)
                    } else if (text.isNotEmpty() || itemState != null) {
                        itemStates[position] = itemState?.copy(text = text) ?: ItemViewState(0, text)
                    }

                    // Reports even when the map did not change, so the caller hears about every
                    // edit.
                    notifyUserUpdated()
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            binding.missingNormeLix
                .apply {
                    // The counter displays its value through the same integer formatting as the
                    // title quantity.
                    setNumberFormatter { formatCount(it.toInt()) }
                    setPlusClickListener { onPlusClicked(it) }
                    setMinusClickListener { onMinusClicked(it) }
                }

            binding.expandableText.setToggleView(binding.descriptionMoreTextView)
        }

        private fun notifyUserUpdated() {
            // Passes true while at least one item has a count or a comment.
            onUserUpdatedViewState.invoke(itemStates.isNotEmpty())
        }

        private fun formatCount(value: Int): String {
            return uiLocalizator.formatInt(value)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onPlusClicked(v: View) {
            binding.missingNormeLix.apply {
                // Adds one and saves the result. For example, item 7 saved as (2, "x") becomes (3,
                // "x"), and an item with no entry becomes (1, "").
                countValue++
                val itemState = itemStates[position]
                itemStates[position] = itemState?.copy(count = countValue) ?: ItemViewState(countValue, "")

                notifyUserUpdated()
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onMinusClicked(v: View) {
            binding.missingNormeLix.apply {
                // Subtracts one. Going from 1 to 0 with no comment drops the entry, while a
                // comment "late" keeps it as (0, "late").
                countValue--
                val itemState = itemStates[position]

                // Drop the entry once it has neither a count nor a comment
                if (countValue == 0 && itemState?.text.isNullOrEmpty()) {
                    itemStates.remove(position)
                    notifyUserUpdated()
                    return
                }

                itemStates[position] = itemState?.copy(count = countValue) ?: ItemViewState(countValue, "")
                notifyUserUpdated()
            }
        }

        fun bind(item: OrderItem) {
            val context = itemView.context
            // Must come before setText below. That call fires afterTextChanged, which writes under
            // position, so setting the id later would store the new text under the previous item's
            // id.
            position = item.id
            val itemState = itemStates[position]

            // Builds a title of the formatted quantity, a label and the product name.
            binding.titleText.setText(
                SpannableStringBuilder().apply {
                    append(uiLocalizator.formatInt(item.quantity))
                    append(" ")
                    append(context.getString(ResourceIds.quantityOfLabel))
                    append(" ")

                    // Only the product name gets the typeface and color spans
                    val typeface = TypefaceSpans.getMediumTypeface(context)
                    // Both start indices equal the length before the name is appended, so the
                    // color and typeface spans cover the same range: the name only.
                    val boldIndex = length
                    val colorSpan = ForegroundColorSpan(
                        getColor(
                            context,
                            ColorIds.productNameColor
                        )
                    )
                    val coloredIndex = length
                    append(item.product.name)
                    setSpan(
                        colorSpan,
                        coloredIndex,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        typeface,
                        boldIndex,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            )

            // Restores the saved count, or 0 when the item has no entry, and caps the counter at
            // the ordered quantity.
            binding.missingNormeLix.apply {
                countValue = itemState?.count ?: 0
                maxValue = item.quantity
            }

            val imageUrl = item.product.imageUrl
            // The image, description and options each set their visibility on both branches, so a
            // reused holder never keeps an earlier item's state.
            if (imageUrl != null) {
                binding.productImageView.isVisible = true
                Glide.with(context).b().load(imageUrl).d().into(binding.productImageView)
            } else {
                binding.productImageView.isGone = true
            }

            val description = item.product.description
            if (!description.isNullOrBlank()) {
                binding.expandableText.isVisible = true
                binding.expandableText.setText(uiLocalizator.trimSequence(description))
            } else {
                binding.expandableText.isGone = true
            }

            with(binding.productOptionsTextView) {
                if (item.productOptions.isEmpty()) {
                    isGone = true
                } else {
                    isVisible = true
                    text = uiLocalizator.trimSequence(
                        createSpannableFromVariables(
                            context.getString(ResourceIds.productOptionsFormat), context,
                            StringVariable("{productOptions}", generateOptionsListText(item))
                        )
                    )
                }
            }

            // A null state sets empty text, and the watcher then stores nothing. An existing state
            // is written back unchanged.
            binding.commentEditText.setText(itemState?.text)
            // Reports after binding, so the caller reflects the current map even if the watcher
            // made no change.
            notifyUserUpdated()
        }
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return isOrderItem(items, position)
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        // Clips the product image to its view's outline.
        return ItemViewHolder(ComposerBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            productImageView.clipToOutline = true
        })
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        bindOrderItem(items, position, holder, payloads)
    }

    /**
     * itemStates is a LinkedHashMap, so the pairs come back in the order their items first
     * received input.
     */
    fun getItemStateList(): List<Pair<Int, ItemViewState>> = itemStates.toList()

    protected fun isOrderItem(items: List<Any>, position: Int): Boolean {
        return items[position] is OrderItem
    }

    /**
     * Casts the holder and item without checks. It relies on the matching step having accepted
     * only OrderItem entries, and any other holder throws ClassCastException.
     */
    protected fun bindOrderItem(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ItemViewHolder).bind(items[position] as OrderItem)
    }

    private companion object
}
