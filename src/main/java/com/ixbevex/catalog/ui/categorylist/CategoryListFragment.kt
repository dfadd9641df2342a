/*
 * Shows a category's subcategories as a RecyclerView list, with a delivery-address toolbar, a cart
 * view and an error view. The feature's Dagger component is built from dependencies supplied by
 * the host, and it injects the fields and provides the Moxy presenter. The presenter drives the
 * screen through the CategoryListView callbacks: loading, content and warning states go into the
 * inner adapter, and errors replace the list after a short delay. Any change to the adapter's
 * state rebuilds the whole item list, which AsyncListDiffer then diffs against the current one.
 * User clicks on the toolbar, cart, rows and retry button are forwarded to the presenter.
 */
package com.ixbevex.catalog.ui.categorylist

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.route.AppScreen
import com.ixbevex.analytics.events.DeliveryAddressSource
import com.ixbevex.catalog.R
import com.ixbevex.catalog.databinding.FragmentCategoryListBinding
import com.ixbevex.catalog.presentation.categorylist.CategoryListView
import com.ixbevex.catalog.ui.categorylist.delegates.CategoryLoadingAdapterDelegates
import com.ixbevex.catalog.ui.categorylist.delegates.CategoryNearMeAdapterDelegates
import com.ixbevex.catalog.ui.categorylist.delegates.CategoryOneItemAdapterDelegates
import com.ixbevex.catalog.ui.categorylist.delegates.CategoryThreeItemAdapterDelegates
import com.ixbevex.catalog.ui.categorylist.delegates.CategoryTwoItemAdapterDelegates
import com.ixbevex.catalog.ui.categorylist.delegates.ItemCategoryLoading
import com.ixbevex.catalog.ui.categorylist.delegates.ItemCategoryNearMe
import com.ixbevex.catalog.ui.categorylist.delegates.ItemCategoryOneItem
import com.ixbevex.catalog.ui.categorylist.delegates.ItemCategoryThreeItem
import com.ixbevex.catalog.ui.categorylist.delegates.ItemCategoryTwoItem
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.ItemLocationFarFromDeliveryWarning
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.LocationFarFromDeliveryWarningAdapterDelegate
import com.ixbevex.catalog.utils.createCategoryList
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.Categories
import com.ixbevex.coreentity.entity.catalog.Category
import app.catalog.model.HomeSection
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.decorators.LinearLayoutMarginItemDecoration
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.coreui.widgets.ui.deliveryaddress.DeliveryAddressToolbarWidget
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import moxy.ktx.moxyPresenter
import javax.inject.Inject

class CategoryListFragment : PayNowHostFragment(), CategoryListView {

    override val layoutRes: Int = R.layout.fragment_category_list

    private val viewBinding by viewBindings { FragmentCategoryListBinding.bind(requireContentView()) }

    /**
     * Both arguments are written by create(); categoryId also keys the Dagger component below.
     */
    private val categoryId: String by argument(ARG_CATEGORY_ID)
    private val categoryTitle: String by argument(ARG_CATEGORY_TITLE)

    private val adapter = CategoryListAdapter()

    /**
     * Built lazily on first access. The parent fragment is checked before the activity, and an
     * exception is thrown if neither exposes CategoryListFeature.Dependencies.
     */
    private val featureComponent by components<CategoryListFeature.Component> {
        // Dependencies come from the parent fragment if it provides them, otherwise from the activity
        val parentComponent =
            (parentFragment as? ComponentOwner)?.component as? CategoryListFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? CategoryListFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        DaggerCategoryListFeature_Component.factory().create(categoryId, parentComponent)
    }

    @Inject internal lateinit var deliveryLocationsInteractor: DeliveryLocationsInteractor
    @Inject internal lateinit var shoppingCartInteractor: ShoppingCartInteractor
    @Inject internal lateinit var uiLocalizator: UiLocalizator

    @Inject internal lateinit var resourceManager: ResourceManager
    @Inject internal lateinit var coordinator: FeatureCoordinator<CategoryListFeature.Action>

    override val component: Any?

        get() = getComponent()


    override fun getComponent(): HostComponent = featureComponent

    private var actionDelayer: ActionDelayer? = null

    private val presenter by moxyPresenter { featureComponent.presenter }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // base class's creation logic and every later callback run.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            toolbar.apply {

                // The widget receives this fragment's mvpDelegate, and its location-selector
                // request is passed to the presenter rather than handled here.
                init(
                    deliveryLocationsInteractor,
                    DeliveryAddressSource.CATEGORIES_LIST,
                    mvpDelegate,
                    object : DeliveryAddressToolbarWidget.Coordinator {
                        override fun openLocationSelector(deliveryLocation: DeliveryLocation.Defined) {
                            presenter.onChangeDeliveryLocationClicked(deliveryLocation)
                        }
                    }
                )
                title = categoryTitle
                inflateMenu(R.menu.search_menu)

                // Routed through onBackPressed so that the presenter is notified as well.
                setNavigationOnClickListener { onBackPressed() }
                // Returns true only for the search item, which marks the click as consumed; any
                // other item falls through to default handling.
                setThrottledOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_search -> {
                            presenter.onSearchClicked()
                            true
                        }
                        else -> false
                    }
                }
            }
            cartView.apply {
                init(shoppingCartInteractor, uiLocalizator, mvpDelegate)
                setThrottledClickListener { this@CategoryListFragment.presenter.onCartClicked() }
            }
            // dpToPx gives pixels, and toInt truncates them. At density 2, for example, the sides
            // become 12px, the outer bottom 160px and the inner top 4px.
            val spaceHorizontal = requireContext().dpToPx(6f).toInt()
            val rectOuter = Rect(
                spaceHorizontal,
                spaceHorizontal,
                spaceHorizontal,
                requireContext().dpToPx(80f).toInt()
            )
            val rectInner = Rect(
                spaceHorizontal,
                requireContext().dpToPx(2f).toInt(),
                spaceHorizontal,
                0
            )
            recyclerView.apply {
                // Disabling the animator stops the differ's updates from animating, since a full
                // list is resubmitted on every state change.
                itemAnimator = null
                // The always-true predicate applies the margins to every item.
                addItemDecoration(LinearLayoutMarginItemDecoration(rectOuter, rectInner) { true })
                adapter = this@CategoryListFragment.adapter
            }

            // Created only once the view exists; until then the error callbacks below do nothing
            // because of the null-safe calls.
            actionDelayer = ActionDelayer(view, ERROR_DELAY_MS)
            errorView.apply {
                setCurrentScreen(AppScreen.CATEGORIES_LIST)
                // This reverses what the error callbacks set up, bringing the list back before the
                // reload, so its loading row can show.
                setRetryClickListener {
                    recyclerView.isVisible = true
                    errorView.isVisible = false
                    presenter.onReloadClicked()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        presenter.onBackClicked()
    }

    override fun onDestroyView() {
        // The delayer is tied to this view and is released before the view is torn down, while the
        // binding is still valid.
        actionDelayer?.release()
        super.onDestroyView()
    }

    override fun showLoading(isShow: Boolean) {
        // The setter rebuilds the item list, so this call alone switches between the loading row
        // and the content.
        adapter.isLoading = isShow
    }

    /**
     * PayNow actions are translated one-to-one into this feature's actions and handed to the
     * coordinator.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> {
                coordinator.execute(CategoryListFeature.Action.OpenCallSupport(action.phoneNumber))
            }
            is PayNowFeature.Action.OpenSupportConversation -> {
                coordinator.execute(CategoryListFeature.Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    override fun showContent(categories: Categories) {
        adapter.categories = categories
    }

    override fun showLocationFarFromDeliveryWarning(isShow: Boolean) {
        adapter.showLocationFarFromDeliveryWarning = isShow
    }

    override fun showNetworkError() {
        // The block runs through the delayer with ERROR_DELAY_MS. Clearing isLoading first removes
        // the loading row before the list is hidden.
        actionDelayer?.set {
            adapter.isLoading = false
            viewBinding.apply {
                recyclerView.isVisible = false
                errorView.apply {
                    isVisible = true
                    showNetworkError()
                }
            }
        }
    }

    override fun showServerError() {
        actionDelayer?.set {
            adapter.isLoading = false
            viewBinding.apply {
                recyclerView.isVisible = false
                errorView.apply {
                    isVisible = true
                    showServerError()
                }
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The near-me click is replayed only when the result carries
        // CHECK_LOCATION_SERVICE_REQUEST_CODE and RESULT_OK; any other result is ignored.
        if (requestCode == CHECK_LOCATION_SERVICE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.onCategoryNearMeClicked(categoryTitle)
        }
    }

    /**
     * Holds the three pieces of UI state (loading, categories, warning) and turns them into a
     * heterogeneous item list that the differ compares off the main thread.
     */
    private inner class CategoryListAdapter : AsyncListDifferDelegationAdapter<Any>(
        object : DiffUtil.ItemCallback<Any>() {
            /**
             * The loading row matches any other loading row. One-, two- and three-item rows are
             * matched by isSame. Every other pair, including the near-me and warning rows and
             * pairs of different types, counts as different, so such rows are removed and
             * re-inserted.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                when {
                    oldItem is ItemCategoryLoading && newItem is ItemCategoryLoading -> true
                    oldItem is ItemCategoryOneItem && newItem is ItemCategoryOneItem -> {
                        oldItem.isSame(newItem)
                    }
                    oldItem is ItemCategoryTwoItem && newItem is ItemCategoryTwoItem -> {
                        oldItem.isSame(newItem)
                    }
                    oldItem is ItemCategoryThreeItem && newItem is ItemCategoryThreeItem -> {
                        oldItem.isSame(newItem)
                    }
                    else -> false
                }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem == newItem

            /**
             * A fresh non-null payload is returned for every change, so a changed row is rebound
             * in its existing holder instead of being treated as a full replacement.
             */
            override fun getChangePayload(oldItem: Any, newItem: Any) = Any()
        }
    ) {

        // Every assignment rebuilds the list, even when the value is unchanged.
        var isLoading: Boolean = false
            set(value) {
                field = value
                updateItems()
            }

        var categories: Categories? = null
            set(value) {
                field = value
                updateItems()
            }

        // Unlike the other two properties, this one rebuilds only when the value actually changes.
        var showLocationFarFromDeliveryWarning = false
            set(value) {
                if (field != value) {
                    field = value
                    updateItems()
                }
            }

        init {
            // Each delegate renders one item type, and its click lambda calls into the presenter.
            delegatesManager
                .addDelegate(CategoryLoadingAdapterDelegates())
                .addDelegate(
                    CategoryNearMeAdapterDelegates {
                        presenter.onCategoryNearMeClicked(categoryTitle)
                    }
                )
                .addDelegate(
                    LocationFarFromDeliveryWarningAdapterDelegate {
                        presenter.onLocationFarFromDeliveryWarningCloseClicked()
                    }
                )
                .addDelegate(CategoryOneItemAdapterDelegates { presenter.onCategoryClicked(it) })
                .addDelegate(CategoryTwoItemAdapterDelegates { presenter.onCategoryClicked(it) })
                .addDelegate(CategoryThreeItemAdapterDelegates { presenter.onCategoryClicked(it) })
        }

        // Loading takes priority and hides both the content and the warning. Otherwise the list
        // comes from categories; if categories or its sections are null, the list is empty, with
        // only the warning if that is enabled.
        private fun updateItems() {
            val uiItems = ArrayList<Any>()
            var showWarning = showLocationFarFromDeliveryWarning
            when {
                isLoading -> {
                    showWarning = false
                    uiItems.add(ItemCategoryLoading)
                }
                categories != null -> {
                    val sections = categories!!.sections
                    if (sections != null) {
                        val items = ArrayList<Category>()
                        // Categories from all sections are flattened in section order before the
                        // near-me split.
                        sections.forEach { items.addAll(it.categories) }
                        // The "near me" category is shown separately at the top of the list
                        val (itemNearMe, rest) = items
                            .firstOrNull { it.contains == HomeSection.NEAR_ME }
                            ?.let { nearMe -> Pair(nearMe, items.filter { it.contains != HomeSection.NEAR_ME }) }
                            ?: Pair(null, items)
                        // Only the first NEAR_ME category becomes the top row, but every NEAR_ME
                        // category is excluded from rest. With two such categories, the second is
                        // dropped.
                        itemNearMe?.let { uiItems.add(ItemCategoryNearMe(it)) }
                        // The remaining categories are converted into row items by
                        // createCategoryList.
                        uiItems.addAll(createCategoryList(rest))
                    }
                }
            }
            // The warning is inserted at index 0, above the near-me row. With the warning on, a
            // near-me category and other categories, the list is [warning, near-me, rows…].
            if (showWarning) uiItems.add(0, ItemLocationFarFromDeliveryWarning)
            // Assigning items submits the new list to the AsyncListDiffer, which dispatches the
            // updates once the diff completes.
            items = uiItems
        }
    }

    companion object {
        private const val ERROR_DELAY_MS = 500L
        private const val ARG_CATEGORY_ID = "arg_category_id"
        private const val ARG_CATEGORY_TITLE = "arg_category_title"

        private const val CHECK_LOCATION_SERVICE_REQUEST_CODE = 100

        /**
         * Stores the arguments that the categoryId and categoryTitle delegates read back, so the
         * fragment must be created through this method.
         */
        fun create(categoryId: String, categoryTitle: String) = CategoryListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CATEGORY_ID, categoryId)
                putString(ARG_CATEGORY_TITLE, categoryTitle)
            }
        }
    }
}
