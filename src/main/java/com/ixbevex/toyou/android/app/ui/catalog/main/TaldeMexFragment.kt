/*
 * Shows the main catalog screen as a vertical list of sections, starting with placeholder items
 * until the presenter delivers the real model through showAllCatalog. The fragment is the Moxy
 * view for TaldeMexPresenter: user events such as item, cart, search, retry, location, payment and
 * email-banner clicks go to the presenter, and the presenter pushes back product counts, location
 * boards, banners, dialogs and errors. The Dagger component is built lazily from the parent
 * fragment or activity and injected in onCreate before super runs. Error display is deferred
 * through an ActionDelayer that exists only between onViewCreated and onDestroyView. PayNow
 * actions from the host base class are forwarded to the feature coordinator.
 */
package com.ixbevex.toyou.android.app.ui.catalog.main

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.AppScreen
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ConfirmationBottomSheetDialog
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.presentation.catalog.main.TaldeMexPresenter
import com.ixbevex.toyou.android.app.presentation.catalog.main.TaldeMexView
import com.ixbevex.toyou.android.databinding.ContentCatalogFabBinding
import com.ixbevex.toyou.android.databinding.FragmentTaldeMexBinding
import com.ixbevex.toyou.android.model.client.catalog.Category
import com.ixbevex.toyou.android.ui.screens.catalog.FabsHolder
import com.ixbevex.toyou.android.ui.screens.catalog.ScreenFabs
import com.ixbevex.toyou.android.ui.screens.catalog.main.MainFakeItemsCreator
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.TaldeMexAdapter
import com.ixbevex.toyou.android.ui.screens.catalog.main.adapter.OnCatalogItemClick
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.TaldeMexViewModel
import com.ixbevex.toyou.android.utils.AndroidUtils
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.ixbevex.android.apps.toyou.R as AppR
import com.ixbevex.coreui.R as CoreUiR

class TaldeMexFragment : PayNowHostFragment(), TaldeMexView {

    companion object {
        @JvmStatic
        fun newInstance(): Fragment = TaldeMexFragment()

        /**
         * Serves two purposes: the delay before an error view appears, and the window in which
         * repeated clicks on the placeholder list are ignored.
         */
        private const val SHOW_ERROR_TIMEOUT_MILLIS = 500L
    }

    /**
     * Receives TaldeMexFeature actions; here only the two support actions converted from PayNow
     * actions are sent through it.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<TaldeMexFeature.Action>

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * The parent fragment's component wins over the activity's; if neither provides
     * TaldeMexFeature.Dependencies, creating the component throws.
     */
    private val featureComponent: TaldeMexFeature.Component by components {
        // dependencies come from the parent fragment, otherwise from the activity
        val dependencies = ((parentFragment as? ComponentOwner)?.component as? TaldeMexFeature.Dependencies)
            ?: ((activity as? ComponentOwner)?.component as? TaldeMexFeature.Dependencies)
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        // payNowScreen is fixed to HOME, the same screen that onViewCreated gives to the error
        // view.
        DaggerTaldeMexFeature_Component.factory().create(
            payNowScreen = AppScreen.HOME,
            dependencies = dependencies
        )
    }
    /**
     * Set in onViewCreated, so showProductsCount called before the view exists would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var fabsHolder: FabsHolder

    /**
     * The presenter comes from the feature component, so its first access also forces the
     * component to be built.
     */
    private val presenter: TaldeMexPresenter by moxyPresenter { featureComponent.presenter }
    /**
     * Binds the content view returned by requireContentView(), so it is only usable while the
     * fragment's view exists.
     */
    private val viewBinding by viewBindings { FragmentTaldeMexBinding.bind(requireContentView()) }
    /**
     * Stays null until onViewCreated; the error methods use safe calls, so before that they do
     * nothing.
     */
    private var actionDelayer: ActionDelayer? = null
    /**
     * Prevents stacking several blocking sheets; only the sheet's dismiss listener sets it back to
     * false.
     */
    private var isOrderCreationForbiddenShowing = false
    /**
     * Starts at 0, so the first click always passes the debounce check because its delta is the
     * whole current epoch time.
     */
    private var lastClickTimestamp = 0L
    /**
     * Inclusive range 0..500 ms. Clicks at 1000 and 1400 give a delta of 400, so the second click
     * is dropped; a click at 1600 gives 600 and passes. A negative delta, for example after a
     * clock change, is also outside the range and passes.
     */
    private val deltaRange = 0.toLong()..SHOW_ERROR_TIMEOUT_MILLIS

    /**
     * Returns the same lazily built component as the component property below.
     */
    override fun getComponent(): HostComponent = featureComponent

    override val component: Any?
        get() = featureComponent

    override val layoutRes: Int = R.layout.fragment_main_catalog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so coordinator and localeManager are already set
        // when the base class's creation logic runs.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The FAB views sit inside the same root view, so a second binding is made over
        // viewBinding.root.
        val catalogFabs = ContentCatalogFabBinding.bind(viewBinding.root)
        fabsHolder = FabsHolder(
            fabs = ScreenFabs(
                changeCatalogLanguage = catalogFabs.changeCatalogLanguage,
                openCartScreen = catalogFabs.openCartScreen,
                productsCounter = catalogFabs.productsCounter
            ),
            localeManager = localeManager,
            onCartViewClickListener = presenter::onCartBtnClick
        )
        // The language FAB is hidden on this screen; the holder still receives localeManager.
        fabsHolder.hideLanguageButton()

        // Adds the decoration and layout manager before any adapter is set. The decoration reads
        // the adapter only when items are laid out.
        initRecyclerViews(viewBinding)

        // Placeholder adapter. Only this listener is debounced; showAllCatalog replaces the
        // adapter with one whose listener forwards every click.
        viewBinding.sectionsList.adapter = TaldeMexAdapter(
            context = requireContext(),
            model = MainFakeItemsCreator.createFakeItemsForMainScreen(),
            itemClick = object : OnCatalogItemClick {
                override fun onClick(category: Category, sectionId: String?, sectionName: String?) {
                    val currentTimestamp = System.currentTimeMillis()
                    val delta = currentTimestamp - lastClickTimestamp
                    // Drops a click that arrives within SHOW_ERROR_TIMEOUT_MILLIS of the last
                    // accepted one; rejected clicks do not move lastClickTimestamp.
                    if (delta !in deltaRange) { // avoid duplicate clicks
                        lastClickTimestamp = currentTimestamp
                        presenter.onItemClick(
                            category = category,
                            sectionId = sectionId,
                            sectionName = sectionName
                        )
                    }
                }
            }
        )

        // Throttled, unlike the menu search handler below.
        viewBinding.failedPaymentButton.setThrottledClickListener {
            presenter.onPaymentFailedClicked()
        }

        viewBinding.errorView.setCurrentScreen(AppScreen.HOME)
        viewBinding.errorView.setRetryClickListener {
            presenter.onTryAgainClicked()
        }

        // Only menuSearch is handled; returning false lets other menu items fall through.
        viewBinding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menuSearch -> {
                    presenter.onSearchBtnClick()
                    true
                }
                else -> false
            }
        }
        // Created last and tied to this view, so deferred error shows are bound to the current
        // view instance.
        actionDelayer = ActionDelayer(view, delayMs = SHOW_ERROR_TIMEOUT_MILLIS)
    }

    /**
     * Maps each PayNow support action onto the matching TaldeMexFeature action, keeping the phone
     * number or trigger.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> {
                coordinator.execute(TaldeMexFeature.Action.OpenCallSupport(action.phoneNumber))
            }

            is PayNowFeature.Action.OpenSupportConversation -> {
                coordinator.execute(TaldeMexFeature.Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    override fun showProductsCount(count: Int) {
        fabsHolder.showProductsCount(count)
    }

    /**
     * Vertical, non-reversed list with per-item spacing decided by item type.
     */
    private fun initRecyclerViews(binding: FragmentTaldeMexBinding) {
        val layout = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val dividerItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val currentPosition = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
                // Cast holds because every adapter set on sectionsList is a TaldeMexAdapter;
                // another adapter type would throw here.
                val adapter = parent.adapter as TaldeMexAdapter

                // HEADER items get the header paddings
                if (adapter.model.items[currentPosition].type == BaseTaldeMexViewModel.HEADER) {
                    // Header items get the same dimension above and below them.
                    outRect.top = resources.getDimensionPixelSize(R.dimen.catalog_main_item_header_bottom_padding)
                    outRect.bottom = resources.getDimensionPixelSize(R.dimen.catalog_main_item_header_bottom_padding)
                } else {
                    // Other items get only bottom spacing, so the gap between two plain items
                    // equals one vertical padding.
                    outRect.bottom = resources.getDimensionPixelSize(R.dimen.catalog_main_item_vertical_padding)
                }
            }
        }

        binding.sectionsList.addItemDecoration(dividerItemDecoration)
        binding.sectionsList.layoutManager = layout
    }

    /**
     * Replaces the whole adapter with the presenter's model; clicks here are not debounced.
     */
    override fun showAllCatalog(catalogViewModel: TaldeMexViewModel) {
        viewBinding.sectionsList.adapter = TaldeMexAdapter(
            context = requireContext(),
            model = catalogViewModel,
            itemClick = object : OnCatalogItemClick {
                override fun onClick(category: Category, sectionId: String?, sectionName: String?) {
                    presenter.onItemClick(
                        category = category,
                        sectionId = sectionId,
                        sectionName = sectionName
                    )
                }
            }
        )
    }

    /**
     * Shows the chosen area and a change-city action; each call sets a new click listener on
     * changeCity, replacing the one set by showChangeLocationBoard.
     */
    override fun showDetectedDefaultLocation(locationArea: WelleLor) {
        val switchLocationBoard = viewBinding.switchLocationBoard
        AndroidUtils.makeVisible(switchLocationBoard)
        viewBinding.shoppingInLocationText.text =
            getString(CoreUiR.string.shopping_categories_selected_location, locationArea.name)
        viewBinding.changeCity.text = getString(CoreUiR.string.shopping_categories_change_city)
        viewBinding.changeCity.setOnClickListener {
            presenter.onChangeCityClicked()
        }
    }

    /**
     * Shows the user's default location as current and offers a switch to the detected one; this
     * reuses the same changeCity view and replaces its listener.
     */
    override fun showChangeLocationBoard(
        defaultUserLocation: WelleLor,
        detectedLocation: WelleLor
    ) {
        val switchLocationBoard = viewBinding.switchLocationBoard
        AndroidUtils.makeVisible(switchLocationBoard)
        viewBinding.shoppingInLocationText.text =
            getString(CoreUiR.string.shopping_categories_selected_location, defaultUserLocation.name)
        viewBinding.changeCity.text = getString(
            CoreUiR.string.shopping_categories_switch_to_current_location,
            detectedLocation.name
        )
        viewBinding.changeCity.setOnClickListener {
            presenter.onSwitchLocationClicked()
        }
    }

    /**
     * Unlike the location board, visibility here is driven directly by the boolean.
     */
    override fun showFailedPaymentOrders(visible: Boolean) {
        AndroidUtils.setVisible(viewBinding.failedPaymentBoard, visible)
    }

    override fun hideSwitchLocationBoard() {
        val switchLocationBoard = viewBinding.switchLocationBoard
        AndroidUtils.makeGone(switchLocationBoard)
    }

    override fun showNetworkError() {
        // The error view appears only after the delayer's SHOW_ERROR_TIMEOUT_MILLIS delay, so an
        // error cleared quickly by hideError never flashes on screen.
        actionDelayer?.set(
            action = {
                viewBinding.errorView.showNetworkError()
                AndroidUtils.makeVisible(viewBinding.errorView)
            }
        )
    }

    /**
     * Same deferred path as showNetworkError, with the server-error content instead.
     */
    override fun showServerError() {
        actionDelayer?.set(
            action = {
                viewBinding.errorView.showServerError()
                AndroidUtils.makeVisible(viewBinding.errorView)
            }
        )
    }

    override fun hideError() {
        // Hides the view immediately; a still-pending delayed show is replaced by nothing, so it
        // cannot bring the error view back after the hide.
        actionDelayer?.set {}
        AndroidUtils.makeGone(viewBinding.errorView)
    }

    /**
     * The OK button has a null listener, so pressing it only dismisses the dialog.
     */
    override fun showNoCashPayment() {
        AlertDialog
            .Builder(requireContext())
            .setTitle(getString(AppR.string.orders_payment_method_cash_unavailable_title))
            .setMessage(getString(AppR.string.orders_payment_method_cash_unavailable_message))
            .setPositiveButton(getString(AppR.string.common_button_ok), null)
            .show()
    }

    /**
     * The sheet has closable = false and is not cancelable, so it ends through confirmation or
     * another dismiss; the dismiss listener then allows it to be shown again.
     */
    override fun showOrderCreationForbidden() {
        if (isOrderCreationForbiddenShowing.not()) {
            val confirmationSheet = ConfirmationBottomSheetDialog(
                context = requireContext(),
                titleResId = AppR.string.orders_high_demand_blocking_title,
                messageResId = AppR.string.orders_high_demand_blocking_description,
                confirmButtonResId = AppR.string.orders_high_demand_blocking_confirm_button,
                iconResId = AppR.drawable.ic_rate_bold,
                closable = false
            ).apply {
                setOnConfirmListener { presenter.onOrderCreationIsForbiddenConfirmed() }
                setOnDismissListener { isOrderCreationForbiddenShowing = false }
                setCancelable(false)
            }
            confirmationSheet.show()
            // Set after show() so that repeated presenter calls while the sheet is open are
            // ignored.
            isOrderCreationForbiddenShowing = true
        }
    }

    /**
     * Click listeners are attached on every call, whether the banner is being shown or hidden.
     */
    override fun showVerifyEmailBanner(show: Boolean) {
        AndroidUtils.setVisible(viewBinding.verifyEmailBanner, show)
        viewBinding.verifyEmail.setThrottledClickListener {
            presenter.onVerifyEmailClicked()
        }
        viewBinding.verifyEmailClose.setThrottledClickListener {
            presenter.onVerifyEmailCloseClicked()
        }
    }

    override fun onStop() {
        super.onStop()
        // The presenter is notified after the base class has handled its own stop.
        presenter.onStop()
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView so that pending error actions are cleared while the
        // view still exists.
        actionDelayer?.release()
        super.onDestroyView()
    }
}
