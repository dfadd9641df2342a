/*
 * Carries the subscription text, fee info and promo badges produced by createBadgesInfo.
 */
package dallato

import android.text.SpannableString

data class DallaToInfo(
    val subscriptionBadgeText: CharSequence?,
    val deliveryFeeInfo: DeliveryFeeInfo?,
    val deliveryPromoBadges: List<SpannableString>
)
