/*
 * Fills the footer row shown after a merchant's items in the cart list. Each created holder
 * attaches both alsalor widgets to the parent MVP delegate. On each bind the holder stores the
 * footer, shows the total, applies the minimum basket rule to the two delivery buttons and
 * initialises both widgets with the merchant id. All holders share merchantObservableValue: each
 * bind reads it for the widgets and then overwrites it with its own merchant.
 */
package com.ixbevex.delivery.ui.cart.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackCartSubscriptionBarShownEvent
import com.ixbevex.analytics.events.trackAlsalorOnCartShownEvent
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.delivery.ShoppingCartFeature
import com.ixbevex.delivery.databinding.ItemMerchantSumBinding
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.ixbevex.alsalor.AlsalorWithSubscriptionWidgetFeature
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.math.BigDecimal
import moxy.MvpDelegate

/**
 * Renders the per-merchant footer: total, minimum basket warning, delivery buttons and alsalor
 * widgets.
 */
class CartMerchantFooterAdapterDelegate(
    private val parentMvpDelegate: MvpDelegate<Any>,
    private val onDeliverMyClickListener: (MerchantFooter) -> Unit,
    private val onDeliverFriendClickListener: (MerchantFooter) -> Unit,
    private val uiLocalizator: UiLocalizator,
    private val component: ShoppingCartFeature.Component,
    private val merchantObservableValue: ObservableValue<Merchant>
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ItemMerchantSumBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // This runs once per created holder, not per bind, so each widget is attached to the
            // parent delegate once for the holder's lifetime.
            alsalorWidget.setParentMvpDelegates(parentMvpDelegate)
            subscriptionAlsalorRecyclerWidget.setParentMvpDelegates(parentMvpDelegate)
        })
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return position < items.size && items[position] is MerchantFooter
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as MerchantFooter)
    }

    inner class ViewHolder(private val binding: ItemMerchantSumBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the last bound footer. The click handlers read it at tap time, so a recycled
         * holder reports the row it currently shows, and taps before the first bind do nothing.
         */
        private var merchant: MerchantFooter? = null

        init {
            binding.deliverToMeTextView.setThrottledClickListener {
                merchant?.let(onDeliverMyClickListener)
            }
            binding.deliverToFriendTextView.setThrottledClickListener {
                merchant?.let(onDeliverFriendClickListener)
            }
        }

        fun bind(merchant: MerchantFooter) {
            this.merchant = merchant

            with(binding) {
                priceTextView.text = uiLocalizator.formatPrice(merchant.totalPrice)

                val minBasketCost = merchant.merchant.minBasketCost

                with(minBasketCost) {
                    // Only a positive minimum counts. With a minimum of 500 and a total of 350,
                    // the message shows and both delivery buttons are disabled. A total of 500, a
                    // null minimum or a zero minimum gives no message and leaves the buttons
                    // enabled.
                    val text = if (this != null && this > BigDecimal.ZERO && merchant.totalPrice < this) {
                        root.resources.getString(
                            R.string.cart_min_basket_cost,
                            uiLocalizator.formatPrice(this)
                        )
                    } else null
                    minBasketCostTextView.text = text
                    minBasketCostTextView.visibility = if (text == null) View.GONE else View.VISIBLE
                    deliverToFriendTextView.isEnabled = text == null
                    deliverToMeTextView.isEnabled = text == null
                }

                with(alsalorWidget) {
                    // The cast of component throws unless it implements
                    // AlsalorWidgetFeature.Dependencies, and the same holds below for the
                    // subscription widget's dependencies.
                    init(
                        merchant.merchant.id,
                        merchantObservableValue.value.filter { it.id == merchant.merchant.id },
                        component as AlsalorWidgetFeature.Dependencies
                    )
                    // Analytics fires only when the reported visibility is true, and it uses the
                    // merchant of this bind.
                    setOnChangeVisibilityListener {
                        if (it) {
                            Analytics.trackAlsalorOnCartShownEvent(merchant.merchant)
                        }
                    }
                }

                with(subscriptionAlsalorRecyclerWidget) {
                    init(
                        merchant.merchant.id,
                        merchantObservableValue.value.filter { it.id == merchant.merchant.id },
                        component as AlsalorWithSubscriptionWidgetFeature.Dependencies
                    )
                    setOnChangeVisibilityListener {
                        if (it) {
                            Analytics.trackCartSubscriptionBarShownEvent()
                        }
                    }
                }
                // This is set after both widgets are initialised, so they see the value left by
                // the previous bind, and the next bound footer sees this merchant.
                merchantObservableValue.set(merchant.merchant)
            }
        }
    }
}
