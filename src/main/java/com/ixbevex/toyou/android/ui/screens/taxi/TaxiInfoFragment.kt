/*
 * Shows an info panel for one taxi tariff and the approximate price of the current order. The
 * fragment reads a tariff and an optional order cost from its arguments, fills the tariff rows and
 * the price and discount rows, then slides the root view in from the top. The close icon, the back
 * key on the focused root view and onBackPressed all lead to animateExit. animateExit slides the
 * panel out and pops the back stack once that animation ends. A missing rate shows a fallback
 * string, and the cost texts come from CostValue extension helpers that are called even when the
 * cost is null.
 */
package com.ixbevex.toyou.android.ui.screens.taxi

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.views.SymbolSplittedTextView
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.model.client.order.cost.CostDisplayType
import com.ixbevex.toyou.android.model.client.order.cost.CostValue
import com.ixbevex.toyou.android.model.client.order.cost.getHumanReadableDiscount
import com.ixbevex.toyou.android.model.client.order.cost.getHumanReadableMaxAvailableDiscount
import com.ixbevex.toyou.android.model.client.order.cost.getHumanReadableOriginalValue
import com.ixbevex.toyou.android.model.client.order.cost.getTaxiHumanReadableTitleDiscount
import com.ixbevex.toyou.android.ui.base.mvp.moxy.BaseFragment
import com.ixbevex.toyou.android.utils.getCompatColor
import com.ixbevex.toyou.android.utils.makeVisible
import com.ixbevex.toyou.android.utils.setOnClick
import com.bumptech.glide.Glide
import java.math.BigDecimal

class TaxiInfoFragment : BaseFragment() {

    companion object {
        private const val PARAM_TYPE = "param_taxi_type"
        private const val PARAM_ORDER_TOTAL_COST = "param_order_total_cost"

        /**
         * The tariff travels as a Serializable and the cost as a Parcelable. A null cost is stored
         * as it is, and fillCost then treats the price as unavailable.
         */
        fun newInstance(taxiType: TaxiServiceType, orderTotalCost: CostValue?) =
            TaxiInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PARAM_TYPE, taxiType)
                    putParcelable(PARAM_ORDER_TOTAL_COST, orderTotalCost)
                }
            }
    }

    override fun getLayoutId() = R.layout.fragment_taxi_type_info

    /**
     * Both are looked up when the fragment object is constructed, so the app component must
     * already exist at that moment and not only once the view is created.
     */
    private val resourceManager = AppComponentHolder.getOrDie().resourceManager
    private val uiLocalizator = AppComponentHolder.getOrDie().uiLocalizator

    /**
     * Fallback text for any tariff rate that is null; formatOrDefault uses it.
     */
    private fun getDefaultValue() = getString(CoreUiR.string.taxi_question_mark)

    /**
     * These colors are resolved through requireContext on every call, so they may only be used
     * while the fragment is attached.
     */
    private fun getRegularTextColor() =
        requireContext().getCompatColor(com.ixbevex.android.apps.toyou.R.color.mine_shaft)

    private fun getDiscountTextColor() =
        requireContext().getCompatColor(com.ixbevex.android.apps.toyou.R.color.de_york)

    private fun getNotAvailableTextColor() =
        requireContext().getCompatColor(com.ixbevex.chat.ui.R.color.shuttle)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val closeView = requireView().findViewById<ImageView>(R.id.closeImageView)
        closeView.setOnClick { animateExit() }

        // requireArguments throws if newInstance was bypassed, and the cast to a non-null type
        // also fails if the tariff entry is missing.
        val taxi = requireArguments().get(PARAM_TYPE) as TaxiServiceType
        fillTariff(taxi)

        // The cast is nullable, so an absent cost is accepted and passed on as null.
        val orderTotalCost = requireArguments().get(PARAM_ORDER_TOTAL_COST) as CostValue?
        fillCost(orderTotalCost)

        // This local shadows the method parameter. It is the panel root, which both animates in
        // and receives key events.
        val view = requireView().findViewById<LinearLayout>(R.id.rootView)
        view.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.translate_in_top
            )
        )

        // The root must hold focus for the key listener to see the back key. Only ACTION_UP is
        // consumed, so the exit runs once per press, while the matching ACTION_DOWN returns false
        // and is not handled here.
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                animateExit()
                true
            } else false
        }
    }


    private fun fillTariff(taxiType: TaxiServiceType) {
        requireView().findViewById<TextView>(R.id.typeNameTextView).text = taxiType.name

        // A remote image is loaded with Glide when the tariff has a URL; otherwise the bundled
        // drawable from imageId() is set.
        taxiType.imageUrl?.let {
            Glide.with(requireContext())
                .load(it)
                .into(requireView().findViewById<ImageView>(R.id.typeImageView))
        } ?: requireView().findViewById<ImageView>(R.id.typeImageView)
            .setImageResource(taxiType.imageId())

        uiLocalizator.isRtl()

        // Every tariff row uses the regular color for both title and value. Its value passes
        // through formatOrDefault, so a null rate shows the fallback text instead of a price.
        requireView().findViewById<SymbolSplittedTextView>(R.id.perKmTextView).apply {
            setTitleTextColor(getRegularTextColor())
            setValueTextColor(getRegularTextColor())

            setText(
                getString(CoreUiR.string.taxi_per_km),
                formatOrDefault(taxiType.ratePerKm, uiLocalizator)
            )
        }

        requireView().findViewById<SymbolSplittedTextView>(R.id.baseFareTextView).apply {
            setTitleTextColor(getRegularTextColor())
            setValueTextColor(getRegularTextColor())

            setText(
                getString(CoreUiR.string.taxi_base_fare),
                formatOrDefault(taxiType.minimalDeliveryFee, uiLocalizator)
            )
        }

        requireView().findViewById<SymbolSplittedTextView>(R.id.fixedFeeTextView).apply {
            setTitleTextColor(getRegularTextColor())
            setValueTextColor(getRegularTextColor())
            setText(
                getString(CoreUiR.string.taxi_checkout_car_info_fixed_fee),
                formatOrDefault(taxiType.fixedFee, uiLocalizator, )
            )


        }

        requireView().findViewById<SymbolSplittedTextView>(R.id.perMinTextView).apply {
            setTitleTextColor(getRegularTextColor())
            setValueTextColor(getRegularTextColor())
            setText(
                getString(CoreUiR.string.taxi_per_min),
                formatOrDefault(taxiType.ratePerHour, uiLocalizator)
            )
        }
    }

    private fun fillCost(orderTotalCost: CostValue?) {
        uiLocalizator.isRtl()
        // Only REGULAR and ESTIMATION count as available. A null cost makes displayType null,
        // which is not in the array, so the result is false.
        val isCostAvailable =
            orderTotalCost?.displayType in arrayOf(
                CostDisplayType.REGULAR, CostDisplayType.ESTIMATION
            )
        val hasDiscount = orderTotalCost?.discount != null

        val humanReadableOriginalValue = orderTotalCost.getHumanReadableOriginalValue(
            resourceManager, uiLocalizator
        )

        val humanReadableDiscountValue = orderTotalCost.getHumanReadableDiscount(
            resourceManager, uiLocalizator
        )

        val humanReadableDiscountTitle = orderTotalCost.getTaxiHumanReadableTitleDiscount(
            resourceManager, uiLocalizator
        )

        val humanReadableDiscountInfo = orderTotalCost.getHumanReadableMaxAvailableDiscount(
            resourceManager, uiLocalizator
        )

        // For example, a REGULAR cost with a discount is both available and discounted. The value
        // then uses the regular color, the separator is a space and the last setText argument is
        // true. With no discount the separator is a period.
        requireView().findViewById<SymbolSplittedTextView>(R.id.approxPriceTextView).apply {
            setTitleTextColor(getRegularTextColor())
            setValueTextColor(
                if (isCostAvailable) getRegularTextColor() else getNotAvailableTextColor()
            )

            setText(
                getString(CoreUiR.string.taxi_checkout_approx_price),
                humanReadableOriginalValue,
                if (hasDiscount) " " else ".",
                isCostAvailable && hasDiscount
            )
        }

        // The discount row is filled and made visible only when the title helper returns text. If
        // the cost is unavailable, its value is replaced by the price-not-available string and
        // drawn in the not-available color.
        humanReadableDiscountTitle?.let {
            requireView().findViewById<SymbolSplittedTextView>(R.id.approxPriceDiscountTextView)
                .apply {
                    setTitleTextColor(getDiscountTextColor())
                    setValueTextColor(
                        if (isCostAvailable) getDiscountTextColor() else getNotAvailableTextColor()
                    )
                    setText(
                        humanReadableDiscountTitle,
                        if (isCostAvailable) humanReadableDiscountValue else getString(
                            com.ixbevex.android.apps.toyou.R.string.common_price_not_available
                        ),
                    )

                    makeVisible()
                }
        }

        // The maximum-discount note is shown only when its helper returns text; otherwise the view
        // keeps its layout visibility.
        humanReadableDiscountInfo?.let {
            requireView().findViewById<TextView>(R.id.approxPriceDiscountInfoTextView).apply {
                text = humanReadableDiscountInfo

                makeVisible()
            }
        }
    }

    override fun onBackPressed() {
        animateExit()
    }

    private fun animateExit() {
        // The exit animation is loaded fresh on each call, so each tap or back press starts a new
        // slide-out.
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.translate_out_bottom)
        requireView().findViewById<LinearLayout>(R.id.rootView).startAnimation(animation)
        // fillAfter holds the panel at its off-screen end position until popBackStack removes the
        // fragment, so it does not jump back into view in between.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // If the fragment is already detached, fragmentManager is null and nothing is
                // popped.
                fragmentManager?.popBackStack()
            }
        })
    }

    private fun formatOrDefault(price: BigDecimal?, uiLocalizator: UiLocalizator): String {
        // For example, a rate of 12.5 is formatted by uiLocalizator.formatPrice, while a null rate
        // returns the fallback string.
        return price?.let { uiLocalizator.formatPrice(it) } ?: getDefaultValue()
    }
}
