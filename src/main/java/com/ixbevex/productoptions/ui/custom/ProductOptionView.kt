/*
 * A custom layout that shows one product option with its name, a required or optional label, a
 * quantity rule, a selected-count counter and one child view per option value. init must run
 * before any other call, because it sets the lateinit fields and seeds the running total from the
 * cart's preselected values. bind fills the static texts first, then builds the value views
 * reactively, giving each value its preselected quantity or zero. Value views report quantity
 * deltas back through onOptionValueQuantityChanged, which keeps selectedValuesQuantity current,
 * refreshes every value view's buttons and calls the price callback. getSelectedValues reads the
 * quantities back out of the value views.
 */
package com.ixbevex.productoptions.ui.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.ProductOption
import com.ixbevex.coreentity.entity.ProductOptionValue
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.order.ProductOptionValue as OrderProductOptionValue
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.productoptions.databinding.ViewProductOptionBinding
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class ProductOptionView(context: Context) : ConstraintLayout(context) {

  /**
   * Inflating with this as the parent puts the option layout directly inside this view.
   */
  private val binding = ViewProductOptionBinding.inflate(LayoutInflater.from(context), this)
  private lateinit var uiLocalizator: UiLocalizator

  private lateinit var productOption: ProductOption
  private lateinit var preselectedOptionValues: Set<CartItemOptionValue>
  /**
   * Running sum of quantities across this option's values; it is seeded in init and then changed
   * only by deltas from value views.
   */
  private var selectedValuesQuantity: Int = 0
  private lateinit var onPriceUpdated: () -> Unit
  /**
   * Filled while value views are built and cleared on each bind; selection, text updates and
   * getSelectedValues all read from this list.
   */
  private val optionValueViews = mutableListOf<OptionValueView>()

  /**
   * Returns this through apply, so a caller can chain straight into bind.
   */
  fun init(
    productOption: ProductOption,
    initialSelectedOptionValues: Set<CartItemOptionValue>,
    uiLocalizator: UiLocalizator,
    onPriceUpdated: () -> Unit
  ) = apply {
    this.productOption = productOption
    this.preselectedOptionValues = initialSelectedOptionValues
    this.uiLocalizator = uiLocalizator
    this.onPriceUpdated = onPriceUpdated

    // This runs last because the calculation reads productOption and preselectedOptionValues,
    // which must already be assigned.
    selectedValuesQuantity = calculateSelectedValuesQuantity()
  }

  /**
   * Ignores preselected entries that belong to other options: with values 1 and 2 and preselected
   * {1×2, 3×1}, id 3 is dropped and the result is 2.
   */
  private fun calculateSelectedValuesQuantity(): Int {
    val optionValueIds = productOption.values.map { it.id }
    return preselectedOptionValues
      .filter { optionValueIds.contains(it.id) }
      .sumOf { it.quantity }
  }

  /**
   * Only values with a positive quantity are kept, so the result is empty before bind has built
   * any value views.
   */
  fun getSelectedValues(): Set<CartItemOptionValue> =
    optionValueViews
      .filter { it.optionValue.quantity > 0 }
      .map { CartItemOptionValue(id = it.optionValue.id, quantity = it.optionValue.quantity) }
      .toSet()

  fun updateTexts(productOptions: List<ProductOption>) {
    // The parameter shadows the field, so the lookup uses the field's id; if no option matches,
    // the texts stay unchanged.
    val productOption = productOptions.firstOrNull { it.id == productOption.id }
    if (productOption != null) {
      binding.optionNameTextView.text = productOption.name
      optionValueViews.forEach { it.updateTexts(productOption.values) }
    }
  }

  /**
   * Compares the live total with the minimum: with a minimum of 2 and a total of 1, this returns
   * true.
   */
  fun isNotSelectedRequiredQuantity() =
    selectedValuesQuantity < productOption.minTotalOptionValueQuantity

  fun highlightOptionName() = setOptionNameHighlight(isHighlight = true)

  private fun setOptionNameHighlight(isHighlight: Boolean) {
    val color = if (isHighlight) R.color.carnation else R.color.midnight
    val clr = ContextCompat.getColorStateList(context, color)
    binding.optionNameTextView.setTextColor(clr)
  }

  /**
   * The static texts are set before the value views are rebuilt.
   */
  fun bind(): Completable = Completable.fromAction {
    bindName(binding)
    bindRequiredLabel(binding)
    bindOptionDescription(binding)
    bindOptionValueCounter(binding)
  }.andThen(bindOptionValues(binding))

  private fun bindName(binding: ViewProductOptionBinding) {
    binding.optionNameTextView.text = productOption.name
  }

  private fun bindRequiredLabel(binding: ViewProductOptionBinding) {
    binding.requiredLabelTextView.setText(
      if (productOption.hasMinTotalQuantity) R.string.shopping_product_details_options_required
      else R.string.shopping_product_details_options_optional
    )
  }

  private fun bindOptionDescription(binding: ViewProductOptionBinding) {
    val minTotalOptionValueQuantity = productOption.minTotalOptionValueQuantity
    val maxTotalOptionValueQuantity = productOption.maxTotalOptionValueQuantity

    // With a minimum and maximum of 2 the text is the exact count; with no minimum it is the
    // maximum; with a minimum of 1 and a maximum of 3 it is the min/max form.
    binding.optionDescriptionTextView.text = when {
      productOption.hasMinTotalQuantity && minTotalOptionValueQuantity == maxTotalOptionValueQuantity -> context.getString(
        R.string.shopping_product_details_options_choose_count,
        uiLocalizator.formatNumber(minTotalOptionValueQuantity)
      )

      !productOption.hasMinTotalQuantity -> context.getString(
        R.string.shopping_product_details_options_choose_max_count,
        uiLocalizator.formatNumber(maxTotalOptionValueQuantity)
      )

      productOption.hasMinTotalQuantity && minTotalOptionValueQuantity != maxTotalOptionValueQuantity -> context.getString(
        R.string.shopping_product_details_options_choose_min_max_count,
        uiLocalizator.formatNumber(minTotalOptionValueQuantity),
        uiLocalizator.formatNumber(maxTotalOptionValueQuantity)
      )

      else -> null
    }
  }

  private fun bindOptionValueCounter(binding: ViewProductOptionBinding) {
    val maxTotalOptionValueQuantity = productOption.maxTotalOptionValueQuantity

    binding.selectedValuesQuantityTextView.apply {
      // The counter is hidden when at most one value can be chosen, for example on a single-choice
      // option.
      isVisible = maxTotalOptionValueQuantity > 1
      text = uiLocalizator.formatNumber(selectedValuesQuantity)
    }

    binding.maxValuesQuantityTextView.apply {
      isVisible = maxTotalOptionValueQuantity > 1
      text = context.getString(
        R.string.shopping_product_details_options_max_quantity_android,
        uiLocalizator.formatNumber(maxTotalOptionValueQuantity)
      )
    }
  }

  private fun bindOptionValues(binding: ViewProductOptionBinding): Completable {
    val valuesLinearLayout = binding.valuesLinearLayout
    // Views are removed on the caller's thread; value views are built and added to the layout on
    // the main thread, so the returned Completable is expected to be subscribed from the main
    // thread.
    return Completable.fromAction { valuesLinearLayout.removeAllViews() }
      .observeOn(AndroidSchedulers.mainThread())
      .andThen(Completable.fromAction { optionValueViews.clear() })
      .andThen(buildOptionValueViews(valuesLinearLayout))
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext { valuesLinearLayout.addView(it) }
      .ignoreElements()
  }

  private fun buildOptionValueViews(layout: LinearLayout): Observable<View> =
    Observable.fromIterable(productOption.values)
      .map { catalogOptionValue ->
        val orderOptionValue = mapToOrderOptionValue(catalogOptionValue)
        // Each value view is created and bound on the main thread, like attaching it to the
        // layout.
        val optionValueView = OptionValueView(context = layout.context)
          .init(
            optionValue = orderOptionValue,
            productOption = productOption,
            uiLocalizator = uiLocalizator,
            onValueQuantityChanged = this::onOptionValueQuantityChanged,
            onSelectOptionValuePressed = this::onSelectOptionValuePressed
          )
          .bind()
        // New views get the current total, so their buttons match the preselected state before any
        // change happens.
        optionValueView.toggleOptionValueButtons(selectedValuesQuantity)
        optionValueViews.add(optionValueView)
        optionValueView
      }

  private fun mapToOrderOptionValue(catalogOptionValue: ProductOptionValue): OrderProductOptionValue {
    // Values that are not preselected start at zero.
    val quantity = preselectedOptionValues.firstOrNull { it.id == catalogOptionValue.id }?.quantity ?: 0
    return OrderProductOptionValue(
      id = catalogOptionValue.id,
      name = catalogOptionValue.name,
      price = catalogOptionValue.price,
      availabilityStatus = catalogOptionValue.availabilityStatus,
      quantity = quantity
    )
  }

  private fun onOptionValueQuantityChanged(quantityChange: Int) {
    // The argument is a delta: with a total of 2, a change of -1 leaves 1.
    selectedValuesQuantity += quantityChange
    // Any quantity change clears the highlight set by highlightOptionName.
    setOptionNameHighlight(isHighlight = false)
    binding.selectedValuesQuantityTextView.text =
      uiLocalizator.formatNumber(selectedValuesQuantity)
    optionValueViews.forEach { optionValueView ->
      optionValueView.toggleOptionValueButtons(selectedValuesQuantity)
    }
    onPriceUpdated.invoke()
  }

  /**
   * @return true if click was performed. False otherwise.
   */
  private fun onSelectOptionValuePressed(selectedView: OptionValueView): Boolean {
    val maxTotalOptionValueQuantity = productOption.maxTotalOptionValueQuantity
    // True when the pressed value has no quantity yet, meaning the press would select it.
    val selected = selectedView.optionValue.quantity == 0

    // A single-choice press on an unselected value moves the choice; a multi-choice or optional
    // option toggles the pressed value. A required single-choice option whose pressed value is
    // already selected returns false, so it cannot be cleared this way.
    if (maxTotalOptionValueQuantity == 1 && selected) {
      selectOnlyOptionValue(selectedView.optionValue)
    } else if (maxTotalOptionValueQuantity > 1 || !productOption.hasMinTotalQuantity) {
      selectedView.setRadioViewSelection(selected)
    } else return false
    return true
  }

  private fun selectOnlyOptionValue(selectedOptionValue: OrderProductOptionValue) {
    optionValueViews.forEach { view ->
      val wasSelected = view.optionValue.quantity > 0
      val isSelected = view.optionValue.id == selectedOptionValue.id
      view.setRadioViewSelection(isSelected)

      // Only the previously chosen value that is losing the selection has its quantity cleared.
      if (wasSelected && !isSelected) {
        view.clearOptionValueQuantity()
      }
    }
  }
}
