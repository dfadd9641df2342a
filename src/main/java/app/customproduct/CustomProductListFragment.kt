/*
 * Shows an editable list of custom products, with an optional max-price field at the top, and
 * moves focus, scrolling and the keyboard to whichever input is being edited. The presenter pushes
 * states into showCustomProductList, which rebuilds the adapter's items and updates editPosition,
 * the shared marker for the input that should get focus. Adapter callbacks register each created
 * EditText in editTexts and focus it once it matches editPosition, since an input may appear only
 * after the list is rebuilt. Media picking and media commands arrive as ProductAction values.
 * Picked media goes back through scopeProvider into selectedMediaItemsObservableValue.
 */
package app.customproduct

import di2.ProductAction
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coreentity.entity.order.CourierKind
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.courier.R
import com.ixbevex.courier.databinding.FragmentCustomProductListBinding
import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListPresenter
import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListState
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.ui.StubNavContainerFragment
import com.ixbevex.coreui.ui.UiLocalizator
import app.decoration.LoadMoreDecoration
import app.core.viewmodel.BaseComponentActivity
import app.card.getTintedDrawable
import app.card.hideKeyboard
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.showKeyboard
import app.card.viewBoundValue
import kotlinx.coroutines.launch
import app.customproduct.EditTextCallbacks
import app.customproduct.EditTextRegistrar
import media.scopeProviderOf
import moxy.ktx.moxyPresenter
import app.chat.state.ValueStream
import picker.PickMediaType
import app.soldeto.PriceMode
import app.soldeto.SelectedProductMedia
import app.resources.DrawableIds
import app.custom.CustomProductState
import app.core.args.KeyboardStatusRelay
import utils.SearchParam
import java.util.UUID
import product.list.ui.ProductListAdapter
import app.view.ProductListView

class CustomProductListFragment : StubNavContainerFragment(), ProductListView {

    private val layoutId: Int = R.layout.fragment_custom_product_list
    /**
     * Read from the fragment arguments set by newInstance; a value of another type throws
     * ClassCastException, and a missing one fails the non-null cast.
     */
    private val courierKind: CourierKind by SearchParam { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_TYPE)
        if (value != null && value !is CourierKind) {
            throw ClassCastException("Property $ARG_TYPE has different class type")
        }
        value as CourierKind
    }
    private val showCustomItemsPriceError: Boolean by SearchParam { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SHOW_PRICE_ERROR)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_SHOW_PRICE_ERROR has different class type")
        }
        value as Boolean
    }
    /**
     * Maps product ids, and editTextKey for the max-price field, to their live inputs so
     * focusEditText can find the one named by editPosition.
     */
    private val editTexts = mutableMapOf<String, EditText>()

    private val isEditMode: Boolean by SearchParam { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_EDIT_MODE)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_EDIT_MODE has different class type")
        }
        value as Boolean
    }
    /**
     * Null until the first DataChanged state or user action; resolveEditPosition then picks a
     * starting target from courierKind.
     */
    private var editPosition: EditPosition? = null

    override fun getLayoutRes(): Int = layoutId

    lateinit var coordinator: FeatureCoordinator<FeatureAction>
    lateinit var keyboardStatusRelay: KeyboardStatusRelay
    private var disposable: io.reactivex.disposables.Disposable? = null
    lateinit var uiLocalizator: UiLocalizator
    lateinit var selectedMediaItemsObservableValue: ValueStream<SelectedProductMedia>

    private fun createAdapter(): ProductListAdapter = ProductListAdapter(
        componentLazy,
        mvpDelegate,
        uiLocalizator,
        ::onAddNewItemClick,
        object : EditTextCallbacks {
            // Focus on the max-price field marks it as the edit target and, after 100 ms, scrolls
            // to the top where that field sits.
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    editPosition = EditPosition.NoPosition
                    binding.customProductListRecyclerView.postDelayed(
                        {
                            binding.customProductListRecyclerView.scrollToPosition(0)
                        },
                        100
                    )
                }
            }

            override fun onValueChanged(value: String) {
                presenter.onMaxPriceChanged(value)
            }

            // The max-price input can be created after editPosition already points at it, so focus
            // is applied here rather than only when the state arrives.
            override fun onEditTextCreated(editText: EditText) {
                editTexts[editTextKey] = editText
                if (editPosition is EditPosition.NoPosition) {
                    focusEditText()
                }
            }
        },
        object : EditTextRegistrar {
            override fun onEditTextCreated(id: String, editText: EditText) {
                editTexts[id] = editText
                // Only the input whose product id matches the pending target takes focus; other
                // rows are just registered.
                if ((editPosition as? EditPosition.ProductEditPosition)?.id == id) {
                    focusEditText()
                }
            }

            // Recording the focused product lets the keyboard-open handler and
            // onAddNewItemRequested scroll the list end into view when that product is last.
            override fun onItemFocused(id: String) {
                editPosition = EditPosition.ProductEditPosition(id)
                onAddNewItemRequested(binding.customProductListRecyclerView, editPosition)
            }
        }
    )

    private fun onAddNewItemClick() {
        // AddNewPosition is a placeholder; the next DataChanged state turns it into the id of the
        // last product, which is expected to be the newly added one.
        editPosition = EditPosition.AddNewPosition
        presenter.loadSoldeTo()
    }

    private val presenter: CustomProductListPresenter by moxyPresenter { componentLazy.getPresenter() }

    private val binding: FragmentCustomProductListBinding by viewBoundValue {
        FragmentCustomProductListBinding.bind(requireView())
    }

    private val componentLazy: CustomProductListScreens.CustomProductListView2 by viewModels {
        viewModelFactoryOf { resolveComponent() }
    }
    /**
     * Created once and kept after the view is rebuilt, so its items outlive the binding; NONE is
     * enough because it is only touched on the main thread.
     */
    private val adapterLazy: ProductListAdapter by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }
    private val scopeProvider = scopeProviderOf(this)

    override fun showCustomProductList(uiState: CustomProductListState) {
        with(binding) {
            when (uiState) {
                is CustomProductListState.Empty -> {
                    customProductListSaveButton.isEnabled = false
                }
                is CustomProductListState.Initial -> {
                    adapterLazy.items = listOf(ListItem.EditItem)
                }
                is CustomProductListState.DataChanged -> {
                    // editPosition is updated before the items are replaced, so the registration
                    // callbacks fired by the new rows already see the new target.
                    customProductListSaveButton.isEnabled = uiState.productList.isSaveEnabled
                    editPosition = resolveEditPosition(uiState, editPosition, courierKind)
                    adapterLazy.items = buildListItems(uiState)
                    if (isScrollToEditRequired(uiState) && uiState.shouldFocus) {
                        scrollToEditPosition()
                    }
                }
            }
        }
    }

    /**
     * Example: with showMaxPrice true and two products the list is MaxPrice, Spacer, Product,
     * Product, Add, Footer; without it, Spacer, products, Add.
     */
    private fun buildListItems(uiState: CustomProductListState.DataChanged): List<ListItem> {
        val list = mutableListOf<ListItem>()
        if (uiState.showMaxPrice) {
            // maxPrice must be non-null whenever showMaxPrice is true, or the !! throws.
            list.add(ListItem.MaxPriceItem(uiState.maxPrice!!))
        }
        list.add(ListItem.SpacerItem)
        list.addAll(
            uiState.productList.items.map {
                // The flag is true only when the list holds exactly one product.
                ListItem.ProductItem(uiState.productList.items.size == 1, it)
            }
        )
        list.add(ListItem.AddItem)
        if (uiState.showMaxPrice) {
            list.add(ListItem.FooterItem)
        }
        return list.toList()
    }

    // Decides which input should get focus after the list has been rebuilt
    private fun resolveEditPosition(
        uiState: CustomProductListState.DataChanged,
        editPosition: EditPosition?,
        courierKind: CourierKind
    ): EditPosition? = when {
        // The branches are checked in order. On the first state a merchant with a visible max
        // price starts at that field, and every other case starts at the last product;
        // items.last() requires at least one product.
        editPosition == null -> when (courierKind) {
            CourierKind.COURIER_MERCHANT ->
                if (uiState.showMaxPrice) {
                    EditPosition.NoPosition
                } else {
                    EditPosition.ProductEditPosition(uiState.productList.items.last().id)
                }
            CourierKind.COURIER_USER ->
                EditPosition.ProductEditPosition(uiState.productList.items.last().id)
        }
        editPosition is EditPosition.AddNewPosition ->
            EditPosition.ProductEditPosition(uiState.productList.items.last().id)
        // A manual price mode moves focus to the max-price field ahead of any item the presenter
        // marks for editing.
        uiState.maxPrice?.priceMode == PriceMode.Manual -> EditPosition.NoPosition
        uiState.productList.hasItemToEdit ->
            EditPosition.ProductEditPosition(uiState.productList.itemToEditId!!)
        else -> editPosition
    }

    /**
     * Mirrors the last two branches of resolveEditPosition, the only ones that move focus to a new
     * target on a later state.
     */
    private fun isScrollToEditRequired(uiState: CustomProductListState.DataChanged): Boolean =
        uiState.productList.hasItemToEdit || uiState.maxPrice?.priceMode == PriceMode.Manual

    private fun scrollToEditPosition() {
        // Posting with no delay runs the scroll after the current pass, once the new items have
        // been handed to the adapter.
        binding.customProductListRecyclerView.postDelayed({
            when (val position = editPosition) {
                is EditPosition.ProductEditPosition ->
                    indexOfItemWithId(adapterLazy.items, position.id)
                is EditPosition.NoPosition -> 0
                else -> -1
            }.let {
                // -1 covers both AddNewPosition/null and a product id missing from the list, and
                // then neither scroll nor focus happens.
                if (it == -1) null
                else it
            }?.let {
                binding.customProductListRecyclerView.smoothScrollToPosition(it)
                focusEditText()
            }
        }, 0)
    }

    private fun focusEditText() {
        // Returns null when the target input has not been created yet; the registration callbacks
        // call this again once it exists.
        val editText = when (val position = editPosition) {
            is EditPosition.NoPosition -> editTexts[editTextKey]
            is EditPosition.ProductEditPosition -> editTexts[position.id]
            else -> null
        }
        editText?.postDelayed(
            {
                editText.requestFocus()
                editText.showKeyboard()
                // Puts the cursor after the existing text rather than at the start.
                editText.setSelection(editText.text.length)
            },
            100
        )
    }

    /**
     * Returns -1 when no product row has the id.
     */
    private fun indexOfItemWithId(list: List<ListItem>, id: String) = list.indexOfLast {
        (it as? ListItem.ProductItem)?.product?.id == id
    }

    /**
     * Dependencies come from the parent fragment's component first, then the activity's; if
     * neither provides them, an exception names this fragment class.
     */
    private fun resolveComponent(): CustomProductListScreens.CustomProductListView2 =
        ProductListComponentFactory.builder()
            .create(
                courierKind,
                showCustomItemsPriceError,
                isEditMode,
                (parentFragment as? ComponentProvider)?.component
                    as? CustomProductListScreens.CustomProductListDependencies
                    ?: (activity as? ComponentProvider)?.component
                        as? CustomProductListScreens.CustomProductListDependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )

    override fun onCreate(savedInstanceState: Bundle?) {
        componentLazy.renderState(this)
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // From API 33 the typed getSerializable overload is used; older versions fall back to
            // the deprecated untyped call and a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_CUSTOM_PRODUCTS_STATE_KEY, CustomProductState::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_CUSTOM_PRODUCTS_STATE_KEY) as CustomProductState?
            }
        }?.apply {
            // Restored products are handed to the presenter so the list survives recreation;
            // onSaveInstanceState writes this entry.
            presenter.saveState(this)
        }
        lifecycleScope.launch {
            // Each picked media result is forwarded with its id and items to
            // selectedMediaItemsObservableValue.
            scopeProvider.results().collect {
                selectedMediaItemsObservableValue.setValue(SelectedProductMedia(it.id, it.mediaItems))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setOnBackClick()
            val divider = getTintedDrawable(requireContext(), DrawableIds.listDivider)
            // A divider is drawn between two products, between the last product and Add, and after
            // Add when it is the final item.
            customProductListRecyclerView.addItemDecoration(
                LoadMoreDecoration { currentItem, other ->
                    if (currentItem is ListItem.ProductItem && other is ListItem.ProductItem ||
                        currentItem is ListItem.ProductItem && other is ListItem.AddItem ||
                        currentItem is ListItem.AddItem && other == null
                    ) {
                        divider
                    } else {
                        null
                    }
                }
            )
            customProductListRecyclerView.adapter = adapterLazy
            customProductListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var scrolled = false
                // Hides the keyboard once at the start of each drag; the flag stops repeat calls
                // during the same gesture and is reset when scrolling stops.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            if (!scrolled) {
                                customProductListRecyclerView.hideKeyboard()
                                scrolled = !scrolled
                            }
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            scrolled = false
                        }
                        else -> {}
                    }
                }
            })
            customProductListSaveButton.setDebouncedClickListener {
                presenter.onSaveClick()
            }

            // When the keyboard opens it can cover the bottom rows, so if the last product is
            // being edited the list is scrolled to its end.
            disposable = keyboardStatusRelay.observe().subscribe { isOpen ->
                if (isOpen) {
                    onAddNewItemRequested(customProductListRecyclerView, editPosition)
                }
            }
        }
    }

    // Scrolls to the end of the list when the last product is being edited
    private fun onAddNewItemRequested(recyclerView: RecyclerView, editPosition: EditPosition?) {
        // Returns early unless the target is a specific product.
        val adapter = recyclerView.adapter as? ProductListAdapter ?: return
        val position = editPosition as? EditPosition.ProductEditPosition ?: return
        val list = adapter.items
        val productEditItemIndex = indexOfItemWithId(list, position.id)
        val lastProductItemIndex = list.indexOfLast { it is ListItem.ProductItem }
        // Example: for Spacer, P1, P2, Add with P2 edited, both indexes are 2, so after 100 ms the
        // list scrolls to index 3. With no products both indexes are -1 and the scroll also runs.
        if (productEditItemIndex == lastProductItemIndex) {
            recyclerView.postDelayed(
                {
                    recyclerView.scrollToPosition(adapter.items.lastIndex)
                },
                100
            )
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard and stops the keyboard subscription while the view still exists; the
        // subscription captures view-bound fields.
        binding.root.hideKeyboard()
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when there is no state or the product list is empty.
        presenter.getState()?.takeIf { it.products.isNotEmpty() }?.let {
            outState.putSerializable(
                ARG_CUSTOM_PRODUCTS_STATE_KEY,
                CustomProductState(it.products)
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base back handling, so the presenter is notified of the back action too.
        presenter.onAddProductClicked()
    }

    override fun onCommand(action: coordinator.ProductListView) {
        // Only ProductAction values are handled; other actions are ignored.
        if (action is ProductAction) {
            handleEffect(action)
        }
    }

    private fun handleEffect(action: ProductAction) {
        when (action) {
            is ProductAction.PickMedia ->
                scopeProvider.launch(PickMediaType.Default, action.maxCount, action.selected)
            is ProductAction.OpenMedia ->
                coordinator.execute(CustomProductListScreens.Command.OpenMedia(action.item))
            is ProductAction.AddCameraPhoto ->
                coordinator.execute(CustomProductListScreens.Command.AddCameraPhoto(action.item))
        }
    }

    override fun getCiceroneHost(): BaseComponentActivity = componentLazy

    override fun provideComponent(): Any = getCiceroneHost()

    /**
     * The focus target: NoPosition is the max-price field, AddNewPosition waits for a new product,
     * ProductEditPosition names a product row by id.
     */
    private interface EditPosition {

        object NoPosition : EditPosition

        object AddNewPosition : EditPosition

        data class ProductEditPosition(val id: String) : EditPosition
    }

    companion object Helpers {

        private const val ARG_TYPE = "arg_type"

        private const val ARG_SHOW_PRICE_ERROR = "arg_show_price_error"

        private const val ARG_EDIT_MODE = "arg_edit_mode"

        private const val ARG_CUSTOM_PRODUCTS_STATE_KEY = "custom_products_state_key"

        // Key of the max price input in editTexts
        private val editTextKey: String = UUID.randomUUID().toString()

        /**
         * Sets all three arguments that the delegated properties above read, so creating this
         * fragment through newInstance keeps those reads from failing.
         */
        fun newInstance(
            courierKind: CourierKind,
            showPriceError: Boolean,
            editMode: Boolean
        ): CustomProductListFragment = CustomProductListFragment().apply {
            arguments = bundleOf(
                ARG_TYPE to courierKind,
                ARG_SHOW_PRICE_ERROR to showPriceError,
                ARG_EDIT_MODE to editMode
            )
        }
    }
}
