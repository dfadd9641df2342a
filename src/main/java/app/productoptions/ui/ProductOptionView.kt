/*
 * Displays one product option as a header of labels plus one OptionValueView per option value, and
 * keeps a running total of how many units are chosen across all values. Call initialize first: it
 * fills the lateinit fields and derives the starting total from the preselected items, and every
 * other member reads those fields. prepareBinding then fills the labels and rebuilds the value
 * views. Each value view calls back into onSelectOptionValuePressed and
 * onOptionValueQuantityChanged, which update the other views and notify the host.
 * getSelectedValues reads the chosen quantities back out of the views.
 */
package app.productoptions.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.option.OptionValue
import app.productoptions.databinding.SummaryBinding
import app.resources.ColorIds
import app.resources.ResourceIds
import app.ui.DateFormatter
import com.ixbevex.core.cart.ItemOption
import com.ixbevex.coreentity.entity.ProductOption
import com.ixbevex.coreentity.entity.ProductOptionValue
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers

class ProductOptionView(context: Context) : ConstraintLayout(context) {

    private val binding: SummaryBinding =
        SummaryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only by initialize; reading any of these lateinit fields before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onPriceUpdated: () -> Unit
    private lateinit var onOptionChanged: () -> Unit
    private lateinit var productOption: ProductOption
    private lateinit var preselectedOptionValues: Set<ItemOption>
    private lateinit var uiLocalizator: DateFormatter

    /**
     * Sum of the quantities chosen across all values of this option, not the quantity of a single
     * value.
     */
    private var quantity: Int = 0
    /**
     * Filled by createSelectionObservable and walked by later quantity updates, selection changes
     * and getSelectedValues.
     */
    private val optionViews: MutableList<OptionValueView> = mutableListOf()

    /**
     * onOptionChanged fires before the case is chosen, so it runs even when the press is refused.
     * With a max of 1 and an unselected value, the value becomes the only selection. Otherwise,
     * with a max of 1 or less on a required option, the press returns false: for example, max 1,
     * required, pressing the value that already has quantity 1. In all other cases the value's
     * radio state is set from whether it had no quantity.
     */
    private fun onSelectOptionValuePressed(optionValueView: OptionValueView): Boolean {
        onOptionChanged()

        return when {
            productOption.maxTotalOptionValueQuantity == 1 && optionValueView.optionValue.quantity == 0 -> {
                updateSelections(optionValueView.optionValue)
                true
            }
            productOption.maxTotalOptionValueQuantity <= 1 && productOption.hasMinTotalQuantity -> false
            else -> {
                optionValueView.setRadioViewSelection(optionValueView.optionValue.quantity == 0)
                true
            }
        }
    }

    /**
     * Only the view whose id matches is marked selected, and any other view holding a quantity is
     * reset, so a single-choice option never keeps two values.
     */
    private fun updateSelections(selected: OptionValue) {
        optionViews.forEach { optionView ->
            val withQuantity = optionView.optionValue.quantity > 0
            val isSame = optionView.optionValue.id == selected.id

            optionView.setRadioViewSelection(isSame)
            if (withQuantity && !isSame) {
                optionView.resetQuantity()
            }
        }
    }

    // Clears the container, creates one view per option value and adds them on the main thread.
    private fun createSelectionObservable(binding: SummaryBinding): Completable {
        val container = binding.totalContainer

        return Completable.fromAction {
            container.removeAllViews()
        }
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(Completable.fromAction(Action {
                // Clearing this list keeps later totals and getSelectedValues from seeing views
                // from an earlier build.
                optionViews.clear()
            }))
            .andThen(
                Observable.fromIterable(productOption.values)
                    .map { value ->
                        val optionValue = value.toSelectionState()

                        OptionValueView(container.context)
                            .setup(
                                value = optionValue,
                                productOption = productOption,
                                uiLocalizator = uiLocalizator,
                                onQuantityChanged = ::onOptionValueQuantityChanged,
                                onOptionSelected = ::onSelectOptionValuePressed
                            )
                            .render()
                            .also {
                                // Each new view gets the current total, so its buttons already
                                // reflect the preselected quantity.
                                it.updateButtonStates(quantity)
                                optionViews.add(it)
                            }
                    }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { view -> container.addView(view) }
            .ignoreElements()
    }

    /**
     * The highlight is set by highlightOptionName and removed by the next quantity change.
     */
    private fun setOptionNameHighlight(highlighted: Boolean) {
        val color = if (highlighted) {
            ColorIds.optionNameHighlighted
        } else {
            ColorIds.optionNameDefault
        }
        binding.thirdLabel.setTextColor(ContextCompat.getColorStateList(context, color))
    }

    private fun bindAllViews(binding: SummaryBinding) {
        bindDescription(binding)
        bindOptionName(binding)
        bindSelectionText(binding)
        bindQuantityControls(binding)
    }

    /**
     * Counts only preselected items whose id belongs to this option. For values a and b with
     * preselected a×2 and c×1, the result is 2.
     */
    private fun computePreselectedQuantity(): Int {
        val valueIds = productOption.values.map { it.id }
        return preselectedOptionValues
            .filter { it.id in valueIds }
            .sumOf { it.count }
    }

    private fun bindDescription(binding: SummaryBinding) {
        binding.thirdLabel.text = productOption.name
    }

    /**
     * A value that has no preselected entry with the same id starts at quantity 0.
     */
    private fun ProductOptionValue.toSelectionState(): OptionValue {
        val selectedQuantity = preselectedOptionValues
            .find { selected -> selected.id == id }
            ?.count ?: 0

        return OptionValue(id, name, price, availabilityStatus, selectedQuantity, nutrient)
    }

    private fun bindOptionName(binding: SummaryBinding) {
        binding.fourthLabel.setText(
            if (productOption.hasMinTotalQuantity) {
                ResourceIds.requiredOptionLabel
            } else {
                ResourceIds.optionalOptionLabel
            }
        )
    }

    /**
     * The counter and limit labels are shown only when more than one unit can be chosen, and are
     * hidden for single-choice options.
     */
    private fun bindQuantityControls(binding: SummaryBinding) {
        val maxTotal = productOption.maxTotalOptionValueQuantity

        binding.fifthLabel.visibility = if (maxTotal > 1) View.VISIBLE else View.GONE
        binding.fifthLabel.text = uiLocalizator.formatInt(quantity)

        binding.firstLabel.visibility = if (maxTotal > 1) View.VISIBLE else View.GONE
        binding.firstLabel.text =
            binding.firstLabel.context.getString(ResourceIds.maxQuantityFormat, uiLocalizator.formatInt(maxTotal))
    }

    /**
     * For a required option with min 2 and max 2, the text is the exact-count form with 2. With
     * min 1 and max 3, it is the range form with 1 and 3. For an option that is not required, it
     * is the up-to form with the max.
     */
    private fun bindSelectionText(binding: SummaryBinding) {
        binding.secondLabel.text = when {
            productOption.hasMinTotalQuantity &&
                    productOption.minTotalOptionValueQuantity == productOption.maxTotalOptionValueQuantity ->
                context.getString(
                    ResourceIds.selectExactlyFormat,
                    uiLocalizator.formatInt(productOption.minTotalOptionValueQuantity)
                )

            productOption.hasMinTotalQuantity.not() ->
                context.getString(
                    ResourceIds.selectUpToFormat,
                    uiLocalizator.formatInt(productOption.maxTotalOptionValueQuantity)
                )

            productOption.hasMinTotalQuantity &&
                    productOption.minTotalOptionValueQuantity != productOption.maxTotalOptionValueQuantity ->
                context.getString(
                    ResourceIds.selectRangeFormat,
                    uiLocalizator.formatInt(productOption.minTotalOptionValueQuantity),
                    uiLocalizator.formatInt(productOption.maxTotalOptionValueQuantity)
                )

            else -> null
        }
    }

    /**
     * The delta can be negative. For a total of 1 and a delta of +1, the total becomes 2, then the
     * counter and every view's buttons are refreshed before the host recomputes the price.
     */
    private fun onOptionValueQuantityChanged(delta: Int) {
        onOptionChanged()
        quantity += delta
        setOptionNameHighlight(false)

        binding.fifthLabel.text = uiLocalizator.formatInt(quantity)

        optionViews.forEach { it.updateButtonStates(quantity) }

        onPriceUpdated()
    }

    /**
     * Matches by this option's id. When nothing in the list matches, the name and captions stay
     * unchanged.
     */
    fun selectMatchingOption(productOptions: List<ProductOption>) {
        val option = productOptions.find { it.id == productOption.id }
        if (option != null) {
            binding.thirdLabel.text = option.name
            optionViews.forEach { it.setSelectedValueCaption(option.values) }
        }
    }

    /**
     * Only values with a positive quantity are returned, each paired with its count.
     */
    fun getSelectedValues(): Set<ItemOption> {
        return optionViews
            .filter { it.optionValue.quantity > 0 }
            .map {
                ItemOption(
                    id = it.optionValue.id,
                    count = it.optionValue.quantity
                )
            }
            .toSet()
    }

    /**
     * Nothing runs until the result is subscribed. The labels are bound before the value views are
     * rebuilt.
     */
    fun prepareBinding(): Completable {
        return Completable
            .fromAction { bindAllViews(binding) }
            .andThen(createSelectionObservable(binding))
    }

    fun highlightOptionName() {
        setOptionNameHighlight(true)
    }

    /**
     * Returns this, so the call can be chained straight after construction.
     */
    fun initialize(
        productOption: ProductOption,
        initialSelectedOptionValues: Set<ItemOption>,
        uiLocalizator: DateFormatter,
        onPriceUpdated: () -> Unit,
        onOptionChanged: () -> Unit
    ): ProductOptionView {
        this.productOption = productOption
        this.preselectedOptionValues = initialSelectedOptionValues
        this.uiLocalizator = uiLocalizator
        this.onPriceUpdated = onPriceUpdated
        this.onOptionChanged = onOptionChanged
        // This runs last because it reads both productOption and preselectedOptionValues, which
        // the lines above set.
        this.quantity = computePreselectedQuantity()

        return this
    }

    /**
     * True while the total is below the option's minimum. For example, with a minimum of 2 and a
     * total of 1, it returns true.
     */
    fun hasQuantityRemaining(): Boolean = quantity < productOption.minTotalOptionValueQuantity
}
