/*
 * Shows a paged vertical list of products for a tag. A Dagger feature component is kept in the
 * fragment's ViewModelStore and supplies a Moxy presenter that drives the list through the
 * MerchantProductsView callbacks. Adapter events and scrolling near the end are sent to the
 * presenter. The presenter answers with showLoading, showData or showRetry, which set the
 * adapter's loading and retry flags and refresh its rows. Adding a product with options opens a
 * child dialog whose exit action comes back through executeFeatureAction.
 */
package com.ixbevex.catalog.ui.details.tags.products

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.analytics.events.ProductAddedToCartSource
import com.ixbevex.catalog.R
import com.ixbevex.catalog.databinding.FragmentCatalogTagItemListBinding
import com.ixbevex.catalog.entity.ProductAnimationInfo
import com.ixbevex.catalog.presentation.details.tags.products.MerchantProductsView
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.decorators.LinearLayoutMarginItemDecoration
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.ui.HostFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.copyTextToClipboard
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.productoptions.ProductDataCache
import com.ixbevex.productoptions.ProductOptionsDialogData
import com.ixbevex.productoptions.ProductOptionsDialogFeature
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class CatalogTagItemListFragment : HostFragment(), MerchantProductsView {

    /**
     * Called only from the ViewModel factory below, so the component is built once per
     * ViewModelStore; it reads args and findDependencies, so arguments must be set and the
     * fragment attached.
     */
    private val componentFactory: () -> CatalogTagItemListFeature.Component = {
        DaggerCatalogTagItemListFeature_Component.factory().create(args, findDependencies())
    }

    override val layoutRes: Int = R.layout.fragment_catalog_tag_item_list

    private val args: CatalogTagItemListFeature.Args by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARGS)
        // Any non-null value of another type is rejected here; a missing value passes this check
        // and fails at the non-null cast below instead.
        if (value != null && value !is CatalogTagItemListFeature.Args) {
            throw ClassCastException("Property $ARGS has different class type")
        }
        value as CatalogTagItemListFeature.Args
    }

    // The component lives in this fragment's ViewModelStore.
    private val featureComponent: CatalogTagItemListFeature.Component by createViewModelLazy(
        CatalogTagItemListFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The cast holds only because this factory is used solely for the Component class
                 * requested above.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = componentFactory() as VM
            }
        }
    )

    override val component: Any?
        get() = getComponent()

    /**
     * Both component and getComponent resolve to the same featureComponent instance.
     */
    override fun getComponent(): HostComponent = featureComponent

    private var _binding: FragmentCatalogTagItemListBinding? = null

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var productDataCache: ProductDataCache

    private lateinit var actionDelayer: ActionDelayer

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Built on first use, after onCreate's injection, so uiLocalizator is already set; NONE means
     * no locking, so first access must come from one thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ProductsAdapter(
            uiLocalizator,
            { presenter.onLoadNextPage() },
            { presenter.onProductClicked(it) },
            { presenter.onFavoriteClicked(it) },
            ::onAddToCartClickedInternal,
            { query ->
                context?.copyTextToClipboard(query)
                // The presenter is notified even when context is null and the copy is skipped.
                presenter.onPromotionsCopiedClicked(query)
            }
        )
    }

    /**
     * Taken from the retained component, so the same presenter instance comes back while the
     * component lives.
     */
    private val presenter by moxyPresenter { featureComponent.presenter }

    // Dependencies come from the parent fragment first, then from the activity.
    private fun findDependencies(): CatalogTagItemListFeature.Dependencies =
        (parentFragment as? ComponentOwner)?.component as? CatalogTagItemListFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? CatalogTagItemListFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so fields are set before the base class runs and
        // before child fragments, such as a restored options dialog, are recreated.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = super.onCreateView(inflater, container, savedInstanceState).also {
        // Binds to the view the base class inflated from layoutRes.
        _binding = FragmentCatalogTagItemListBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Recreated for each view and released in onDestroyView.
        actionDelayer = ActionDelayer(view, ActionDelayer.DEFAULT_DELAY_MS)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // No paging for the Loading args variant, or while a loading or retry row is
                    // showing, so repeated scroll events do not queue duplicate page requests.
                    if (args is CatalogTagItemListFeature.Args.Loading ||
                        adapter.isRetry || adapter.isLoading
                    ) {
                        return
                    }
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // NO_POSITION occurs when no child is laid out, for example with an empty
                    // list.
                    if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return
                    // With the first visible item at 10, 6 visible and the threshold at 5, 21 > 20
                    // loads the next page for 20 items, while 30 items load nothing yet.
                    if (firstVisibleItemPosition + visibleItemCount + PAGE_LOADING_THRESHOLD > totalItemCount) {
                        presenter.onLoadNextPage()
                    }
                }
            }
        )
        // 8dp on the sides and top; the two rects differ only in their bottom value, and the
        // predicate returns true for every item.
        val pxPadding = context.dpToPx(8f).toInt()
        val bottomPadding = resources.getDimensionPixelSize(R.dimen.translatable_catalog_padding_bottom)
        binding.recyclerView.addItemDecoration(
            LinearLayoutMarginItemDecoration(
                Rect(pxPadding, pxPadding, pxPadding, bottomPadding),
                Rect(pxPadding, pxPadding, pxPadding, 0),
                { true }
            )
        )
    }

    override fun onDestroyView() {
        // Released before the view goes away so a pending delayed retry update cannot touch the
        // adapter afterwards.
        actionDelayer.release()
        super.onDestroyView()
        // Cleared after super so the binding does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the presenter across configuration changes; otherwise destroys the Moxy presenter
        // delegate once the fragment itself is gone.
        if (activity?.isChangingConfigurations == true) return
        mvpDelegate.onDestroy()
    }

    override fun showLoading() {
        adapter.apply {
            isLoading = true
            // Clearing retry makes the loading state replace a shown retry row.
            isRetry = false
            updateItems()
        }
    }

    override fun showData(products: List<Product>, favoriteProductsIds: Set<String>) {
        adapter.apply {
            isLoading = false
            isRetry = false
            setProducts(products, favoriteProductsIds)
            updateItems()
        }
    }

    override fun showRetry() {
        // Unlike loading and data, the retry state is applied through actionDelayer, using its
        // default delay, rather than immediately.
        actionDelayer.set {
            adapter.apply {
                isLoading = false
                isRetry = true
                updateItems()
            }
        }
    }

    override fun showAddToCartWithOptions(
        product: Product,
        options: Set<CartItemOptionValue>,
        language: Language,
        analyticsSource: ProductAddedToCartSource
    ) {
        val data = ProductOptionsDialogData.ProductData(
            product = product,
            count = 1,
            preselectedOptionValues = options,
            analyticsScreenSource = analyticsSource,
            language = language,
        )
        // The dialog gets its product data through the shared cache rather than through arguments,
        // so the cache must be filled before show.
        productDataCache.data = data
        ProductOptionsDialogFeature.createAddToCartDialogFragment().show(childFragmentManager, null)
    }

    override fun executeFeatureAction(action: FeatureAction) {
        // Actions from other features are ignored.
        if (action is ProductOptionsDialogFeature.Action) executeProductOptionsDialogAction(action)
    }

    private fun executeProductOptionsDialogAction(action: ProductOptionsDialogFeature.Action) {
        // Only Exit is handled; its isProductAddedToCart flag selects the success or failure
        // callback.
        if (action is ProductOptionsDialogFeature.Action.Exit) {
            when {
                action.isProductAddedToCart -> presenter.onProductWithOptionsAdded()
                else -> presenter.onFailedToAddProductWithOption()
            }
        }
    }

    private fun onAddToCartClickedInternal(
        product: Product,
        drawable: Drawable?,
        boundsInWindow: Rect
    ) {
        // Without a drawable, no animation info is built and the presenter receives null.
        val itemInfo = when (drawable) {
            null -> null
            else -> ProductAnimationInfo(drawable, boundsInWindow)
        }
        presenter.onAddToCartClicked(product, itemInfo)
    }

    companion object {
        private const val ARGS = "args"
        /**
         * Number of items from the end at which the scroll listener asks for the next page.
         */
        private const val PAGE_LOADING_THRESHOLD = 5

        fun createFragment(args: CatalogTagItemListFeature.Args): CatalogTagItemListFragment =
            CatalogTagItemListFragment().apply {
                // bundleOf needs Args to be a type a Bundle can hold, such as Parcelable or
                // Serializable, or it throws.
                arguments = bundleOf(ARGS to args)
            }
    }
}
