/*
 * Builds one option group view per product option and stacks them vertically, then reports
 * selections and required-choice checks across all groups. bind discards any earlier build,
 * creates the group views on an IO thread, and then on the main thread adds and binds them one
 * after another. The subscription is disposed on rebind and on detach. Each group's change
 * callback gathers the selections of every group again and passes them to onPriceUpdated.
 */
package com.ixbevex.productoptions.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import logging.Logger
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import com.ixbevex.coreui.ui.UiLocalizator

/**
 * Vertical list of option groups; `init` must run before `bind`, because building the
 * groups reads `uiLocalizator` and the callbacks.
 */
class ProductOptionsView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    /**
     * Union of every group's selected values; equal values from different groups collapse into one
     * set entry.
     */
    fun getSelectedOptionValues(): Set<CartItemOptionValue> =
        optionViews.map { groupView -> groupView.getSelectedValues() }.flatten().toSet()
    private lateinit var uiLocalizator: UiLocalizator
    private lateinit var onPriceUpdated: (Set<CartItemOptionValue>) -> Unit
    private var subscription: Disposable? = null
    private val optionViews = mutableListOf<ProductOptionView>()

    init {
        orientation = VERTICAL
    }

    private fun addOptionViews(): Completable {
        // concatMapCompletable adds and binds the groups in order, and each one waits for the
        // previous group's bind Completable to finish.
        return Observable.fromIterable(optionViews)
            .subscribeOn(AndroidSchedulers.mainThread())
            .concatMapCompletable { groupView ->
                addView(groupView)
                groupView.bind()
            }
    }

    private fun createOptionViews(
        product: Product,
        selectedOptionValues: Set<CartItemOptionValue>
    ): List<ProductOptionView> =
        product.options.map { option ->
            ProductOptionView(context)
                .init(
                    option,
                    selectedOptionValues,
                    uiLocalizator,
                    { onPriceUpdated.invoke(this@ProductOptionsView.getSelectedOptionValues()) }
                )
        }

    private fun clearOptions() {
        removeAllViews()
        optionViews.clear()
    }

    fun bind(
        product: Product,
        initialSelectedOptionValues: Set<CartItemOptionValue>,
        onError: (error: Throwable) -> Unit
    ) {
        // Disposing first stops an earlier build from appending its views after this one clears
        // the list.
        subscription?.dispose()
        // clearOptions runs on the thread that subscribes, which is the caller of bind; only the
        // creation of the views moves to the IO scheduler.
        subscription = Completable.fromAction { clearOptions() }
            .observeOn(Schedulers.io())
            .andThen(Single.fromCallable { createOptionViews(product, initialSelectedOptionValues) })
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { views ->
                optionViews.addAll(views)
                addOptionViews()
            }
            .subscribe(
                { },
                ErrorConsumer(onError)
            )
    }

    fun init(
        uiLocalizator: UiLocalizator,
        onPriceUpdated: (Set<CartItemOptionValue>) -> Unit,
    ) {
        this.uiLocalizator = uiLocalizator
        this.onPriceUpdated = onPriceUpdated
    }

    /**
     * Checks every group without stopping at the first failure, so each unmet group gets
     * highlighted; with no groups it returns true.
     */
    fun isAllRequiredSelected(): Boolean {
        var valid = true
        for (optionView in optionViews) {
            if (optionView.isNotSelectedRequiredQuantity()) {
                optionView.highlightOptionName()
                valid = false
            }
        }
        return valid
    }

    fun updateTexts(product: Product) {
        for (optionView in optionViews) {
            // Each group receives the product's full option list.
            optionView.updateTexts(product.options)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.dispose()
    }

    private class ErrorConsumer(val onError: (error: Throwable) -> Unit) :
        Consumer<Throwable> {
        /**
         * Errors from any stage of bind are logged and then forwarded to the caller's handler.
         */
        override fun accept(t: Throwable) {
            Logger.e(t)
            onError.invoke(t)
        }
    }
}
