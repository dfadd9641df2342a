/*
 * Shows an editable list of custom products, with an optional maximum-price field at the top, and
 * redraws it from presenter states. A Dagger feature component is kept in this fragment's
 * ViewModel store; it injects the fragment, supplies the presenter and backs the adapter's widget
 * dependencies. Adapter callbacks register each bound EditText in editFields, keyed by product id
 * or MAX_PRICE_ID, and record cursorPosition when a field gains focus. Each DataChanged state
 * recomputes cursorPosition before the items are replaced, so views bound afterwards can take
 * focus. After validation finds an error, the list scrolls to the invalid field and focuses it.
 */
package com.ixbevex.courier.ui.productlist.customproductlist

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.decorators.DividerItemDecoration
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.HostFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.SafeRunnable
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.showKeyboard
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.courier.R
import com.ixbevex.courier.databinding.FragmentCustomProductListBinding
import com.ixbevex.courier.entity.product.DataStatus
import com.ixbevex.courier.entity.service.CourierType
import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListPresenter
import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListState
import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListView
import com.ixbevex.courier.ui.productlist.customproductlist.delegates.CustomProductListeners
import com.ixbevex.courier.ui.productlist.customproductlist.delegates.PriceListeners
import com.ixbevex.courier.ui.widgets.CustomProductWidgetFeature
import io.reactivex.disposables.Disposable
import java.util.UUID
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate

class CustomProductListFragment : HostFragment(), CustomProductListView {

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    @Inject
    internal lateinit var keyboardStatusRelay: KeyboardStatusRelay

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<CustomProductListFeature.Action>

    override val layoutRes: Int = R.layout.fragment_custom_product_list
    /**
     * Set in onViewCreated and disposed in onDestroyView, so the keyboard subscription lasts only
     * as long as the view.
     */
    private var keyboardShowDisposable: Disposable? = null

    /**
     * Kept in the ViewModel store, so the component outlives configuration changes and is built
     * once, on first access (the inject call in onCreate). Building it reads the fragment
     * arguments and throws if neither the parent fragment nor the activity supplies the required
     * Dependencies.
     */
    private val featureComponent by createViewModelLazy(
        viewModelClass = CustomProductListFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerCustomProductListFeature_Component.factory().create(
                        courierType,
                        showCustomItemsPriceError,
                        isEditMode,
                        // Dependencies come from the parent fragment, falling back to the activity
                        (parentFragment as? ComponentOwner)?.component as? CustomProductListFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? CustomProductListFeature.Dependencies
                            ?: throw Exception("ParentComponent not provided for ${this@CustomProductListFragment.javaClass.name}")
                    ) as VM
            }
        }
    )

    override val component: Any?
        get() = getComponent()

    /**
     * The component property and this method return the same featureComponent instance.
     */
    override fun getComponent(): HostComponent = featureComponent

    /**
     * These three values are read from the arguments bundle that create fills, so their keys must
     * match the constants in the companion object.
     */
    private var courierType: CourierType by argument(ARG_TYPE)

    private var showCustomItemsPriceError: Boolean by argument(ARG_SHOW_PRICE_ERROR)

    private var isEditMode: Boolean by argument(ARG_IS_EDIT_MODE)

    /**
     * The presenter is taken from featureComponent under a fixed tag, so the component must be
     * buildable whenever Moxy first asks for the presenter.
     */
    internal val presenter by MoxyKtxDelegate(
        mvpDelegate,
        CustomProductListPresenter::class.java.name + ".presenter"
    ) { featureComponent.presenter }

    /**
     * Records which field should hold the caret. LastProductEditPosition is a pending marker that
     * getNewCursorPosition turns into the last product's id on the next DataChanged.
     */
    internal sealed interface CursorPosition {
        object PriceEditPosition : CursorPosition
        data class ProductEditPosition(val id: String) : CursorPosition
        object LastProductEditPosition : CursorPosition
    }

    /**
     * Null until the first DataChanged or focus event; a null value makes getNewCursorPosition
     * choose a default by courier type.
     */
    internal var cursorPosition: CursorPosition? = null

    internal val binding by viewBindings { FragmentCustomProductListBinding.bind(requireView()) }

    /**
     * Holds the EditText currently bound for each product id, plus the price field under
     * MAX_PRICE_ID; requestCursor looks fields up here.
     */
    internal val editFields: MutableMap<String, EditText> = mutableMapOf()

    /**
     * Created lazily without synchronisation, so it must only be touched on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CustomProductAdapter(
            dependencies = featureComponent as CustomProductWidgetFeature.Dependencies,
            parentMvpDelegate = mvpDelegate,
            uiLocalizator = uiLocalizator,
            onAddClickListener = ::onAddNewItemClick,
            priceListeners = object : PriceListeners {
                override fun onValueChangedListener(value: String) {
                    presenter.onMaxPriceChanged(value)
                }

                override fun onFocusChangedListener(hasFocus: Boolean) {
                    if (hasFocus) {
                        // The price item is the first row whenever it is shown, so the list is
                        // scrolled to position 0 after a short delay.
                        cursorPosition = CursorPosition.PriceEditPosition

                        binding.customProductListRecyclerView.postDelayed(SafeRunnable {
                            binding.customProductListRecyclerView.scrollToPosition(0)
                        }, 100)
                    }
                }

                override fun onViewReadyListener(editText: EditText) {
                    // If render already targeted the price field before its view existed, focus is
                    // applied now that it is bound.
                    editFields[MAX_PRICE_ID] = editText
                    if (cursorPosition is CursorPosition.PriceEditPosition) requestCursor()
                }
            },
            productListeners = object : CustomProductListeners {
                override fun onFocusChangedListener(id: String) {
                    cursorPosition = CursorPosition.ProductEditPosition(id)
                    scrollToBottom(
                        binding.customProductListRecyclerView,
                        cursorPosition
                    )
                }

                override fun onViewReadyListener(id: String, editText: EditText) {
                    // A recycled EditText may arrive under a new id. Removing its old entry first
                    // keeps at most one key per view, so focus never goes to a stale id. For
                    // example, a view rebound from "a" to "b" loses the "a" entry and gains "b".
                    editFields.values.remove(editText)
                    editFields[id] = editText

                    // Only the field that cursorPosition is waiting for takes focus.
                    if ((cursorPosition as? CursorPosition.ProductEditPosition)?.id == id) requestCursor()
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // class's onCreate runs; this call is also what first builds featureComponent.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setThrottledNavigationOnClickListener {
            presenter.onBackClick()
        }

        binding.customProductListRecyclerView.apply {
            val fullDivider = requireContext().getCompatDrawable(com.ixbevex.coreui.R.drawable.divider_full)
            val marginDivider = requireContext().getCompatDrawable(com.ixbevex.coreui.R.drawable.divider_margin_start)
            addItemDecoration(
                DividerItemDecoration { current, next ->
                    val isProduct = current is CustomProductItem.ProductItem
                    when {
                        isProduct && next is CustomProductItem.ProductItem -> marginDivider
                        isProduct && next is CustomProductItem.AddItem -> marginDivider
                        current is CustomProductItem.AddItem && next == null -> fullDivider
                        else -> null
                    }
                }
            )
            adapter = this@CustomProductListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Makes sure the keyboard is hidden once per drag gesture; the flag is reset when
                // scrolling goes idle.
                private var isKeyboardDismissedByScroll = false
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            isKeyboardDismissedByScroll = false
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            if (!isKeyboardDismissedByScroll) {
                                hideKeyboard()
                                // The flag is always false here, so this sets it to true until the
                                // next idle state.
                                isKeyboardDismissedByScroll = !isKeyboardDismissedByScroll
                            }
                        }
                    }
                }
            })
        }

        binding.customProductListSaveButton.setThrottledClickListener {
            presenter.onSaveClick()
        }

        // When the keyboard opens over the last product, scrollToBottom brings the rows below it
        // into view.
        keyboardShowDisposable =
            keyboardStatusRelay.observe()
                .subscribe { isOpen ->
                    if (isOpen)
                        scrollToBottom(
                            binding.customProductListRecyclerView,
                            cursorPosition
                        )
                }
    }

    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is CustomProductWidgetFeature.Action -> executeCustomProductWidget(action)
        }
    }

    override fun onDestroyView() {
        binding.root.hideKeyboard()
        // Clearing editFields drops references to the views being destroyed; the adapter registers
        // them again on the next bind.
        keyboardShowDisposable?.dispose()
        editFields.clear()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        presenter.onBackClick()
    }

    /**
     * Does nothing when cursorPosition is null or still LastProductEditPosition, or when the
     * target field is not bound yet; onViewReadyListener then retries on bind. After 100 ms it
     * focuses the field, shows the keyboard and puts the caret at the end of the text.
     */
    internal fun requestCursor() {
        when (val position = cursorPosition) {
            is CursorPosition.PriceEditPosition -> editFields[MAX_PRICE_ID]
            is CursorPosition.ProductEditPosition -> editFields[position.id]
            else -> null
        }?.apply {
            postDelayed(SafeRunnable {
                requestFocus()
                showKeyboard()
                setSelection(text.length)
            }, 100)
        }
    }

    internal fun onAddNewItemClick() {
        // The marker is resolved to the new product's id once the presenter publishes the updated
        // list.
        cursorPosition = CursorPosition.LastProductEditPosition
        presenter.onAddNewItemClick()
    }

    /**
     * Turns widget actions into this feature's actions and runs them through the coordinator; the
     * widget's imageUrl becomes imageUri.
     */
    private fun executeCustomProductWidget(action: CustomProductWidgetFeature.Action) {
        when (action) {
            is CustomProductWidgetFeature.Action.AddMedia -> coordinator.execute(
                CustomProductListFeature.Action.AddMedia(
                    productId = action.productId,
                    earlierAddedCount = action.earlierAddedCount,
                )
            )

            is CustomProductWidgetFeature.Action.OpenMedia -> coordinator.execute(
                CustomProductListFeature.Action.OpenMedia(
                    imageUri = action.imageUrl,
                )
            )
        }
    }

    override fun render(uiState: CustomProductListState) {
        when (uiState) {
            is CustomProductListState.Initial -> {
                binding.customProductListSaveButton.isEnabled = false
            }

            is CustomProductListState.Loading -> {
                adapter.setItems(listOf(CustomProductItem.ShimmerItem))
            }

            is CustomProductListState.DataChanged -> {
                binding.customProductListSaveButton.isEnabled =
                    uiState.productsData.hasFilledContent
                // cursorPosition is updated before setItems so that view-ready callbacks fired
                // while rows bind already see the new target.
                cursorPosition = getNewCursorPosition(uiState, cursorPosition, courierType)
                adapter.setItems(createItemList(uiState))
                // Scrolls only after validation and only when a field is invalid. The price field
                // maps to row 0 because MaxPriceItem comes first; a zero-delay post lets the
                // adapter apply the new items first.
                if (shouldScrollToErrorField(uiState) && uiState.isValidated) {
                    binding.customProductListRecyclerView.postDelayed(SafeRunnable {
                        when (val position = cursorPosition) {
                            is CursorPosition.PriceEditPosition -> 0
                            is CursorPosition.ProductEditPosition -> adapter.items.indexOfProduct(position.id)
                            else -> NO_POSITION
                        }
                            .takeIf { it != NO_POSITION }
                            ?.also { position ->
                                binding.customProductListRecyclerView.smoothScrollToPosition(position)
                                requestCursor()
                            }
                    }, 0)
                }
            }

            else -> Unit
        }
    }

    /**
     * Row order is MaxPriceItem, Title, products, Add, Footer. The priceData!! requires price data
     * whenever the price is shown. The flag on each ProductItem is true only when there is exactly
     * one product. Two products with price shown give [MaxPrice, Title, P1, P2, Add, Footer].
     */
    private fun createItemList(uiState: CustomProductListState.DataChanged) = buildList {
        if (uiState.showExpectedCustomItemsPrice) add(CustomProductItem.MaxPriceItem(uiState.priceData!!))
        add(CustomProductItem.TitleItem)
        addAll(
            uiState.productsData.products.map {
                CustomProductItem.ProductItem(
                    uiState.productsData.products.size == 1,
                    it
                )
            }
        )
        add(CustomProductItem.AddItem)
        if (uiState.showExpectedCustomItemsPrice) add(CustomProductItem.FooterItem)
    }

    /**
     * Priority: a null old position gets a default by courier type; the pending marker becomes the
     * last product; then an invalid price; then the first invalid product; otherwise the old
     * position is kept. last() throws if the product list is empty. Example: GET_DELIVER, no price
     * shown, products [a, b] on first render gives ProductEditPosition("b").
     */
    private fun getNewCursorPosition(
        uiState: CustomProductListState.DataChanged,
        oldCursorPosition: CursorPosition?,
        courierType: CourierType
    ): CursorPosition? {
        return if (oldCursorPosition == null) {
            when (courierType) {
                CourierType.GET_DELIVER -> {
                    if (uiState.showExpectedCustomItemsPrice) {
                        CursorPosition.PriceEditPosition
                    } else {
                        CursorPosition.ProductEditPosition(
                            id = uiState.productsData.products.last().id
                        )
                    }
                }

                CourierType.SEND_PARCEL -> {
                    CursorPosition.ProductEditPosition(
                        id = uiState.productsData.products.last().id
                    )
                }
            }
        } else if (oldCursorPosition is CursorPosition.LastProductEditPosition) {
            CursorPosition.ProductEditPosition(
                id = uiState.productsData.products.last().id
            )
        } else if (uiState.priceData?.status == DataStatus.InValid) {
            CursorPosition.PriceEditPosition
        } else if (uiState.productsData.hasInvalidContent) {
            CursorPosition.ProductEditPosition(
                id = uiState.productsData.firstInvalidProductId!!
            )
        } else {
            oldCursorPosition
        }
    }

    private fun shouldScrollToErrorField(uiState: CustomProductListState.DataChanged) =
        uiState.productsData.hasInvalidContent || uiState.priceData?.status == DataStatus.InValid

    internal fun scrollToBottom(
        recyclerView: RecyclerView,
        cursorPosition: CursorPosition?,
    ) {
        // Returns early unless the adapter is a CustomProductAdapter and the cursor is on a
        // product. For [MaxPrice, Title, P1, P2, Add, Footer], a cursor on P2 (row 3) matches the
        // last product row, so the list scrolls to row 5.
        val adapter = recyclerView.adapter as? CustomProductAdapter ?: return
        val productId = ((cursorPosition as? CursorPosition.ProductEditPosition)?.id ?: return)
        val productPosition = adapter.items.indexOfProduct(productId)
        val lastItem = adapter.items.indexOfLast { it is CustomProductItem.ProductItem }

        if (productPosition == lastItem) {
            recyclerView.postDelayed(SafeRunnable {
                recyclerView.scrollToPosition(adapter.items.lastIndex)
            }, 100)
        }
    }

    /**
     * Returns -1 when no ProductItem carries this id.
     */
    private fun List<CustomProductItem>.indexOfProduct(productId: String): Int {
        return indexOfLast {
            (it as? CustomProductItem.ProductItem)?.customProduct?.id == productId
        }
    }

    companion object {
        /**
         * Generated randomly at class load, so this key is unlikely to equal a product id in
         * editFields.
         */
        internal val MAX_PRICE_ID = UUID.randomUUID().toString()

        private const val ARG_TYPE = "arg_type"
        private const val ARG_SHOW_PRICE_ERROR = "arg_show_price_error"
        private const val ARG_IS_EDIT_MODE = "arg_edit_mode"
        /**
         * Matches the -1 that indexOfLast returns when nothing is found.
         */
        private const val NO_POSITION = -1

        /**
         * Puts the values read by the argument delegates into the arguments bundle.
         */
        fun create(
            courierType: CourierType,
            showCustomItemsPriceError: Boolean,
            isEditMode: Boolean
        ) = CustomProductListFragment().apply {
            arguments = bundleOf(
                ARG_TYPE to courierType,
                ARG_SHOW_PRICE_ERROR to showCustomItemsPriceError,
                ARG_IS_EDIT_MODE to isEditMode
            )
        }
    }
}
