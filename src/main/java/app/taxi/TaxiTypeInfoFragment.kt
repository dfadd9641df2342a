/*
 * Shows one taxi service type in a detail panel: its name, its icon, four rate rows and a cost
 * summary built from an optional CostValue. The factory stores both values as serializable
 * arguments. onViewCreated reads them back, fills the views and plays the enter animation on the
 * row container. The close button, onBackPressed and the back key all route through
 * closeWithAnimation, which plays the exit animation before calling the fragment manager. Colors
 * and strings come from the attached context, so the fragment must be attached whenever these run.
 */
package app.taxi

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.ColorInt
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.component8.AppComponentProvider
import app.di.providers.getColorFromAttr
import app.di.providers.show
import app.order5.CostType
import app.resources.ColorIds
import app.resources.ResourceIds
import app.session.Anims
import subscriptions.flow.Layouts
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.toyou.android.databinding.FragmentTaxiTypeInfoBinding
import com.bumptech.glide.Glide
import java.math.BigDecimal
import orderdetails.OrderCostFormatter
import ui.BaseFragment

class TaxiTypeInfoFragment : BaseFragment() {

    companion object Factory {
        //region Params
        private const val PARAM_TAXI_TYPE = "param_taxi_type"
        private const val PARAM_ORDER_TOTAL_COST = "param_order_total_cost"
        //endregion

        fun newInstance(taxiType: TaxiServiceType, pastTaxiCost: CostValue?): TaxiTypeInfoFragment {
            // pastTaxiCost may be null and is stored as null; onViewCreated reads it back with a
            // nullable cast.
            val fragment = TaxiTypeInfoFragment()
            val arguments = Bundle()
            arguments.putSerializable(PARAM_TAXI_TYPE, taxiType)
            arguments.putSerializable(PARAM_ORDER_TOTAL_COST, pastTaxiCost)
            fragment.arguments = arguments
            return fragment
        }

    }

    //region Binding
    override val layoutRes: Int = Layouts.fragmentTaxiTypeInfo

    /**
     * Bound from requireView() on first use, so it must not be read before onViewCreated.
     */
    private val binding by viewBoundValue { FragmentTaxiTypeInfoBinding.bind(requireView()) }
    //endregion

    //region Dependencies
    private val priceStrings = AppComponentProvider.appComponent.stringResolver
    /**
     * Both dependencies are read from the app component when the fragment object is constructed,
     * so that component must already exist, including when the system recreates the fragment.
     */
    private val priceFormatter = AppComponentProvider.appComponent.priceFormatter
    //endregion

    override fun onBackPressed() {
        closeWithAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeImageView.setDebouncedClickListener { closeWithAnimation() }

        // The type is cast without a null check, so a fragment not built through newInstance fails
        // here; the cost uses a nullable cast and may be absent.
        val taxiType = requireArguments().get(PARAM_TAXI_TYPE) as TaxiServiceType
        fillTaxiDetails(taxiType)

        val taxiCost = requireArguments().get(PARAM_ORDER_TOTAL_COST) as CostValue?
        showCosts(taxiCost)

        with(binding.row) {
            startAnimation(AnimationUtils.loadAnimation(requireContext(), Anims.enterAnimation))
            requestFocus()
            // The container requested focus above so that it receives this key. Only ACTION_UP
            // closes the panel, so one press triggers one close; true consumes that event, and
            // every other key is passed on.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    closeWithAnimation()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun closeWithAnimation() {
        val animation = AnimationUtils.loadAnimation(requireContext(), Anims.exitAnimation)
        binding.row.startAnimation(animation)
        // fillAfter holds the panel at the animation's last frame until the fragment manager call
        // runs, instead of letting it snap back to its start.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit
            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) {
                // Runs only after the exit animation ends; if the fragment is no longer attached,
                // fragmentManager is null and nothing is called.
                fragmentManager?.h1()
            }

        })

    }

    private fun showCosts(cost: CostValue?) {
        // A null cost gives a null displayType, which is not in the array, so both flags are
        // false. For example, an ESTIMATION cost with a discount makes both flags true, and the
        // main price is struck through.
        val isCostStrikeThrough = cost?.displayType in arrayOf(CostType.REGULAR, CostType.ESTIMATION)
        val isCostDiff = cost?.discount != null

        val formattedCostLabel = OrderCostFormatter.formatCostDisplay(
            cost, priceStrings, priceFormatter, isShort = false
        )
        val formattedCostValue = OrderCostFormatter.formatCostValue(
            cost, priceStrings, priceFormatter
        )
        val formattedCostDiffLabel = OrderCostFormatter.formatDiscountLabel(
            cost, priceStrings, priceFormatter
        )
        val formattedCostDiffValue = OrderCostFormatter.formatDiscountDescription(
            cost, priceStrings, priceFormatter
        )

        with(binding) {

            val spacing = if (isCostDiff) " " else "."

            subtitleSecond.setTitleTextColor(getValueColor())
            subtitleSecond.setValueTextColor(getValueColor())
            subtitleSecond.setTexts(
                title = getString(ResourceIds.taxiCostTitle),
                value = formattedCostLabel,
                spacing = spacing,
                isStrikeThrough = isCostStrikeThrough && isCostDiff,
            )

            // The discount row is filled and shown only when the formatter returns a label. For a
            // REGULAR or ESTIMATION cost, its value is the formatted cost in the highlight color;
            // otherwise it shows the fallback string in the title color.
            if (formattedCostDiffLabel != null) {
                with(approxPriceDiscountTextView) {
                    setTitleTextColor(getHighlightColor())
                    setValueTextColor(if (isCostStrikeThrough) getHighlightColor() else getTitleColor())
                    setTexts(
                        title = formattedCostDiffLabel,
                        value = if (isCostStrikeThrough) formattedCostValue else getString(ResourceIds.taxiCostFallbackValue)
                    )
                }
                approxPriceDiscountTextView.show()
            }

            // The extra discount text is set and shown only when the formatter returns one;
            // otherwise the view keeps its layout state.
            if (formattedCostDiffValue != null) {
                approxPriceDiscountInfoTextView.text = formattedCostDiffValue
                approxPriceDiscountInfoTextView.show()
            }

        }
    }

    private fun fillTaxiDetails(taxiType: TaxiServiceType) {
        with(binding) {

            labelSecond.text = taxiType.name

            val taxiImageUrl = taxiType.imageUrl
            // With no image URL, the bundled icon for the type id is set directly. With a URL,
            // Glide loads it and falls back to that same icon if loading fails.
            if (taxiImageUrl == null) {
                iconSecond.setImageResource(taxiType.getTaxiIconRes())
            } else {
                Glide.with(requireContext())
                    .load(taxiImageUrl)
                    .error(taxiType.getTaxiIconRes())
                    .into(iconSecond)
            }


            // All four rate rows use the same title and value colors; a null rate shows the
            // not-available text instead of a price.
            with(valueSecond) {
                setTitleTextColor(getTitleColor())
                setValueTextColor(getValueColor())
                setTexts(
                    title = getString(ResourceIds.taxiDistanceRateTitle),
                    value = formatPrice(taxiType.distanceBasedRatePerKm, priceFormatter)
                )
            }

            with(subtitleThird) {
                setTitleTextColor(getTitleColor())
                setValueTextColor(getValueColor())
                setTexts(
                    title = getString(ResourceIds.taxiMinimalFeeTitle),
                    value = formatPrice(taxiType.minimalDeliveryFee, priceFormatter)
                )
            }

            with(valueFirst) {
                setTitleTextColor(getTitleColor())
                setValueTextColor(getValueColor())
                setTexts(
                    title = getString(ResourceIds.taxiFixedFeeTitle),
                    value = formatPrice(taxiType.fixedFee, priceFormatter)
                )
            }

            with(valueThird) {
                setTitleTextColor(getTitleColor())
                setValueTextColor(getValueColor())
                setTexts(
                    title = getString(ResourceIds.taxiTimeRateTitle),
                    value = formatPrice(taxiType.timeBasedRatePerMinute, priceFormatter)
                )
            }

        }
    }

    private fun formatPrice(value: BigDecimal?, orderPriceFormatter: DateFormatter): String {
        // Only null becomes the not-available string; any other value, zero included, goes through
        // formatAmount.
        return if (value == null) getNotAvailableText() else orderPriceFormatter.formatAmount(value)
    }

    private fun getNotAvailableText(): String {
        return getString(ResourceIds.notAvailable)
    }

    /**
     * Each color helper resolves a theme attribute through requireContext(), so it throws if
     * called while the fragment is detached.
     */
    @ColorInt
    private fun getHighlightColor(): Int {
        return requireContext().getColorFromAttr(ColorIds.highlightColor)
    }

    @ColorInt
    private fun getTitleColor(): Int {
        return requireContext().getColorFromAttr(ColorIds.titleColor)
    }

    @ColorInt
    private fun getValueColor(): Int {
        return requireContext().getColorFromAttr(ColorIds.valueColor)
    }

}
