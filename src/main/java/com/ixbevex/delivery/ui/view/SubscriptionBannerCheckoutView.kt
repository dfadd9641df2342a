/*
 * Card-styled inline banner for checkout that copies a subscription banner's title and marketing
 * message into two text views; setData may be called repeatedly, and each call overwrites both
 * texts.
 */
package com.ixbevex.delivery.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreentity.entity.subscription.CheckoutSubscriptionBanner
import com.ixbevex.delivery.databinding.ViewCheckoutSubscriptionBannerBinding
import app.card.applyCardStyle
import resources.R

/**
 * Small inline banner shown in the checkout screen. Displays the
 * [CheckoutSubscriptionBanner]'s [title][CheckoutSubscriptionBanner.title]
 * and [marketing message][CheckoutSubscriptionBanner.marketingMessage]
 */
class SubscriptionBannerCheckoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument binding inflate attaches the layout's views directly under this
     * ConstraintLayout rather than returning a detached root.
     */
    private val binding = ViewCheckoutSubscriptionBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Applies the card look with the subscription banner background colour once, at
        // construction.
        applyCardStyle(R.color.subscription_banner_background)
    }

    /**
     * Binds [subscriptionBanner] into the inline layout.
     */
    fun setData(subscriptionBanner: CheckoutSubscriptionBanner) {
        with(binding) {
            subscriptionBannerTitleTextView.text = subscriptionBanner.title
            subscriptionBannerDescriptionTextView.text = subscriptionBanner.marketingMessage
        }
    }
}
