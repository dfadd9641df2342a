/*
 * Row showing a delivery fee. setDeliveryFee copies the icon resource and the text from a
 * DeliveryFeeInfo into the inflated views, replacing what was there.
 */
package com.ixbevex.catalog.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixbevex.catalog.databinding.ViewDeliveryFeeBinding

import com.ixbevex.catalog.entity.DeliveryFeeInfo

class DeliveryFeeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * The layout's views are added straight to this ConstraintLayout, with no wrapper in between.
     */
    private val binding = ViewDeliveryFeeBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    fun setDeliveryFee(deliveryFeeInfo: DeliveryFeeInfo) {
        binding.carIconImageView.setImageResource(deliveryFeeInfo.iconResId)
        binding.deliveryTextView.text = deliveryFeeInfo.text
    }
}
