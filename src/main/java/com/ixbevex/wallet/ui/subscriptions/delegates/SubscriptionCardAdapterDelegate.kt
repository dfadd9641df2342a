/*
 * Builds the list item for one subscription card: it inflates and configures the card once per
 * view holder, then fills it on every bind from a SubscriptionDescription. Each bind sets the
 * header, a status label chosen by priority, the monthly cost, the "what's included" rows, the
 * terms text, the merchants block and a payment-retry row, and it re-registers every click
 * callback so taps report the subscription bound now. Helper functions below handle the label
 * choice, the rebuilding of the included rows, the merchants list and the price lookup.
 */
package com.ixbevex.wallet.ui.subscriptions.delegates

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.StringVariable
import com.ixbevex.coreui.utils.extensions.getCompatColorStateList
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.showIfNotBlank
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.wallet.databinding.ItemWalletSubscriptionBinding
import com.ixbevex.wallet.databinding.ItemWalletSubscriptionWhatIncludedBinding
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionDescription
import com.ixbevex.wallet.ui.subscriptions.merchants.SubscriptionsMerchantsAdapter
import com.ixbevex.wallet.ui.subscriptions.merchants.configureForMerchantsList
import com.ixbevex.wallet.ui.utils.wrapBackgroundWithSelectable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import java.time.Instant
import java.util.LinkedList
import java.util.Queue

fun subscriptionAdapterDelegate(
  uiLocalizator: UiLocalizator,
  onOpenMerchantsClickListener: (Subscription) -> Unit,
  onOpenUrlClickListener: (Subscription) -> Unit,
  onSubscriptionProlongateClickListener: (String) -> Unit,
  onReadMoreClickListener: (Boolean, Subscription) -> Unit
): AdapterDelegate<List<SubscriptionDescription>> {
  // The type arguments are the item type matched, the list type of the adapter and the binding;
  // the block after the inflater runs once per view holder, and bind runs for each item shown in
  // it.
  return adapterDelegateViewBinding<SubscriptionDescription, SubscriptionDescription, ItemWalletSubscriptionBinding>(
    {layoutInflater, parent ->
      ItemWalletSubscriptionBinding.inflate(layoutInflater, parent, false).apply {
        // These calls run only at inflation, so they stay in place when the holder is rebound to
        // another subscription.
        walletSubscriptionTerms.setToggleView(walletSubscriptionTermsShowMoreLess)
        walletSubscriptionMerchants.configureForMerchantsList()
        // Without a LinkMovementMethod the clickable span set on this text below would not respond
        // to taps.
        walletSubscriptionTermsAgreement.movementMethod = LinkMovementMethod()
        walletSubscriptionPayment.root.wrapBackgroundWithSelectable()
      }
    }
  ) {
    // Created once per view holder, so the queue lives as long as that holder and is shared by all
    // of its binds.
    val whatsIncludedViewsCache: Queue<ItemWalletSubscriptionWhatIncludedBinding> = LinkedList()
    bind {
      with(binding) {
        val merchantsInfo = item.merchantsInfo
        walletSubscriptionHeaderUnderlay.setBackgroundColor(item.cardColorInt)
        val subscription = item.subscription
        walletSubscriptionName.text = subscription.name
        // This version's subscription carries no description text, so the line stays hidden.
        walletSubscriptionDescription.showIfNotBlank(null)
        walletSubscriptionLabel.bindSubscriptionLabel(subscription, uiLocalizator)
        walletSubscriptionCost.text = context.getString(
          R.string.wallet_subscriptions_per_month,
          uiLocalizator.formatPrice(item.subscription.costPerPeriod)
        )
        // The heading and the container are shown or hidden together, so an empty list leaves no
        // orphan heading.
        subscription.details.whatsIncluded.let {
          if (it.isEmpty()) {
            walletSubscriptionYouWIllAlsoHave.isVisible = false
            walletSubscriptionWhatIncludedContainer.isVisible = false
          } else {
            walletSubscriptionYouWIllAlsoHave.isVisible = true
            walletSubscriptionWhatIncludedContainer.isVisible = true
            walletSubscriptionWhatIncludedContainer.fillWhatsIncluded(it, whatsIncludedViewsCache)
          }
        }
        walletSubscriptionTerms.text = subscription.details.termsOfUse
        // A null merchantsInfo shows only the all-merchants label and hides the count, the list
        // and the show-all button.
        if (merchantsInfo == null) {
          walletSubscriptionAllMerchantsIncluded.isVisible = true
          walletSubscriptionMerchantsCount.isVisible = false
          walletSubscriptionMerchants.isVisible = false
          walletSubscriptionShowAll.isVisible = false
          walletSubscriptionTerms.setOnActionClickListener { readMore ->
            onReadMoreClickListener(readMore, subscription)
          }
        } else {
          walletSubscriptionAllMerchantsIncluded.isVisible = false
          walletSubscriptionMerchantsCount.isVisible = true
          // The count shown is the total count from merchantsInfo, not the size of the list set by
          // setMerchants.
          walletSubscriptionMerchantsCount.text = uiLocalizator.formatNumber(merchantsInfo.merchantsTotalCount)
          walletSubscriptionMerchants.isVisible = true
          setMerchants(this, merchantsInfo)
          walletSubscriptionShowAll.run {
            isVisible = merchantsInfo.showAllButtonVisible
            setThrottledClickListener {
              onOpenMerchantsClickListener(subscription)
            }
          }
          // The read more/less callback is set in both branches, so a recycled card reports the
          // subscription bound now.
          walletSubscriptionTerms.setOnActionClickListener { readMore ->
            onReadMoreClickListener(readMore, subscription)
          }
        }
        // The "{terms_and_conditions}" placeholder in the sentence becomes a colored, clickable
        // span whose tap calls onOpenUrlClickListener with this subscription.
        walletSubscriptionTermsAgreement.text = getString(R.string.wallet_subscribe_terms_and_conditions).getSpannableString(
          context,
          StringVariable(
            "{terms_and_conditions}",
            getString(R.string.wallet_terms_and_conditions),
            textColor = R.color.midnight_500,
            onClickListener = { onOpenUrlClickListener(subscription) }
          )
        )
        walletSubscriptionPayment.root.run {
          // The retry row is visible only for a failed auto-prolongation; its listener is set on
          // every bind but can only be tapped while the row is shown.
          isVisible = subscription.paymentStatus == Subscription.PaymentStatus.AUTO_PROLONGATION_FAILED
          setThrottledClickListener {
            onSubscriptionProlongateClickListener(subscription.id)
          }
        }
      }
    }
  }
}

@Suppress("LongMethod")
private fun TextView.bindSubscriptionLabel(
  subscription: Subscription,
  uiLocalizator: UiLocalizator
) {
  // Branches are checked in order, so the first match wins: a subscription that is active and over
  // its limit gets the exhausted label, and a failed payment outranks all other states.
  when {
    subscription.paymentStatus == Subscription.PaymentStatus.AUTO_PROLONGATION_FAILED -> {
      setBackgroundTintList(context.getCompatColorStateList(R.color.carnation))
      setText(R.string.wallet_subscription_payment_failed)
      isVisible = true
    }
    subscription.paymentStatus == Subscription.PaymentStatus.PROLONGATION_CANCELLED ||
        subscription.paymentStatus == Subscription.PaymentStatus.PROLONGATION_UNAVAILABLE -> {
      setBackgroundTintList(context.getCompatColorStateList(R.color.midnight_500))
      // For cancelled or unavailable prolongation, the next payment date serves as the end date;
      // without one the plain active text is shown.
      val until: Instant? = subscription.activeSubscriptionInfo?.nextPaymentDate
        if (until != null) {
          text = resources.getString(R.string.wallet_subscription_active_till, uiLocalizator.formatDayMonth(until))
        } else {
          setText(R.string.wallet_subscription_active)
        }
      isVisible = true
    }
    subscription.isLimitExceeded() -> {
      setBackgroundTintList(context.getCompatColorStateList(R.color.cerulean_250))
      setText(R.string.wallet_merchant_subscription_exhaust)
      isVisible = true
    }
    subscription.isActive -> {
      setBackgroundTintList(context.getCompatColorStateList(R.color.york_400))
      setText(R.string.wallet_subscription_active)
      isVisible = true
    }
    else -> {
      // A card matching none of the branches shows no label at all.
      isVisible = false
    }
  }
}

/**
 * Shows one child per entry, reusing existing children first, and removes the leftover ones.
 */
@Suppress("ComplexCondition")
private fun ViewGroup.fillWhatsIncluded(
  whatsIncluded: List<String>,
  whatsIncludedViewsCache: Queue<ItemWalletSubscriptionWhatIncludedBinding>
) {
  // Children already in the group are rebound in place, and new rows are inflated with
  // attachToParent true, so childCount grows as rows are added.
  val layoutInflater = LayoutInflater.from(context)
  var index = 0
  whatsIncluded.forEach {
    val viewBinding = when {
      // Reaching this branch means every existing child has been reused, so a row must be supplied
      // from the queue or inflated.
      index >= childCount -> {
        when {
          whatsIncludedViewsCache.isEmpty() -> {
            ItemWalletSubscriptionWhatIncludedBinding.inflate(
              layoutInflater,
              this,
              true
            )
          }
          else -> {
            val viewBinding = whatsIncludedViewsCache.element()
            addView(viewBinding.root)
            viewBinding
          }
        }
      }
      else -> {
        ItemWalletSubscriptionWhatIncludedBinding.bind(getChildAt(index))
      }
    }
    viewBinding.walletSubscriptionWhatIncluded.text = it
    index++
  }
  // Leftover children are removed from the end backward so the indices still to be removed stay
  // valid; for example, 3 children and 2 entries leave index at 2, and only child 2 is removed.
  var indexToRemove = childCount - 1
  while (index <= indexToRemove) {
    removeViewAt(indexToRemove--)
  }
}

private fun setMerchants(
  binding: ItemWalletSubscriptionBinding,
  merchantsInfo: SubscriptionDescription.MerchantsInfo
) {
  // A new adapter is built on each bind with no-op load-more and retry callbacks, so the card
  // shows only the merchants in merchantsInfo and loads no further pages.
  val merchantsAdapter = SubscriptionsMerchantsAdapter(
    loadMoreCallback = {},
    onRetryClicked = {}
  ).apply {
    setItems(merchantsInfo.merchants)
  }
  // With false, RecyclerView keeps its current item views so the new adapter can reuse them rather
  // than having them removed and recycled.
  binding.walletSubscriptionMerchants.swapAdapter(merchantsAdapter, false)
}

/**
 * The monthly cost shown on the card: the preselected bundle's price per period, or the first
 * bundle's when none is preselected.
 */
private val Subscription.costPerPeriod: java.math.BigDecimal
  get() = (bundles.firstOrNull { it.id == preselectedBundleId } ?: bundles.first()).pricePerPeriod

/**
 * Every exceeded limit state counts, whether or not an extension is possible.
 */
private fun Subscription.isLimitExceeded(): Boolean =
  limitState == Subscription.LimitState.LIMIT_EXCEEDED ||
    limitState == Subscription.LimitState.LIMIT_EXCEEDED_EXTENSION_POSSIBLE ||
    limitState == Subscription.LimitState.LIMIT_EXCEEDED_FREE_EXTENSION_POSSIBLE
