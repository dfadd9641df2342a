/*
 * Shows a merchant's or category's catalog as a tab bar of tags above a ViewPager2 of tag pages,
 * with a collapsing toolbar, a cart view and alsalor widgets. A Moxy presenter drives the screen
 * through the MerchantTagsView callbacks: loading, data, empty state and the two error states.
 * Each callback sets the visibility of the same group of views and reuses one TagsAdapter. The
 * Dagger component is built from the parent fragment's or activity's dependencies and kept in the
 * fragment's ViewModelStore. Child widgets and dialogs send FeatureActions, which are routed to
 * presenter calls, dialogs or the coordinator. Injection has to happen in onCreate, before any
 * view callback runs.
 */
package com.ixbevex.catalog.ui.details.tags

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import com.ixbevex.analytics.events.trackTappedTagsMenuIcon
import com.ixbevex.analytics.events.trackMerchantDetailsTapOnAlsalorBarEvent
import com.ixbevex.analytics.events.trackMerchantDetailsSubscriptionBarShownEvent
import com.ixbevex.catalog.R
import com.ixbevex.catalog.databinding.FragmentCatalogTagsBinding
import com.ixbevex.catalog.databinding.ViewMerchantTagsContentBinding
import com.ixbevex.catalog.entity.TagsLoading
import com.ixbevex.catalog.entity.TagsResult
import com.ixbevex.catalog.presentation.details.tags.CatalogTagsPresenter
import com.ixbevex.catalog.presentation.details.tags.MerchantTagsView
import com.ixbevex.catalog.ui.details.tags.CatalogTagsFeature.Args
import com.ixbevex.catalog.ui.details.tags.products.CatalogTagItemListFeature
import com.ixbevex.catalog.ui.details.tags.tagslist.TagsListDialogFeature
import com.ixbevex.catalog.ui.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidget
import com.ixbevex.catalog.utils.createProductAddToCartAnimation
import com.ixbevex.chatshare.ShareDialogFeature
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.catalog.Tag
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.AppUtils
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.SafeRunnable
import com.ixbevex.coreui.utils.extensions.copyTextToClipboard
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.alsalor.AlsalorDialogFeature
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.ixbevex.alsalor.AlsalorWithSubscriptionWidgetFeature
import com.ixbevex.wallet.MerchantSubscriptionsDialogFeature
import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

import moxy.ktx.moxyPresenter

class CatalogTagsFragment : PayNowHostFragment(), MerchantTagsView {

    /**
     * Stores the args under ARG_TYPE; the args delegate below reads them back from the same key.
     */
    companion object {
        fun create(args: CatalogTagsFeature.Args) = CatalogTagsFragment().apply {
            arguments = bundleOf(ARG_TYPE to args)
        }

        private const val ARG_TYPE = "ARG_TYPE"
    }

    // region Fields
    override val layoutRes = R.layout.fragment_catalog_tags

    /**
     * A stored value of another class throws ClassCastException. A missing value also fails, at
     * the final cast, because Args is non-nullable.
     */
    private val args: CatalogTagsFeature.Args by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_TYPE)
        if (value != null && value !is CatalogTagsFeature.Args) {
            throw ClassCastException("Property $ARG_TYPE has different class type")
        }
        value as CatalogTagsFeature.Args
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<CatalogTagsFeature.Action>

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var merchantObservableValue: ObservableValue<Merchant>

    @Inject
    lateinit var payNowManager: PayNowManager

    @Inject
    lateinit var shoppingCartInteractor: ShoppingCartInteractor

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * Looks for dependencies on the parent fragment's component first, then on the activity's. If
     * neither implements CatalogTagsFeature.Dependencies it throws, so this fragment must be
     * hosted under one of them.
     */
    private val componentFactory: () -> CatalogTagsFeature.Component = {
        DaggerCatalogTagsFeature_Component.factory().create(
            args = args,
            dependencies = (parentFragment as? ComponentOwner)?.component as? CatalogTagsFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? CatalogTagsFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        )
    }

    /**
     * The component is held as a ViewModel in this fragment's ViewModelStore. componentFactory
     * runs only when the store has no instance yet, so the same component survives view recreation
     * and configuration changes while the store lives.
     */
    private val featureComponent: CatalogTagsFeature.Component by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>) = componentFactory() as T
            }
        }
    )

    override val component: Any?

        get() = getComponent()


    /**
     * Child widgets and fragments that look up this ComponentOwner get the feature component cast
     * to HostComponent.
     */
    override fun getComponent(): HostComponent = featureComponent as HostComponent

    /**
     * Both bindings bind the same content root, so each one sees its part of the one inflated
     * layout.
     */
    private val viewBindingToolbar by viewBindings { FragmentCatalogTagsBinding.bind(requireContentView()) }
    private val viewBindingContent by viewBindings { ViewMerchantTagsContentBinding.bind(requireContentView()) }

    // альтернатива OnPageChangeListener
    private val onViewPagerPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Set to true in showLoading and false in showData. While tabs and pages are rebuilt
        // during loading, page changes are not reported to the presenter. Reports that do pass are
        // throttled through AppUtils.
        var isBlockPageSelection = false
        override fun onPageSelected(position: Int) {
            if (isBlockPageSelection) return
            AppUtils.executeThrottledAction {
                presenter.onTagFromTabBarSelected(position)
            }
        }
    }

    /**
     * Created in onViewCreated and released in onDestroyView; both error states are run through
     * it.
     */
    private lateinit var actionDelayer: ActionDelayer

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means every injected field is set before any base-class
        // onCreate logic can use it.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionDelayer = ActionDelayer(view, ActionDelayer.DEFAULT_DELAY_MS)

        // region ViewBindings
        viewBindingContent.apply {
            viewPager.apply {
                // Keeps one page on each side of the current page alive.
                offscreenPageLimit = 1
                setPageTransformer { _, _ ->
                    // Намеренно пустой трансформер страниц
                }
                registerOnPageChangeCallback(onViewPagerPageChangeCallback)
            }

            cartView.apply {
                init(shoppingCartInteractor, uiLocalizator, mvpDelegate)
                setThrottledClickListener { this@CatalogTagsFragment.presenter.onCartClicked() }
            }

            changeLanguageView.setThrottledClickListener { presenter.onChangeLanguageClicked() }

            // Category args mark the error view as LIST_OF_PRODUCTS; any other args mark it as
            // MERCHANT_DETAILS.
            errorView.setCurrentScreen(if (args is Args.Category) AppScreen.LIST_OF_PRODUCTS else AppScreen.MERCHANT_DETAILS)
            errorView.setRetryClickListener { presenter.onRetryClicked() }

            tagsListImageView.setThrottledClickListener {
                Analytics.trackTappedTagsMenuIcon()
                showTagsListDialog()
            }
        }
        viewBindingToolbar.apply {
            // Since && binds tighter than ||, isProgressShown is (Merchant && isAlwaysCollapsed)
            // || Category. For example, Merchant(isAlwaysCollapsed = false) gives false and any
            // Category gives true. isExtraShown is true only for a Merchant with a non-null
            // groupId.
            merchantCollapsingToolbar.init(
                mvpDelegate = mvpDelegate,
                dependencies = featureComponent as CatalogCollapsingToolbarWidget.Dependencies,
                data = args.data,
                isExtraShown = args is Args.Merchant && (args as Args.Merchant).groupId != null,
                isProgressShown = args is Args.Merchant && (args as Args.Merchant).isAlwaysCollapsed || args is Args.Category,
            )

            // Both widgets get the merchant value as it is when the view is created. The presenter
            // is told only when this widget becomes visible, not when it hides.
            alsalorWidget.apply {
                init(
                    merchantObservableValue.value,
                    featureComponent as AlsalorWidgetFeature.Dependencies,
                    mvpDelegate
                )
                setOnChangeVisibilityListener { isVisible ->
                    if (isVisible) {
                        this@CatalogTagsFragment.presenter.onAlsalorShown()
                    }
                }
            }

            // The subscription widget reports nothing to the presenter; it only tracks an
            // analytics event when it becomes visible.
            subscriptionAlsalorWidget.apply {
                init(
                    merchantObservableValue.value,
                    featureComponent as AlsalorWithSubscriptionWidgetFeature.Dependencies,
                    mvpDelegate
                )
                setOnChangeVisibilityListener { isVisible ->
                    if (isVisible) {
                        Analytics.trackMerchantDetailsSubscriptionBarShownEvent()
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        // Releases pending delayed actions before the view is torn down, so a deferred error state
        // does not touch views that no longer exist.
        actionDelayer.release()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * The toolbar is refreshed only for MerchantInfo results. The adapter is reused, or created
     * with these tags, and tabs are rebuilt only if the tag list changed. Pages are filled, then
     * the tab is selected. The page lock is cleared synchronously, while selectTab runs later on
     * the tab layout's queue, so that selection happens with the lock already off.
     */
    override fun showData(
        tagsResult: TagsResult.Data,
        selectedTagId: String,
        language: Language,
        initialDataSyncId: Int,
        isAlsalorEnabled: Boolean,
    ) = with(viewBindingContent) {
        if (tagsResult is TagsResult.Data.MerchantInfo) {
            viewBindingToolbar.merchantCollapsingToolbar.showMerchantData(
                merchant = tagsResult.merchant,
                deliveryLocation = tagsResult.deliveryLocation,
                shoppingCart = tagsResult.shoppingCart,
                welleLor = tagsResult.welleLor,
                groupName = tagsResult.group?.name,
                isSubscriptionEnabled = tagsResult.isSubscriptionsActive,
            )
        }
        // The language view follows tagsResult.language, while the adapter uses the separate
        // language argument.
        changeLanguageView.setLanguage(tagsResult.language)

        val adapter = getOrCreateAdapter(language, tagsResult.tags)
        addTabs(tagsResult.tags)

        adapter.showTags(tagsResult.tags, language, initialDataSyncId)
        selectTab(selectedTagId)

        tagsLayout.isVisible = true
        tabShimmerView.isGone = true
        viewPager.isVisible = true
        errorView.isGone = true
        onViewPagerPageChangeCallback.isBlockPageSelection = false

        // Elevation and round corners are shown only when alsalor is disabled.
        payNowManager.setIsShowElevationAndRoundCorners(!isAlsalorEnabled)
    }

    /**
     * Метод добавления вкладок в таб бар по тегам
     * */
    private fun addTabs(categories: List<Tag>) = with(viewBindingContent) {
        // The list is compared with equals against the list stored on tabLayout.tag, so an equal
        // tag list keeps the existing tabs. Each tab stores its Tag for selectTab. Passing false
        // adds tabs without selecting them.
        if (categories != tabLayout.tag) {
            tabLayout.tag = categories
            tabLayout.removeAllTabs()
            categories.forEach { category ->
                tabLayout.addTab(
                    tabLayout.newTab().setText(category.name).setTag(category),
                    false,
                )
            }
        }
    }

    override fun showEmptyContentState(
        result: TagsResult.Data,
        isAlsalorEnabled: Boolean,
    ) = with(viewBindingContent) {
        // Creates the adapter with result.tags if none exists yet, then resets it. The tab bar,
        // pager and error view are all hidden.
        getOrCreateAdapter(result.language, result.tags).reset()
        changeLanguageView.setLanguage(result.language)
        tagsLayout.isGone = true
        tabShimmerView.isGone = true
        viewPager.isGone = true
        errorView.isGone = true

        if (result is TagsResult.Data.MerchantInfo) {
            viewBindingToolbar.merchantCollapsingToolbar.showMerchantData(
                merchant = result.merchant,
                deliveryLocation = result.deliveryLocation,
                shoppingCart = result.shoppingCart,
                welleLor = result.welleLor,
                groupName = result.group?.name,
                isSubscriptionEnabled = result.isSubscriptionsActive,
            )
        }

        payNowManager.setIsShowElevationAndRoundCorners(!isAlsalorEnabled)
    }

    override fun showServerError() {
        // The error state is applied through actionDelayer, created with DEFAULT_DELAY_MS, rather
        // than at once.
        actionDelayer.set {
            viewBindingToolbar.merchantCollapsingToolbar.showError()

            viewBindingContent.apply {
                tagsLayout.isGone = true
                tabShimmerView.isGone = true
                viewPager.isGone = true
                errorView.isVisible = true

                errorView.showServerError()

                // Error and loading states always show elevation and round corners; data states
                // show them only when alsalor is off.
                payNowManager.setIsShowElevationAndRoundCorners(true)
            }
        }
    }

    /**
     * Same view changes as showServerError; only the error view content differs.
     */
    override fun showNetworkError() {
        actionDelayer.set {
            viewBindingToolbar.merchantCollapsingToolbar.showError()

            viewBindingContent.apply {
                tagsLayout.isGone = true
                tabShimmerView.isGone = true
                viewPager.isGone = true
                errorView.isVisible = true

                errorView.showNetworkError()

                payNowManager.setIsShowElevationAndRoundCorners(true)
            }
        }
    }

    /**
     * Page selection stays blocked until showData clears the flag.
     */
    override fun showLoading(
        tagsLoading: TagsLoading,
        language: Language,
        initialDataSyncId: Int
    ) = with(viewBindingContent) {
        // блокируем обработку выбора страницы на время загрузки
        onViewPagerPageChangeCallback.isBlockPageSelection = true

        // Toolbar loading is true only for Merchant args that are not always collapsed; Category
        // args pass false.
        viewBindingToolbar.merchantCollapsingToolbar.showLoading(args is Args.Merchant && !(args as Args.Merchant).isAlwaysCollapsed)

        tagsLayout.isGone = true
        tabShimmerView.isVisible = true
        viewPager.isVisible = true
        errorView.isGone = true

        // Without tags the default empty list is used, which matters only if the adapter has to be
        // created here.
        val adapter = getOrCreateAdapter(language)

        // Tabs are rebuilt and selected only for PageByTags loading; other loading states leave
        // the tab bar as it is.
        if (tagsLoading is TagsLoading.PageByTags) {
            addTabs(tagsLoading.tags)
            selectTab(tagsLoading.selectedTagId)
        }

        adapter.showLoading(tagsLoading.tags, language, initialDataSyncId)

        payNowManager.setIsShowElevationAndRoundCorners(true)
    }

    override fun showMerchantSubscriptionsDialog(subscriptions: List<MerchantSubscriptionDetails>) {
        MerchantSubscriptionsDialogFeature.create(subscriptions)
            .show(childFragmentManager, null)
    }
    // endregion

    // region Внутренние методы
    /**
     * Метод установки видимой вкладки в таб баре по идентификатору категории
     * */
    private fun selectTab(selectedTagId: String) = with(viewBindingContent) {
        // Posting with a zero delay defers the lookup until after the current message, so tabs
        // added in the same call exist. The loop does not stop at the first match: if several tabs
        // carry the same id, each is selected in turn and the last one wins. If no tab matches,
        // nothing is selected.
        tabLayout.postDelayed(SafeRunnable {
            val tabsCount = tabLayout.tabCount

            for (i in 0 until tabsCount) {
                val tab = tabLayout.getTabAt(i)

                if ((tab?.tag as? Tag)?.id == selectedTagId) {
                    tab?.select()
                }
            }
        }, 0)
    }
    // endregion

    // region FeatureView
    override fun executeNotPayNowFeatureAction(action: FeatureAction) {
        // Actions are dispatched by their type; any type not listed is ignored.
        when (action) {
            is CatalogCollapsingToolbarWidget.Action -> executeCatalogCollapsingToolbarAction(action)
            is CatalogTagItemListFeature.Action -> executeCatalogTagItemListAction(action)
            is ShareDialogFeature.Action -> executeShareDialogAction(action)
            is TagsListDialogFeature.Action -> executeTagsListDialogAction(action)
            is AlsalorWidgetFeature.Action -> executeAlsalorWidgetAction(action)
            is MerchantSubscriptionsDialogFeature.Action -> executeMerchantSubscriptionsDialogAction(action)
            else -> Unit
        }
    }

    /**
     * Only call support and support conversation are forwarded, mapped onto this feature's own
     * actions; every other pay-now action is ignored.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> coordinator.execute(
                CatalogTagsFeature.Action.OpenCallSupport(action.phoneNumber)
            )

            is PayNowFeature.Action.OpenSupportConversation -> coordinator.execute(
                CatalogTagsFeature.Action.OpenSupportConversation(action.trigger)
            )

            else -> Unit
        }
    }

    private fun executeCatalogCollapsingToolbarAction(action: CatalogCollapsingToolbarWidget.Action) {
        when (action) {
            is CatalogCollapsingToolbarWidget.Action.OnBackClicked -> {
                presenter.onBackClicked()
            }

            is CatalogCollapsingToolbarWidget.Action.OnDeliveryAddressClicked -> {
                presenter.onDeliveryAddressClicked()
            }

            is CatalogCollapsingToolbarWidget.Action.OnPromotionsCopiedClicked -> {
                // A detached fragment has no context, so the copy is skipped, but the presenter is
                // still notified.
                context?.copyTextToClipboard(action.promoCode)
                presenter.onPromotionsCopiedClicked(action.promoCode)
            }

            CatalogCollapsingToolbarWidget.Action.OnSearchClicked -> {
                presenter.onSearchClicked()
            }

            CatalogCollapsingToolbarWidget.Action.OnShareClicked -> {
                showShareDialog()
            }

            is CatalogCollapsingToolbarWidget.Action.OnSubscriptionLabelClicked -> {
                presenter.onSubscriptionLabelClicked(action.subscriptions)
            }
        }
    }

    private fun executeCatalogTagItemListAction(action: CatalogTagItemListFeature.Action) {
        when (action) {
            is CatalogTagItemListFeature.Action.OnInitialDataLoaded -> {
                presenter.onInitialTagDataLoaded(action.result)
            }

            is CatalogTagItemListFeature.Action.OpenProduct -> {
                presenter.onProductClicked(action.productId, action.options)
            }

            is CatalogTagItemListFeature.Action.ShowProductAddToCartAnimation -> {
                (requireContentView() as? ViewGroup)?.also { container ->
                    createProductAddToCartAnimation(
                        rootView = container,
                        cartView = viewBindingContent.cartView,
                        productAnimationInfo = action.productAnimationInfo,
                        isRtl = uiLocalizator.isRtl(),
                    ).start()
                }
            }

            else -> Unit
        }
    }

    private fun executeShareDialogAction(action: ShareDialogFeature.Action) {
        when (action) {
            is ShareDialogFeature.Action.OnShareWithFriendsClicked -> {
                presenter.onShareWithFriendsClicked()
            }

            is ShareDialogFeature.Action.Exit -> Unit
        }
    }

    private fun executeTagsListDialogAction(action: TagsListDialogFeature.Action) {
        when (action) {
            is TagsListDialogFeature.Action.SelectTag -> {
                presenter.onTagFromSheetSelected(action.tag)
            }

            else -> Unit
        }
    }

    private fun executeAlsalorWidgetAction(action: AlsalorWidgetFeature.Action) {
        when (action) {
            is AlsalorWidgetFeature.Action.OpenAlsalorInformation -> {
                Analytics.trackMerchantDetailsTapOnAlsalorBarEvent()
                // Analytics are tracked before the dialog is shown in the child fragment manager.
                AlsalorDialogFeature.createDialogFragment(action.data)
                    .show(childFragmentManager, null)
            }
        }
    }

    private fun executeMerchantSubscriptionsDialogAction(action: MerchantSubscriptionsDialogFeature.Action) {
        when (action) {
            is MerchantSubscriptionsDialogFeature.Action.OpenSubscription -> {
                presenter.onOpenSubscription(action.subscriptionId)
            }

            is MerchantSubscriptionsDialogFeature.Action.Exit -> Unit
        }
    }
    // endregion

    // region Внутренние методы
    private fun showShareDialog() {
        ShareDialogFeature.createDialogFragment()
            .show(childFragmentManager, null)
    }

    private fun showTagsListDialog() {
        TagsListDialogFeature.createDialogFragment().show(childFragmentManager, null)
    }
    // endregion

    // region Adapter
    private fun getOrCreateAdapter(
        language: Language,
        tags: List<Tag> = emptyList(),
    ) = runCatching {
        viewBindingContent.viewPager.adapter as TagsAdapter
    }.getOrElse {
        createAdapterAndSetTags(
            language = language,
            tags = tags,
        )
    }

    /**
     * Метод создания адаптера и установки его в viewPager
     */
    private fun createAdapterAndSetTags(
        language: Language,
        tags: List<Tag>,
    ) = TagsAdapter(args, language, tags, this)
        .also {
            // The adapter is set before the mediator attaches, so the mediator binds to it.
            // autoRefresh is false, so later adapter changes don't rebuild tabs; tab text and tags
            // come from addTabs, which is why the configure callback is empty. smoothScroll is
            // true.
            viewBindingContent.viewPager.adapter = it

            /**
             * это синхронизация планки текущей вкладки в табс баре и что выбрана на view pager
             * */
            TabLayoutMediator(
                viewBindingContent.tabLayout,
                viewBindingContent.viewPager,
                false,
                true,
            ) { _, _ -> }.attach()
        }
    // endregion

    private val presenter by moxyPresenter { featureComponent.presenter }
}
