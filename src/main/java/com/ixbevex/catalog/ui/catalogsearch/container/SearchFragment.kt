/*
 * Runs the catalog search screen: a query field, a delivery-address toolbar, a cart button and a
 * three-page pager (all, merchants, products) whose child fragments send their actions back here.
 * Typed text goes trimmed to SearchPresenter, which calls the SearchView methods below to switch
 * between progress, hint, empty, content and delayed error states. A Dagger component is built
 * lazily, kept in the fragment's ViewModelStore and injected in onCreate; it takes dependencies
 * from the parent fragment or activity and receives the shared SearchResultModel. Listeners, the
 * delayer and the keyboard subscription set up in onViewCreated are released in onDestroyView.
 */
package com.ixbevex.catalog.ui.catalogsearch.container

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.route.AppScreen
import com.ixbevex.analytics.events.DeliveryAddressSource
import com.ixbevex.analytics.events.ProductAddedToCartSource
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.R
import com.ixbevex.catalog.databinding.FragmentCatalogSearchBinding
import com.ixbevex.catalog.entity.ProductAnimationInfo
import com.ixbevex.catalog.presentation.catalogsearch.SearchResultModel
import com.ixbevex.catalog.presentation.catalogsearch.container.SearchPresenter
import com.ixbevex.catalog.presentation.catalogsearch.container.SearchView
import com.ixbevex.catalog.ui.catalogsearch.DaggerSearchFeature_Component
import com.ixbevex.catalog.ui.catalogsearch.SearchAllFeature
import com.ixbevex.catalog.ui.catalogsearch.SearchFeature
import com.ixbevex.catalog.ui.catalogsearch.SearchMerchantsFeature
import com.ixbevex.catalog.ui.catalogsearch.SearchProductsFeature
import com.ixbevex.catalog.utils.createProductAddToCartAnimation
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.SearchResult
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.SafeRunnable
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.showKeyboard
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.showNetworkError as showNetworkErrorView
import com.ixbevex.coreui.views.showServerError as showServerErrorView
import com.ixbevex.coreui.widgets.ui.deliveryaddress.DeliveryAddressToolbarWidget
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.ixbevex.productoptions.ProductDataCache
import com.ixbevex.productoptions.ProductOptionsDialogData
import com.ixbevex.productoptions.ProductOptionsDialogFeature
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class SearchFragment : PayNowHostFragment(), SearchView {

    /**
     * Receives the SearchFeature actions that PayNow support actions are translated into.
     */
    @Inject
    @Suppress("unused")
    internal lateinit var coordinator: FeatureCoordinator<SearchFeature.Action>

    @Inject
    @Suppress("unused")
    internal lateinit var localeManager: LocaleManager

    @Inject
    @Suppress("unused")
    internal lateinit var catalogInteractor: CatalogInteractor

    @Inject
    @Suppress("unused")
    internal lateinit var shoppingCartInteractor: ShoppingCartInteractor

    @Inject
    @Suppress("unused")
    internal lateinit var deliveryLocationsInteractor: DeliveryLocationsInteractor

    @Inject
    @Suppress("unused")
    internal lateinit var notificationManager: NotificationManager

    @Inject
    @Suppress("unused")
    internal lateinit var keyboardStatusRelay: KeyboardStatusRelay

    /**
     * Filled in showSelectProductOptionsDialog just before the add-to-cart dialog is shown.
     */
    @Inject
    @Suppress("unused")
    lateinit var productDataCache: ProductDataCache

    @Inject
    @Suppress("unused")
    internal lateinit var errorHandler: ErrorHandler

    @Inject
    @Suppress("unused")
    internal lateinit var resourceManager: ResourceManager

    @Inject
    @Suppress("unused")
    internal lateinit var uiLocalizator: UiLocalizator

    /**
     * The component lives in this fragment's ViewModelStore, so it is kept across configuration
     * changes. The factory ignores modelClass and always builds the search component, which is why
     * the cast is unchecked. It is first touched in onCreate, so the arguments holding the source
     * screen must be set before then.
     */
    private val searchComponent: SearchFeature.Component by createViewModelLazy(
        SearchFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = createSearchComponent() as VM
            }
        }
    )

    /**
     * Returns the same object as getComponent.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = searchComponent

    override val layoutRes: Int = R.layout.fragment_catalog_search

    /**
     * Bound to the content view, so it is usable only between onViewCreated and onDestroyView.
     */
    private val viewBinding: FragmentCatalogSearchBinding by viewBindings {
        FragmentCatalogSearchBinding.bind(requireContentView())
    }

    /**
     * Created once per fragment instance and kept across view recreation. It uses
     * childFragmentManager, so the tab fragments are children of this fragment.
     */
    private val adapter: SearchPagerAdapter by lazy { SearchPagerAdapter(childFragmentManager) }

    /**
     * Passed into the component factory, so the presenter and the other search features built from
     * the component see this one instance.
     */
    private val searchResultModel = SearchResultModel()

    /**
     * Reads the source screen from the arguments written by create. Any stored value of another
     * type raises ClassCastException.
     */
    private val sourceScreen: CatalogFeature.SearchSourceScreen by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SOURCE_SCREEN)
        if (value != null && value !is CatalogFeature.SearchSourceScreen) {
            throw ClassCastException("Property $ARG_SOURCE_SCREEN has different class type")
        }
        value as CatalogFeature.SearchSourceScreen
    }

    // Dependencies come from the parent fragment, falling back to the hosting activity.
    private fun createSearchComponent(): SearchFeature.Component {
        // A ComponentOwner whose component does not implement SearchFeature.Dependencies is
        // skipped. If neither owner supplies the dependencies, creation throws.
        val dependencies = (parentFragment as? ComponentOwner)?.component as? SearchFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? SearchFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return DaggerSearchFeature_Component.factory()
            .create(sourceScreen, searchResultModel, dependencies)
    }

    /**
     * The presenter comes from the retained component, and Moxy attaches it to this view.
     */
    private val presenter: SearchPresenter by moxyPresenter { searchComponent.presenter }

    /**
     * Runs the error states with a delay. It is view-scoped and null outside the view's lifetime.
     */
    private var actionDelayer: ActionDelayer? = null

    private var searchTextWatcher: TextWatcher? = null

    private var keyboardSubscriptionDisposable: Disposable? = null

    /**
     * Injection runs before super.onCreate, so the injected fields are already set when the
     * superclass's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        searchComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // Tapping the toolbar address hands the currently defined delivery location to the
            // presenter.
            toolbar.init(
                deliveryLocationsInteractor,
                DeliveryAddressSource.SEARCH,
                mvpDelegate,
                object : DeliveryAddressToolbarWidget.Coordinator {
                    override fun openLocationSelector(deliveryLocation: DeliveryLocation.Defined) {
                        presenter.onChangeDeliveryLocationClicked(deliveryLocation)
                    }
                }
            )
            toolbar.setNavigationOnClickListener { presenter.onBackClicked() }

            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun afterTextChanged(s: Editable?) = Unit

                // The clear icon follows the raw text, while the presenter gets the trimmed text.
                // For example, "  pizza " shows the icon and sends "pizza"; "   " shows the icon
                // but sends "".
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    clearIconImageView.isVisible = charSequence.toString().isNotEmpty()
                    presenter.onSearchQueryChanged(charSequence.toString().trim())
                }
            }.also { searchTextWatcher = it })

            // Focus and the keyboard are requested 500 ms after the view is created.
            searchEditText.postDelayed(SafeRunnable {
                searchEditText.requestFocus()
                searchEditText.showKeyboard()
            }, 500)

            clearIconImageView.setThrottledClickListener {
                // Clearing the text fires onTextChanged, which hides the icon and sends an empty
                // query to the presenter.
                searchEditText.setText("")
            }

            cartView.init(shoppingCartInteractor, uiLocalizator, mvpDelegate)
            cartView.setThrottledClickListener { presenter.onCartClicked() }

            // With a limit of 2 and three pages, all three tab fragments stay alive from whichever
            // page is shown.
            searchResultsPager.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
            searchResultsPager.adapter = adapter
            searchResultsPager.addOnPageChangeListener(onPageChangeListener)

            // Tab labels come from the adapter's getPageTitle, so they stay empty until
            // showContent supplies titles.
            tabLayout.setupWithViewPager(searchResultsPager)

            // Error views are shown only after ERROR_DELAY_MS, through this delayer.
            actionDelayer = ActionDelayer(view, ERROR_DELAY_MS)
            errorView.setCurrentScreen(AppScreen.SEARCH)
            errorView.setRetryClickListener {
                // Retry reuses the current field text, trimmed the same way as in onTextChanged.
                presenter.onRetryClicked(searchEditText.text.toString().trim())
            }

            // The cart button is hidden whenever the keyboard is shown.
            keyboardSubscriptionDisposable = keyboardStatusRelay.observe()
                .subscribe { isShown -> cartView.isVisible = !isShown }
        }
    }

    /**
     * Showing progress hides every other state. Hiding it touches only the progress bar and leaves
     * the layout to the next state call.
     */
    override fun showSearching(isShow: Boolean) {
        with(viewBinding) {
            progressBar.isVisible = isShow
            if (isShow) {
                tabLayout.isVisible = false
                searchResultsPager.isVisible = false
                infoPanelTextView.isVisible = false
                errorView.isVisible = false
            }
        }
    }

    /**
     * This is the hint state with no query: only the description text is visible.
     */
    override fun showNoSearch() {
        with(viewBinding) {
            tabLayout.isVisible = false
            searchResultsPager.isVisible = false
            errorView.isVisible = false

            infoPanelTextView.isVisible = true
            infoPanelTextView.setText(CoreUiR.string.shopping_search_description)
        }
    }

    /**
     * The query is formatted into the no-result message.
     */
    override fun showEmptySearch(query: String) {
        with(viewBinding) {
            tabLayout.isVisible = false
            searchResultsPager.isVisible = false

            infoPanelTextView.isVisible = true
            infoPanelTextView.text = getString(CoreUiR.string.shopping_search_no_result, query)
        }
    }

    /**
     * The merchant and product totals are formatted by uiLocalizator into the tab titles, for
     * example "Merchants" with a total of 1200 rendered in the locale's digits.
     */
    override fun showContent(content: SearchResult) {
        with(viewBinding) {
            infoPanelTextView.isVisible = false
            searchResultsPager.isVisible = true
            tabLayout.isVisible = true
            adapter.updateTabsTitles(
                searchAllTitle = getString(CoreUiR.string.shopping_search_tab_all),
                searchMerchantsTitle = getString(
                    CoreUiR.string.shopping_search_merchants_title,
                    uiLocalizator.formatNumber(content.merchants.totalMerchants)
                ),
                searchProductsTitle = getString(
                    CoreUiR.string.shopping_search_products_title,
                    uiLocalizator.formatNumber(content.products.totalProducts)
                )
            )
        }
    }

    /**
     * Runs through actionDelayer. If the view is already destroyed, the delayer is null and
     * nothing is shown.
     */
    override fun showNetworkError() {
        actionDelayer?.set {
            with(viewBinding) {
                tabLayout.isVisible = false
                searchResultsPager.isVisible = false
                infoPanelTextView.isVisible = false
                errorView.isVisible = true
                errorView.showNetworkErrorView()
            }
        }
    }

    /**
     * Same delayed flow as showNetworkError, with the server-error variant of the error view.
     */
    override fun showServerError() {
        actionDelayer?.set {
            with(viewBinding) {
                tabLayout.isVisible = false
                searchResultsPager.isVisible = false
                infoPanelTextView.isVisible = false
                errorView.isVisible = true
                errorView.showServerErrorView()
            }
        }
    }

    /**
     * The keyboard is hidden before the bottom sheet opens. The product is cached with a count of
     * 1. The dialog is shown on childFragmentManager, and its Exit action comes back through
     * executeNotPayNowFeatureAction.
     */
    override fun showSelectProductOptionsDialog(product: Product, options: Set<CartItemOptionValue>, analyticsSearchTerm: String) {
        view?.hideKeyboard()

        productDataCache.data = ProductOptionsDialogData.ProductData(
            product = product,
            count = 1,
            preselectedOptionValues = options,
            analyticsScreenSource = ProductAddedToCartSource.BOTTOM_SHEET_SEARCH,
            analyticsSearchTerm = analyticsSearchTerm,
        )
        ProductOptionsDialogFeature.createAddToCartDialogFragment().show(childFragmentManager, null)
    }

    /**
     * The animation runs only when the content view is a ViewGroup. It targets cartView and passes
     * the RTL flag so the motion follows layout direction.
     */
    override fun showAddToCartAnimation(productAnimationInfo: ProductAnimationInfo) {
        (requireContentView() as? ViewGroup)?.let { container ->
            createProductAddToCartAnimation(
                container,
                viewBinding.cartView,
                productAnimationInfo,
                uiLocalizator.isRtl(),
            ).start()
        }
    }

    /**
     * The keyboard is hidden and the watcher is removed while the binding is still valid, which is
     * before super.onDestroyView.
     */
    override fun onDestroyView() {
        with(viewBinding) {
            searchEditText.hideKeyboard()
            searchTextWatcher?.let(viewBinding.searchEditText::removeTextChangedListener)
        }
        searchTextWatcher = null

        actionDelayer?.release()
        actionDelayer = null

        keyboardSubscriptionDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Routes actions from the tab fragments and the options dialog. Action types not listed here
     * are ignored.
     */
    override fun executeNotPayNowFeatureAction(action: FeatureAction) {
        when (action) {
            is SearchAllFeature.Action -> executeSearchAllAction(action)
            is SearchMerchantsFeature.Action -> executeSearchMerchantsAction(action)
            is SearchProductsFeature.Action -> executeSearchProductsAction(action)
            is ProductOptionsDialogFeature.Action -> executeProductOptionsDialogAction(action)
        }
    }

    /**
     * PayNow support requests are translated into SearchFeature actions and passed to the
     * coordinator.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> {
                coordinator.execute(SearchFeature.Action.OpenCallSupport(action.phoneNumber))
            }
            is PayNowFeature.Action.OpenSupportConversation -> {
                coordinator.execute(SearchFeature.Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    /**
     * OpenAllMerchants and OpenAllProducts switch the pager page directly. Moving to the products
     * page also fires onPageSelected, which notifies the presenter.
     */
    private fun executeSearchAllAction(action: SearchAllFeature.Action) = when (action) {
        is SearchAllFeature.Action.AddProductToCart -> presenter.onAddProductToCart(action.product, action.productAnimationInfo)
        is SearchAllFeature.Action.OpenAllMerchants -> viewBinding.searchResultsPager.setCurrentItem(MERCHANT_TAB_INDEX)
        is SearchAllFeature.Action.OpenAllProducts -> viewBinding.searchResultsPager.setCurrentItem(PRODUCT_TAB_INDEX)
        is SearchAllFeature.Action.OpenMerchant -> presenter.onMerchantClicked(action.merchant)
        is SearchAllFeature.Action.OpenProduct -> presenter.onProductClicked(action.productId, action.options)
        is SearchAllFeature.Action.ShowPromoCopied -> presenter.showPromoCopied(action.promoCode)
    }

    private fun executeSearchMerchantsAction(action: SearchMerchantsFeature.Action) = when (action) {
        is SearchMerchantsFeature.Action.OpenMerchant -> presenter.onMerchantClicked(action.merchant)
    }

    private fun executeSearchProductsAction(action: SearchProductsFeature.Action) = when (action) {
        is SearchProductsFeature.Action.AddProductToCart -> presenter.onAddProductToCart(action.product, action.productAnimationInfo)
        is SearchProductsFeature.Action.OpenProduct -> presenter.onProductClicked(action.productId, action.options)
        is SearchProductsFeature.Action.ShowPromoCopied -> presenter.showPromoCopied(action.promoCode)
    }

    /**
     * Exit reports to the presenter whether the dialog actually added the product.
     */
    private fun executeProductOptionsDialogAction(action: ProductOptionsDialogFeature.Action) = when (action) {
        is ProductOptionsDialogFeature.Action.Exit -> {
            if (action.isProductAddedToCart) {
                presenter.onProductWithOptionsAdded()
            } else {
                presenter.onFailedToAddProductWithOption()
            }
        }
    }

    /**
     * Maps the three fixed positions to their tab fragments and to titles supplied later through
     * updateTabsTitles.
     */
    private inner class SearchPagerAdapter(
        fragmentManager: FragmentManager
    ) : FragmentPagerAdapter(fragmentManager) {

        private var searchAllTitle: String? = null
        private var searchMerchantsTitle: String? = null
        private var searchProductsTitle: String? = null

        /**
         * FragmentPagerAdapter calls this only when no fragment already exists for the position,
         * so each tab is created once per container.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            ALL_TAB_INDEX -> SearchAllFeature.createFragment()
            MERCHANT_TAB_INDEX -> SearchMerchantsFeature.createFragment()
            PRODUCT_TAB_INDEX -> SearchProductsFeature.createFragment()
            else -> throw RuntimeException("Not found fragment for position = $position")
        }

        /**
         * Returns null until the first showContent call.
         */
        override fun getPageTitle(position: Int): CharSequence? = when (position) {
            ALL_TAB_INDEX -> searchAllTitle
            MERCHANT_TAB_INDEX -> searchMerchantsTitle
            PRODUCT_TAB_INDEX -> searchProductsTitle
            else -> throw RuntimeException("Not found title for position = $position")
        }

        /**
         * Matches positions 0 to 2, which are the three index constants.
         */
        override fun getCount(): Int = 3

        fun updateTabsTitles(
            searchAllTitle: String,
            searchMerchantsTitle: String,
            searchProductsTitle: String
        ) {
            this.searchAllTitle = searchAllTitle
            this.searchMerchantsTitle = searchMerchantsTitle
            this.searchProductsTitle = searchProductsTitle
            // Notifying the change makes the TabLayout, which is set up with the pager, re-read
            // the page titles.
            notifyDataSetChanged()
        }
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        // Only selection of the products page is reported. This covers a swipe, a tab tap or
        // OpenAllProducts.
        override fun onPageSelected(position: Int) {
            if (position == PRODUCT_TAB_INDEX) {
                presenter.onProductsTabClicked()
            }
        }
        override fun onPageScrollStateChanged(state: Int) = Unit
    }

    companion object {
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"

        /**
         * Two pages on each side of the current one, which covers all three pages.
         */
        private const val OFFSCREEN_PAGE_LIMIT = 2

        private const val ALL_TAB_INDEX = 0
        private const val MERCHANT_TAB_INDEX = 1
        private const val PRODUCT_TAB_INDEX = 2
        /**
         * Delay in milliseconds, shared by the error views.
         */
        private const val ERROR_DELAY_MS = 500L

        /**
         * Stores the source screen as a Serializable under ARG_SOURCE_SCREEN, where sourceScreen
         * later reads it. Use this factory rather than the bare constructor.
         */
        fun create(sourceScreen: CatalogFeature.SearchSourceScreen): SearchFragment =
            SearchFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SOURCE_SCREEN, sourceScreen)
                }
            }
    }
}
