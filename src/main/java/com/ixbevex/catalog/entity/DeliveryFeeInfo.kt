/*
 * Describes a delivery fee as a drawable resource icon, display text, and a promotion flag.
 */
package com.ixbevex.catalog.entity

import androidx.annotation.DrawableRes

data class DeliveryFeeInfo(@DrawableRes val iconResId: Int, val text: CharSequence, val isPromotion: Boolean)
