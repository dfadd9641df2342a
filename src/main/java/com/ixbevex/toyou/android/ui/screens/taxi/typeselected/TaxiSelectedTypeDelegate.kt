/*
 * Binds taxi service types into fixed-width small tariff views for a RecyclerView. It adds a cost
 * estimate only to the item whose position matches costEstimateModel. The holder reads the
 * delegate's mutable costEstimateModel when it binds, so after the model is assigned the adapter
 * has to rebind the affected items before the change shows. Items at other positions, or every
 * item when the model is null, show minimal fee and per-km rate and pass a null cost on click. The
 * matching item shows progress and is not clickable while loading; otherwise it shows its estimate
 * or tariff and passes the model's cost on click.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.typeselected

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.toyou.android.model.client.order.cost.CostValue
import com.ixbevex.toyou.android.model.client.order.cost.getTaxiFormattedCostAndDiscountedCost
import com.ixbevex.toyou.android.ui.common.view.TaxiTypeViewSmall
import com.ixbevex.toyou.android.ui.screens.taxi.imageId
import com.ixbevex.toyou.android.utils.BaseDelegate

import java.math.BigDecimal

class TaxiSelectedTypeDelegate(
    context: Context,
    private val resourceManager: ResourceManager,
    private val uiLocalizator: UiLocalizator,
    private val itemWidth: Int,
    private val onItemClick: (TaxiServiceType, CostValue?) -> Unit
) : BaseDelegate<TaxiSelectedTypeDelegate.TaxiSelectedTypeViewHolder, TaxiServiceType>(context) {

    /**
     * This one value is shared by every holder and is read only inside bind. Null means there is
     * no estimate, so every item shows its tariff.
     */
    var costEstimateModel: CostEstimateModel? = null

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): TaxiSelectedTypeViewHolder {
        // The width comes from the constructor and the height wraps content, so all items share
        // one width whatever their text.
        return TaxiSelectedTypeViewHolder(TaxiTypeViewSmall(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun isForViewType(item: Any?): Boolean {
        // Returns false for anything that is not a TaxiServiceType, including null.
        return item is TaxiServiceType
    }

    override fun onBindViewHolder(
        position: Int,
        item: TaxiServiceType,
        holder: TaxiSelectedTypeViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so a partial update also rebinds the whole item.
        holder.bind(item, position)
    }

    inner class TaxiSelectedTypeViewHolder(private val view: TaxiTypeViewSmall) :
        RecyclerView.ViewHolder(view) {

        fun bind(item: TaxiServiceType, position: Int) {
            view.setType(item.name, item.imageId(), item.imageUrl)

            val model = costEstimateModel
            if (model != null) {
                if (position == model.position) {
                    if (model.inProgress) {
                        // The listener is cleared because views are recycled. Without this, a
                        // loading item could keep a listener set by an earlier bind and still
                        // accept clicks.
                        view.setOnClickListener(null)
                        view.showCostEstimateProgress()
                    } else {
                        // Passes the model's cost, which may be null if the model carries none.
                        view.setOnClickListener { onItemClick.invoke(item, model.cost) }
                        if (model.showCost) {
                            drawCostEstimate(model)
                        } else {
                            view.showTariff(
                                item.minimalDeliveryFee.formatOrNull(uiLocalizator),
                                item.ratePerKm.formatOrNull(uiLocalizator)
                            )
                        }
                    }
                } else {
                    // Positions that do not match report no cost. For example, with model.position
                    // 2, item 0 shows its tariff and sends null on click.
                    view.setOnClickListener { onItemClick.invoke(item, null) }

                    view.showTariff(
                        item.minimalDeliveryFee.formatOrNull(uiLocalizator),
                        item.ratePerKm.formatOrNull(uiLocalizator)
                    )
                }
            } else {
                view.setOnClickListener { onItemClick.invoke(item, null) }

                view.showTariff(
                    item.minimalDeliveryFee.formatOrNull(uiLocalizator),
                    item.ratePerKm.formatOrNull(uiLocalizator)
                )
            }
        }

        /**
         * Uses the discounted layout only when the formatter returns a discounted string, and the
         * plain cost layout otherwise. The cost may be null here, since the extension is called on
         * a nullable receiver.
         */
        private fun drawCostEstimate(costEstimateModel: CostEstimateModel) {
            val (formattedCost, formattedDiscountedCost) = costEstimateModel.cost.getTaxiFormattedCostAndDiscountedCost(
                resourceManager,
                uiLocalizator
            )
            // This is null when the model has no cost.
            val costDisplayType = costEstimateModel.cost?.displayType
            if (formattedDiscountedCost != null) {
                view.showDiscountedCostEstimate(
                    formattedCost,
                    formattedDiscountedCost,
                    costDisplayType
                )
            } else {
                view.showCostEstimate(formattedCost, costDisplayType)
            }
        }

        /**
         * Formats an amount through the localizator, or gives null for a missing amount so the
         * view receives null instead of text.
         */
        private fun BigDecimal?.formatOrNull(uiLocalizator: UiLocalizator): String? {
            return this?.let { uiLocalizator.formatPrice(it) }
        }
    }
}
