/*
 * Renders the per-merchant footer row of the cart list. a() and b() forward to length and bind,
 * while c() inflates the row and attaches both widgets to the parent MVP delegate. Each holder
 * keeps the footer it last showed and a state flow of merchant info. The two widgets are handed
 * that flow once, on the holder's first bind; later binds only push new values into it and reset
 * merchant ids. Every bind also sets the total, the loyalty badge, a minimum-order warning that
 * locks both delivery actions, and the reward info block.
 */
package app.noop

import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.MutableStateFlow
import analytics5.AnalyticsManager
import app.analytics.events.CartEvents
import app.zalvalor.AlsalorMerchantInfo
import app.card.setDebouncedClickListener
import app.cart.component.ShoppingCartFactory
import app.databinding.MerchantSumBinding
import app.databinding.AlsalorBinding
import app.resources.ResourceIds
import app.theme.BadgeStyle
import app.theme.SmallLoyaltyBadge
import app.theme5.AppTheme
import app.ui.DateFormatter
import app.ui.StringResolver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import moxy.MvpDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.math.BigDecimal

class CartMerchantFooterAdapterDelegate(
    private val parentMvpDelegate: MvpDelegate<*>,
    private val onDeliverMyClickListener: (MerchantFooter) -> Unit,
    private val onDeliverFriendClickListener: (MerchantFooter) -> Unit,
    private val uiLocalizator: DateFormatter,
    private val component: ShoppingCartFactory.ShoppingCartScreen,
    private val resourceManager: StringResolver
) : AdapterDelegate<List<Any>>() {

    override fun a(items: List<Any>, position: Int): Boolean =
        length(items, position)

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = bind(items, position, holder, payloads)

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = MerchantSumBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            // Both widgets attach their presenters to the parent MVP delegate.
            footerBinding(it).alsalorWidget.setParentMvpDelegates(parentMvpDelegate)
            footerBinding(it).subscriptionWidget.setParentMvpDelegates(parentMvpDelegate)
        }
        return ViewHolder(binding)
    }

    // The footer content is held by the root view's own binding.
    private fun footerBinding(binding: MerchantSumBinding): AlsalorBinding = binding.root.binding

    /**
     * True only when the position is in range and holds a MerchantFooter, so an out-of-range
     * position returns false instead of throwing.
     */
    protected fun length(items: List<Any>, position: Int): Boolean =
        position < items.size && items[position] is MerchantFooter

    /**
     * The casts rely on length having accepted this position and on c() having built the holder;
     * payloads are ignored, so every bind redraws the whole footer.
     */
    protected fun bind(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        with (holder as ViewHolder) {
            bind(items[position] as MerchantFooter)
        }
    }

    inner class ViewHolder(
        private val binding: MerchantSumBinding
    ) : RecyclerView.ViewHolder(binding.root){

        /**
         * Null until the first bind. The click handlers do nothing while it is null, and bind uses
         * null to detect that the widgets are not yet bound.
         */
        private var merchant: MerchantFooter? = null
        /**
         * Both widgets read this flow from their bind calls. It starts null and gets a new value
         * on each bind.
         */
        private val merchantInfoState: MutableStateFlow<AlsalorMerchantInfo?> = MutableStateFlow(null)

        init {
            val footer = footerBinding(binding)
            footer.deliverToMeTextView.setDebouncedClickListener {
                merchant?.let { onDeliverMyClickListener(it) }
            }

            footer.deliverToFriendTextView.setDebouncedClickListener {
                merchant?.let { onDeliverFriendClickListener(it) }
            }
        }

        /**
         * Stores the footer for the click handlers, then publishes an AlsalorMerchantInfo built
         * from its merchant and total, or null when newMerchant is null.
         */
        private fun updateMerchantState(newMerchant: MerchantFooter?) {
            merchant = newMerchant
            // Replace the state atomically, retrying while another writer wins the race.
            do {
                val current = merchantInfoState.value
            } while (!merchantInfoState.compareAndSet(current, newMerchant?.let {
                    AlsalorMerchantInfo(it.merchant, it.totalPrice)
                }))
        }

        /**
         * Only a change to visible is reported; hiding sends nothing.
         */
        private fun trackVisibility(merchant: MerchantFooter, isVisible: Boolean) {
            if (isVisible) {
                CartEvents.alsalorBarShown(AnalyticsManager, merchant.merchant)
            }
        }


        fun bind(merchantSection: MerchantFooter){

            // Widgets are bound with the merchant id of the holder's first footer only. A recycled
            // holder showing another merchant reaches them through setMerchantId and the state
            // flow.
            if (merchant == null) {
                val footer = footerBinding(binding)
                footer.alsalorWidget.bindMerchant(merchantSection.merchant.id, FlowKt.A(merchantInfoState), component)
                footer.subscriptionWidget.bindMerchantInfo(merchantSection.merchant.id, FlowKt.A(merchantInfoState), component)
            }

            // On the first bind this moves the flow from null to this footer's info; later binds
            // replace the value.
            updateMerchantState(merchantSection)
            val footer = footerBinding(binding)
            footer.subtitleView.text = uiLocalizator.formatAmount(merchantSection.totalPrice)

            // The badge is composed only when a view state exists. Otherwise it is hidden, so a
            // recycled row keeps no earlier badge.
            merchantSection.smallLoyaltyBadgeViewState?.let { badgeViewState ->
                footer.loyaltyRewardBadge.apply {
                    isVisible = true
                    setContent {
                        AppTheme {
                            SmallLoyaltyBadge(
                                viewState = badgeViewState,
                                style = BadgeStyle.PLAIN
                            )
                        }
                    }
                }
            } ?: run {
                footer.loyaltyRewardBadge.isVisible = false
            }

            // A warning is built only for a positive minimum above the total. For example, a
            // minimum of 15 with a total of 10 gives the warning. A minimum of 0 or null, or a
            // total of 15, gives null.
            val minimumOrderValue = merchantSection.merchant.minimumOrderValue
            val minimumOrderMessage =
                if (minimumOrderValue?.takeIf { it > BigDecimal.ZERO }
                        ?.let { merchantSection.totalPrice < it } == true)
                    minimumOrderValue.let { footer.root.resources.getString(
                        ResourceIds.minimum_order_warning,
                        uiLocalizator.formatAmount(it)
                    ) }
                else null

            // A null message clears the text and also hides the view.
            footer.footerView.text = minimumOrderMessage
            footer.footerView.isVisible = minimumOrderMessage != null

            with(footer) {
                // Both delivery actions stay disabled while the minimum is not reached.
                deliverToFriendTextView.isEnabled = minimumOrderMessage == null
                deliverToMeTextView.isEnabled = minimumOrderMessage == null

                alsalorWidget.setMerchantId(merchantSection.merchant.id)
                // The listener is replaced on every bind, so events carry the footer of the latest
                // bind.
                alsalorWidget.setOnChangeVisibilityListener { isVisible ->
                    trackVisibility(merchantSection, isVisible = isVisible)
                }
                subscriptionWidget.setMerchantId(merchantSection.merchant.id)
                // The title is set only when reward info exists. When it is absent, old text may
                // remain, but the layout is gone.
                bonusInfoLayout.visibility = if(merchantSection.rewardInfoState == null) View.GONE else View.VISIBLE
                merchantSection.rewardInfoState?.let {
                    titleView.text = resourceManager.getString2(
                        ResourceIds.bonus_info,
                        uiLocalizator.formatBigDecimalPlain(it.requiredAmount),
                        uiLocalizator.formatBigDecimalPlain(it.expectedFundReward)
                    )
                }
            }

        }

    }

}
