/*
 * Draws each TaxiServiceType as a fixed-width TaxiServiceItemView and reports clicks through
 * onItemClick. The shared selectedEstimate decides how each row looks. The row at its position
 * shows a spinner while inProgress, then a price or rates, and every other row shows rates. Only a
 * click on the estimated row after loading passes the estimate's cost; other clicks pass null.
 * Assigning selectedEstimate does not rebind rows by itself, so the caller must refresh the list
 * to show the change.
 */
package app.order.cost

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.providers.AdapterDelegate
import app.taxi.TaxiIcons
import app.ui.DateFormatter
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import orderdetails.OrderCostFormatter
import taxiview.TaxiServiceItemView
import java.math.BigDecimal

class TaxiServiceAdapter(
    context: Context,
    private val resourceManager: StringResolver,
    private val uiLocalizator: DateFormatter,
    private val itemWidth: Int,
    private val onItemClick: (TaxiServiceType, CostValue?) -> Unit
) : AdapterDelegate<TaxiServiceType, TaxiServiceAdapter.TaxiServiceViewHolder>(context) {

    /**
     * When this is null, every row shows rates and gets the default click.
     */
    var selectedEstimate: CostEstimateModel? = null

    override fun isForItem(item: Any?): Boolean {
        return item is TaxiServiceType
    }

    override fun bindViewHolder(
        position: Int,
        item: TaxiServiceType,
        holder: TaxiServiceViewHolder,
        payloads: List<Any>
    ) {
        holder.bind(item, position)
    }

    override fun createViewHolder(
        layoutInflater: android.view.LayoutInflater,
        group: ViewGroup?
    ): TaxiServiceViewHolder {
        // Width comes from itemWidth and height wraps the content.
        val view = TaxiServiceItemView(context)
        view.layoutParams =
            android.view.ViewGroup.LayoutParams(itemWidth, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        return TaxiServiceViewHolder(view)
    }

    inner class TaxiServiceViewHolder(private val view: TaxiServiceItemView) :
        RecyclerView.ViewHolder(view) {

        fun bind(item: TaxiServiceType, position: Int) {
            view.setService(
                item.name,
                TaxiIcons.getTaxiIconRes(item),
                item.imageUrl
            )

            // A local copy lets the smart cast work and gives the click lambdas one fixed
            // estimate, even if the property is reassigned later.
            val estimate = selectedEstimate
            if (estimate != null) {
                // For example, with position 2 only row 2 takes the estimate branch, while rows 0,
                // 1 and 3 show rates with a select click.
                if (position == estimate.position) {
                    // While the estimate is loading the item is not clickable
                    if (estimate.inProgress) {
                        // Holders are reused, so a listener from an earlier bind must be cleared
                        // here.
                        view.setOnClickListener(null)
                        view.showProgress()
                    } else {
                        // The lambda captures the estimate as it was at bind time.
                        view.setOnClickListener { onConfirmClick(item, estimate, it) }
                        // With showCost false the item gets a confirm listener and shows its
                        // rates instead of a price.
                        if (estimate.showCost) {
                            showPrice(estimate)
                        } else {
                            view.showRates(
                                minimalFee = item.minimalDeliveryFee.formatPrice(uiLocalizator),
                                costPerKm = item.distanceBasedRatePerKm.formatPrice(uiLocalizator)
                            )
                        }
                    }
                } else {
                    view.setOnClickListener { onSelectClick(item, it) }
                    view.showRates(
                        minimalFee = item.minimalDeliveryFee.formatPrice(uiLocalizator),
                        costPerKm = item.distanceBasedRatePerKm.formatPrice(uiLocalizator)
                    )
                }
            } else {
                view.setOnClickListener { onDefaultClick(item, it) }
                view.showRates(
                    minimalFee = item.minimalDeliveryFee.formatPrice(uiLocalizator),
                    costPerKm = item.distanceBasedRatePerKm.formatPrice(uiLocalizator)
                )
            }
        }

        private fun onConfirmClick(
            type: TaxiServiceType,
            estimate: CostEstimateModel,
            clickedView: View
        ) {
            // The cost passed here may still be null if the estimate holds none.
            onItemClick(type, estimate.cost)
        }

        private fun onSelectClick(type: TaxiServiceType, clickedView: View) {
            // The select and default clicks both send a null cost. They differ only in which
            // branch attached them.
            onItemClick(type, null)
        }

        private fun onDefaultClick(type: TaxiServiceType, clickedView: View) {
            onItemClick(type, null)
        }

        private fun showPrice(estimate: CostEstimateModel) {
            // A non-null original price means a discount applies, and both prices are shown.
            val (actualPrice, originalPrice) = OrderCostFormatter.formatCostWithDiscount(
                estimate.cost,
                resourceManager,
                uiLocalizator
            )

            // This is null when the estimate has no cost.
            val costType = estimate.cost?.displayType
            if (originalPrice != null) {
                view.showDiscountedPrice(actualPrice, originalPrice, costType)
            } else {
                view.showPrice(actualPrice, costType)
            }
        }

        /**
         * A null amount stays null instead of being formatted.
         */
        private fun BigDecimal?.formatPrice(uiLocalizator: DateFormatter): String? =
            this?.let(uiLocalizator::formatAmount)
    }
}
