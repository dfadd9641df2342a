package com.ixbevex.productoptions.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ixbevex.stompclient.utils.Logger
import app.productoptions.ProductData
import app.productoptions.ui.ProductOptionView
import io.reactivex.Completable
import app.rx.Consumer2
import io.reactivex.disposables.Disposable
import io.reactivex.internal.schedulers.IoScheduler
import app.rx.MainThreadScheduler
import io.reactivex.Observable
import app.ui.DateFormatter
import com.ixbevex.core.cart.ItemOption

/**
 * Vertical list of option groups; `setCallbacks` must run before `bind`, because building the
 * groups reads `uiLocalizator` and the callbacks.
 */
class ProductOptionsView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    /**
     * Gathered fresh from every group on each read, with duplicates merged.
     */
    val selectedOptionValues: Set<ItemOption>
        get() = optionViews.map { groupView -> groupView.selectedValues }.flatten().toSet()
    private lateinit var uiLocalizator: DateFormatter
    private lateinit var onPriceUpdated: (Set<ItemOption>) -> Unit
    private lateinit var onOptionChanged: () -> Unit
    private var subscription: Disposable? = null
    private val optionViews = mutableListOf<ProductOptionView>()

    init {
        orientation = VERTICAL
    }

    private fun addOptionViews(): Completable {
        // Views are added one group at a time on the main thread; each group's binding completes
        // before the next is added.
        return Observable.fromIterable(optionViews)
            .subscribeOn(MainThreadScheduler.mainThread())
            .concatMapCompletable { groupView ->
                addView(groupView)
                groupView.prepareBinding()
            }
    }

    private fun addOptions(productData: ProductData, selectedOptionValues: Set<ItemOption>) {
        for (option in productData.options) {
            optionViews.add(
                ProductOptionView(context)
                    .initialize(
                        option,
                        selectedOptionValues,
                        uiLocalizator,
                        { onPriceUpdated.invoke(this@ProductOptionsView.selectedOptionValues) },
                        onOptionChanged
                    )
            )
        }
    }

    private fun clearOptions() {
        // Views and the list are cleared together so `optionViews` matches the children shown.
        removeAllViews()
        optionViews.clear()
    }

    fun bind(
        productData: ProductData,
        initialSelectedOptionValues: Set<ItemOption>,
        onError: (error: Throwable) -> Unit
    ) {
        // Disposes of any earlier build so two builds do not add groups to the same list.
        subscription?.dispose()
        // Clearing runs on the calling thread before the switch; groups are then created off the
        // main thread and attached back on it.
        subscription = Completable.fromAction { clearOptions() }
            .observeOn(IoScheduler.io())
            .andThen(Completable.fromAction { addOptions(productData, initialSelectedOptionValues) })
            .andThen(addOptionViews())
            .subscribe(
                { },
                ErrorConsumer(onError)
            )
    }

    fun setCallbacks(
        uiLocalizator: DateFormatter,
        onPriceUpdated: (Set<ItemOption>) -> Unit,
        onOptionChanged: () -> Unit
    ) {
        this.uiLocalizator = uiLocalizator
        this.onPriceUpdated = onPriceUpdated
        this.onOptionChanged = onOptionChanged
    }

    fun validate(): Boolean {
        // Every group is checked, not stopped at the first failure, so all incomplete groups are
        // highlighted at once.
        var valid = true
        for (optionView in optionViews) {
            if (optionView.hasQuantityRemaining()) {
                optionView.highlightOptionName()
                valid = false
            }
        }
        return valid
    }

    fun updateProductPrice(productData: ProductData) {
        for (optionView in optionViews) {
            optionView.selectMatchingOption(productData.options)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops an unfinished build from touching a detached view.
        subscription?.dispose()
    }

    /**
     * Logs each error before passing it to the caller.
     */
    private class ErrorConsumer(val onError: (error: Throwable) -> Unit) :
        Consumer2<Throwable> {
        override fun accept(t: Throwable) {
            Logger.e(t)
            onError.invoke(t)
        }
    }
}
