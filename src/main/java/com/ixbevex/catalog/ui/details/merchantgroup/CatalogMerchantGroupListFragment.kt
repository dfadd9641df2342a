/*
 * Shows a merchant's catalog groups in a list under a collapsing merchant toolbar, with a cart
 * view and alsalor widgets. A Dagger component, kept as a ViewModel in the fragment's own store,
 * injects the fields and supplies the Moxy presenter. The MerchantGroupListView methods switch the
 * screen between loading, data and error states. Actions from child widgets and dialogs arrive
 * through executeFeatureAction and executePayNowFeatureAction and go to presenter callbacks, or to
 * the coordinator for pay-now support actions. Whether the screen shows the root group or a
 * subgroup depends only on whether args.groupId is null.
 */
package com.ixbevex.catalog.ui.details.merchantgroup

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import com.ixbevex.analytics.events.trackMerchantDetailsTapOnAlsalorBarEvent
import com.ixbevex.catalog.R
import com.ixbevex.catalog.databinding.FragmentMerchantGroupListBinding
import com.ixbevex.catalog.databinding.ViewMerchantGroupListContentBinding
import com.ixbevex.catalog.presentation.details.merchantgroup.CatalogMerchantGroupListPresenter
import com.ixbevex.catalog.presentation.details.merchantgroup.MerchantGroupListView
import com.ixbevex.catalog.ui.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidget
import com.ixbevex.chatshare.ShareDialogFeature
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.catalog.Group
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.decorators.LinearLayoutMarginItemDecoration
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.copyTextToClipboard
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.ixbevex.alsalor.AlsalorDialogFeature
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.ixbevex.alsalor.AlsalorWithSubscriptionWidgetFeature
import com.ixbevex.wallet.MerchantSubscriptionsDialogFeature
import moxy.ktx.moxyPresenter
import javax.inject.Inject

class CatalogMerchantGroupListFragment :
    PayNowHostFragment(),
    MerchantGroupListView {

    companion object {
        private const val ARG_DATA = "arg:data"

        /**
         * Stores the args in the arguments bundle under ARG_DATA, where the argument delegate
         * reads them back; bundleOf throws IllegalArgumentException if the Args type is not a type
         * a Bundle can hold.
         */
        fun create(args: CatalogMerchantGroupListFeature.Args): CatalogMerchantGroupListFragment =
            CatalogMerchantGroupListFragment().apply {
                arguments = bundleOf(ARG_DATA to args)
            }
    }

    private val args: CatalogMerchantGroupListFeature.Args by argument(ARG_DATA)

    private lateinit var actionDelayer : ActionDelayer

    /**
     * The component is created through the fragment's own viewModelStore, so it is built once per
     * store and survives configuration changes. It receives the merchant id, the optional group id
     * and the dependencies, or the factory throws when neither the parent fragment nor the
     * activity provides them.
     */
    private val featureComponent: CatalogMerchantGroupListFeature.Component by createViewModelLazy(
        CatalogMerchantGroupListFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The unchecked cast holds because the only class this lazy ever requests is
                 * CatalogMerchantGroupListFeature.Component.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerCatalogMerchantGroupListFeature_Component.factory()
                        .create(
                            args.merchantData.id,
                            args.groupId,
                            // Dependencies come from the parent fragment first, then from the activity.
                            (parentFragment as? ComponentOwner)?.component as? CatalogMerchantGroupListFeature.Dependencies
                                ?: (activity as? ComponentOwner)?.component as? CatalogMerchantGroupListFeature.Dependencies
                                ?: throw Exception("ParentComponent not provided for ${this@CatalogMerchantGroupListFragment.javaClass.name}")
                        ) as VM
            }
        }
    )

    /**
     * Used only to forward the two pay-now support actions.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<CatalogMerchantGroupListFeature.Action>

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Its value is read once in onViewCreated to initialise both alsalor widgets.
     */
    @Inject
    lateinit var merchantObservableValue: ObservableValue<Merchant>

    @Inject
    lateinit var shoppingCartInteractor: ShoppingCartInteractor

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * Built on first use on the main thread; it reads isRootGroup, so the arguments must already
     * be set. Its isLoading flag also selects which item decoration applies.
     */
    private val adapter: GroupListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GroupListAdapter(
            isRootGroup = isRootGroup(),
            onGroupClicked = { group -> presenter.onGroupClicked(group) },
            onViewAllClicked = { presenter.onViewAllClicked() }
        )
    }

    override val layoutRes = R.layout.fragment_merchant_group_list

    /**
     * Both bindings bind over the same content view: this one reaches the toolbar widgets, the
     * other reaches the list, error view and cart.
     */
    private val viewBindingToolbar: FragmentMerchantGroupListBinding by viewBindings {
        FragmentMerchantGroupListBinding.bind(requireContentView())
    }

    private val viewBindingContent: ViewMerchantGroupListContentBinding by viewBindings {
        ViewMerchantGroupListContentBinding.bind(requireContentView())
    }

    /**
     * The presenter comes from featureComponent, so resolving it creates the component if it does
     * not exist yet.
     */
    private val presenter: CatalogMerchantGroupListPresenter by moxyPresenter { featureComponent.presenter }

    /**
     * onViewCreated casts this value to three widget Dependencies interfaces, so the component
     * must implement all of them or a ClassCastException is thrown.
     */
    override val component: Any?

        get() = getComponent()


    override fun getComponent(): HostComponent = featureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because the superclass may restore Moxy state
        // and resolve the presenter, which reads the featureComponent.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // A new delayer is created for each view and released in onDestroyView. Both error methods
        // use it, so they must not run before onViewCreated, or the lateinit access throws.
        actionDelayer = ActionDelayer(view, ActionDelayer.DEFAULT_DELAY_MS)

        // Setup base.
        val defaultMargin = context.dpToPx(8.0f).toInt()
        val bottomMargin = context.dpToPx(120.0f).toInt()
        // When not loading, list items get 8dp on the sides and top and 120dp at the bottom; while
        // loading, the child margins drop the bottom to 0.
        val regularMargin = Rect(defaultMargin, defaultMargin, defaultMargin, bottomMargin)
        val loadingMargin = Rect(defaultMargin, defaultMargin, defaultMargin, 0)

        // Setup content.
        with(viewBindingContent) {

            // Setup recycler view.
            recyclerView.adapter = adapter
            // The two decorations have opposite predicates, so for any value of adapter.isLoading
            // only one of them is active. Toggling isLoading in showData and showLoading switches
            // between them.
            recyclerView.addItemDecoration(
                LinearLayoutMarginItemDecoration(
                    marginsSelf = regularMargin,
                    marginsChild = loadingMargin,
                    allowInvoke = { !adapter.isLoading }
                )
            )

            // Margins used while loading.
            val detailsItemMargin = context.dpToPx(4.0f).toInt()
            recyclerView.addItemDecoration(
                LinearLayoutMarginItemDecoration(
                    marginsSelf = Rect(detailsItemMargin, detailsItemMargin, detailsItemMargin, detailsItemMargin),
                    marginsChild = Rect(0, 0, 0, 0),
                    allowInvoke = { adapter.isLoading }
                )
            )

            // Setup error view.
            errorView.setCurrentScreen(AppScreen.MERCHANT_DETAILS)
            // Retry is left to the presenter, which is expected to call showLoading and then
            // showData or an error method again.
            errorView.setRetryClickListener { presenter.onRetryClicked() }

            // Setup cart.
            cartView.init(shoppingCartInteractor, uiLocalizator, mvpDelegate)
            // The throttled listener stops rapid repeated taps from reaching the presenter more
            // than once.
            cartView.setThrottledClickListener { presenter.onCartClicked() }
        }

        // Setup collapsing toolbar.
        with(viewBindingToolbar) {

            // Setup alsalor widget.
            alsalorWidget.init(
                merchant = merchantObservableValue.value,
                dependencies = component as AlsalorWidgetFeature.Dependencies,
                mvpDelegate = mvpDelegate
            )
            // Only the transition to visible is reported to the presenter; hiding the widget is
            // ignored.
            alsalorWidget.setOnChangeVisibilityListener { isVisible ->
                if (isVisible) {
                    presenter.onAlsalorShown()
                }
            }

            // Setup alsalor subscription widget.
            subscriptionAlsalorWidget.init(
                merchant = merchantObservableValue.value,
                dependencies = component as AlsalorWithSubscriptionWidgetFeature.Dependencies,
                mvpDelegate = mvpDelegate
            )
            // Visibility changes of the subscription widget are not reported anywhere.
            subscriptionAlsalorWidget.setOnChangeVisibilityListener { }

            // Setup toolbar.
            merchantCollapsingToolbar.init(
                mvpDelegate = mvpDelegate,
                dependencies = component as CatalogCollapsingToolbarWidget.Dependencies,
                data = args.merchantData,
                isExtraShown = !isRootGroup(),
                isProgressShown = !isRootGroup()
            )
        }
    }

    /**
     * Releases the delayer while the view still exists; the next onViewCreated builds a fresh one.
     */
    override fun onDestroyView() {
        actionDelayer.release()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Copies the payload of each support action into this feature's matching action (phone number
     * or trigger) and passes it to the coordinator.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> coordinator.execute(
                CatalogMerchantGroupListFeature.Action.OpenCallSupport(
                    phoneNumber = action.phoneNumber
                )
            )
            is PayNowFeature.Action.OpenSupportConversation -> coordinator.execute(
                CatalogMerchantGroupListFeature.Action.OpenSupportConversation(
                    trigger = action.trigger
                )
            )
        }
    }

    /**
     * A null groupId marks the root group. This drives the adapter mode, the toolbar's extra and
     * progress flags, and the toolbar loading state.
     */
    private fun isRootGroup(): Boolean {
        return args.groupId == null
    }

    /* MerchantGroupListView */

    override fun showData(
        merchant: Merchant,
        groups: List<Group>,
        group: Group?,
        cart: ShoppingCart?,
        deliveryLocation: DeliveryLocation,
        welleLor: WelleLor?,
        isSubscriptionsActive: Boolean
    ) {
        // For the root group the group is null, so the toolbar receives a null name.
        viewBindingToolbar.merchantCollapsingToolbar.showMerchantData(
            merchant,
            deliveryLocation,
            cart,
            welleLor,
            group?.name,
            isSubscriptionsActive
        )
        adapter.groups = groups
        // Clearing the flag switches the list back to the regular margin decoration.
        adapter.isLoading = false
        // Showing the list and hiding the error view undoes any error state shown before.
        viewBindingContent.recyclerView.isVisible = true
        viewBindingContent.errorView.isVisible = false
    }

    override fun showServerError() {
        // Unlike showData and showLoading, the error state is applied through the delayer rather
        // than at once.
        actionDelayer.set {
            viewBindingToolbar.merchantCollapsingToolbar.showError()
            viewBindingContent.recyclerView.isVisible = false
            viewBindingContent.errorView.isVisible = true
            viewBindingContent.errorView.showServerError()
        }
    }

    override fun showNetworkError() {
        actionDelayer.set {
            viewBindingToolbar.merchantCollapsingToolbar.showError()
            viewBindingContent.recyclerView.isVisible = false
            viewBindingContent.errorView.isVisible = true
            viewBindingContent.errorView.showNetworkError()
        }
    }

    override fun showLoading() {
        // Puts the toolbar into its loading state, passing whether this is the root group.
        viewBindingToolbar.merchantCollapsingToolbar.showLoading(isRootGroup())
        // Setting the flag turns on the 4dp loading decoration and turns off the regular one.
        adapter.isLoading = true
        viewBindingContent.recyclerView.isVisible = true
        viewBindingContent.errorView.isVisible = false
    }

    /**
     * The dialog is shown in the child fragment manager without a tag; its actions are handled in
     * executeMerchantSubscriptionsDialogAction.
     */
    override fun showMerchantSubscriptionsDialog(subscriptions: List<MerchantSubscriptionDetails>) {
        MerchantSubscriptionsDialogFeature
            .create(subscriptions)
            .show(childFragmentManager, null)
    }

    /**
     * Dispatches by action type; an action of any other type matches no branch and is dropped
     * silently.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is CatalogCollapsingToolbarWidget.Action -> executeCatalogCollapsingToolbarAction(action)
            is ShareDialogFeature.Action -> executeShareDialogAction(action)
            is AlsalorWidgetFeature.Action -> executeAlsalorWidgetAction(action)
            is MerchantSubscriptionsDialogFeature.Action -> executeMerchantSubscriptionsDialogAction(action)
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
                // The code is copied only while the fragment has a context, but the presenter is
                // notified either way.
                context?.copyTextToClipboard(action.promoCode)
                presenter.onPromotionsCopiedClicked(action.promoCode)
            }
            is CatalogCollapsingToolbarWidget.Action.OnSearchClicked -> {
                presenter.onSearchClicked()
            }
            is CatalogCollapsingToolbarWidget.Action.OnShareClicked -> {
                // Sharing is handled inside the fragment by opening the share dialog, not through
                // the presenter.
                showShareDialog()
            }
            is CatalogCollapsingToolbarWidget.Action.OnSubscriptionLabelClicked -> {
                presenter.onSubscriptionLabelClicked(action.subscriptions)
            }
        }
    }

    private fun executeShareDialogAction(action: ShareDialogFeature.Action) {
        // Exit needs no handling; only the share-with-friends choice reaches the presenter.
        when (action) {
            is ShareDialogFeature.Action.Exit -> {
                // Ignore.
            }
            is ShareDialogFeature.Action.OnShareWithFriendsClicked -> {
                presenter.onShareWithFriendsClicked()
            }
        }
    }

    private fun executeAlsalorWidgetAction(action: AlsalorWidgetFeature.Action) {
        when (action) {
            is AlsalorWidgetFeature.Action.OpenAlsalorInformation -> {
                // The tap is tracked before the information dialog opens with the data from the
                // action.
                Analytics.trackMerchantDetailsTapOnAlsalorBarEvent()
                AlsalorDialogFeature.createDialogFragment(action.data).show(childFragmentManager, null)
            }
        }
    }

    private fun executeMerchantSubscriptionsDialogAction(action: MerchantSubscriptionsDialogFeature.Action) {
        when (action) {
            is MerchantSubscriptionsDialogFeature.Action.Exit -> {
                // Ignore.
            }
            is MerchantSubscriptionsDialogFeature.Action.OpenSubscription -> {
                // Only the subscription id is passed on; opening it is left to the presenter.
                presenter.onOpenSubscription(action.subscriptionId)
            }
        }
    }

    private fun showShareDialog() {
        // Shown without a tag in the child fragment manager; its actions come back through
        // executeShareDialogAction.
        ShareDialogFeature.createDialogFragment().show(childFragmentManager, null)
    }
}
