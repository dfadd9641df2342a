/*
 * Shows a digital product's details screen. It builds its dependency component from the parent
 * fragment or activity, injects itself, and wires its views to a presenter, which calls back
 * through the view methods with product data or errors. Scroll and app-bar offset streams decide
 * when the toolbar title appears and drive a cross-fade between two toolbar colour schemes,
 * tracked by the swapped flag. Unhandled payment actions go to the injected action handler, while
 * bound phone and order actions become feature actions run by the coordinator.
 */
package app.orders.events

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.route.AppScreen
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.product.R
import com.ixbevex.product.databinding.FragmentDigitalProductDetailsBinding
import com.ixbevex.product.digitalproductdetails.DaggerDigitalProductDetailsFeature_Component
import com.ixbevex.product.digitalproductdetails.DigitalProductDetailsFeature
import com.ixbevex.product.digitalproductdetails.presentation.DigitalProductDetailsPresenter
import com.jakewharton.rxbinding4.core.scrollChangeEvents
import com.jakewharton.rxbinding4.material.offsetChanges
import app.component4.ComponentHolder
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.theme3.ErrorViews
import errors.showConnectionError
import errors.showGeneralError
import app.card.getColorCompat
import app.card.getTintedDrawable
import app.card.setDebouncedClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import fragmentargs.argument
import app.cart.view.MediaPagerAdapter
import javax.inject.Inject
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.ui.UiLocalizator
import moxy.ktx.moxyPresenter
import navigation.NavigationSourceStateLegacyDelegate
import app.promo7.PaymentAction
import app.component.PaymentMethodsContract
import com.ixbevex.toyou.android.ui.common.view.PaymentSelection
import payNow.PayNowAction
import paynow.PayNowAction.OrderAction
import paynow.PayNowAction.PhoneNumberAction
import app.orders.listener.SettingsDialogView
import paynowactions.onBackPressedHandle
import di.provider.LoggerBackend
import app.navigation8.Route
import routing.toRoute
import app.paynow.inject.BaseScreenFragment
import app.chatshare.ShareDialogFactory
import theme.Colors
import timber.log.Timber
import app.core.viewmodel.BaseComponentActivity

class DigitalProductDetailsFragment :
    BaseScreenFragment(),
    DigitalProductDetailsView {

    @Inject
    lateinit var uiLocalizator: UiLocalizator
    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>
    @Inject
    lateinit var payNowManager: LoggerBackend
    @Inject
    lateinit var payNowActionHandler: SettingsDialogView
    @Inject
    lateinit var appScreen: AppScreen
    @Inject
    lateinit var navigationSourceStateLegacyDelegate: NavigationSourceStateLegacyDelegate

    /**
     * Read from the arguments bundle under ARG_PARAMS, which newInstance fills.
     */
    private val args: DigitalProductDetailsFeature.Args by argument(ARG_PARAMS)
    /**
     * Reused buffers for getLocationOnScreen, with x at index 0 and y at index 1, so no array is
     * allocated per scroll event.
     */
    private val toolbarLocation = IntArray(2)
    private val productNameLocation = IntArray(2)

    /**
     * True means the toolbar drawables start on their reversed layer order and the icons are
     * tinted accent. The field lives on the fragment, so it keeps its value if the view is
     * recreated.
     */
    private var swapped = true

    // The dependencies come from the parent fragment or, failing that, from the activity
    private val component: DigitalProductDetailsFeature.Component by viewModels {
        // Kept in the fragment's ViewModel store and created on first access, which happens in
        // onCreate. If neither the parent fragment nor the activity supplies Dependencies, that
        // first access throws.
        viewModelFactoryOf {
            DaggerDigitalProductDetailsFeature_Component.factory().create(
                args,
                (parentFragment as? ComponentHolder)?.payNowManagerValue as? DigitalProductDetailsFeature.Dependencies
                    ?: (activity as? ComponentHolder)?.payNowManagerValue as? DigitalProductDetailsFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
        }
    }

    /**
     * Binds lazily to contentView, so it is only usable once the layout exists.
     */
    private val viewBinding by viewBindings { FragmentDigitalProductDetailsBinding.bind(contentView) }

    private val presenter: DigitalProductDetailsPresenter by moxyPresenter { component.presenter }

    override val layoutRes = R.layout.fragment_digital_product_details

    /**
     * Returns the component, so child fragments that look up ComponentHolder on their parent get
     * this screen's component.
     */
    override val payNowManagerValue: Any
        get() = ciceroneHost

    override val ciceroneHost: BaseComponentActivity
        get() = component

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before the delegate call, because the delegate is an injected
        // field. It also has to come before super.onCreate.
        component.inject(this)
        navigationSourceStateLegacyDelegate.attachLifecycleTracking(this, this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindElevation(payNowManager, false)
        with(viewBinding) {
            // Keeps the dot indicator on the page the user swiped to.
            mediaViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    pageIndicatorView.activeDotIndex = position
                }
            })
            toolbarBackIconImageView.setDebouncedClickListener { onBackPressed() }
            toolbarShareIconImageView.setDebouncedClickListener { presenter.onShareClicked() }
            merchantTextView.setDebouncedClickListener { presenter.onMerchantClicked() }
            descriptionTextView.setMoreView(descriptionMoreTextView)
            changeLanguageView.setDebouncedClickListener { presenter.onChangeLanguageClicked() }
            toolbar.requestFocus()

            // The toolbar title is shown once the product name has scrolled under the toolbar
            contentNestedScrollView.scrollChangeEvents()
                .map {
                    // Example: a toolbar at y 0 with height 56 has its bottom at 56, and a name at
                    // y 20 with height 30 has its bottom at 50. Since 50 < 56, the name counts as
                    // hidden and the title shows.
                    toolbarBackgroundView.getLocationOnScreen(toolbarLocation)
                    productNameTextView.getLocationOnScreen(productNameLocation)
                    productNameLocation[1] + productNameTextView.height < toolbarLocation[1] + toolbarBackgroundView.height
                }
                .subscribe({ isProductNameHidden ->
                    toolbarTitleTextView.isVisible = isProductNameHidden
                }, { Timber.e(it) })

            // Collapsed means the offset equals minus the full scroll range, for example -400 for
            // a range of 400. distinctUntilChanged passes on only real changes. A toggle fires
            // only when the state differs from swapped, so afterwards swapped matches collapsed.
            appBarLayout.offsetChanges()
                .map { verticalOffset -> verticalOffset == -appBarLayout.totalScrollRange }
                .distinctUntilChanged()
                .subscribe({ collapsed ->
                    if (collapsed != swapped) toggleSwapped()
                }, { Timber.e(it) })

            payButton.setDebouncedClickListener { presenter.onPayClicked() }
            // Retry is routed to the presenter. The same error view serves both error methods
            // below, but only the connection variant visibly calls for retry.
            errorView.setCurrentScreen(AppScreen.DIGITAL_PRODUCT_DETAILS)
            errorView.setAction(ErrorViews.TRY_AGAIN, presenter::onRetryClicked)

            // Backgrounds must be TransitionDrawables before any offset change reaches
            // toggleSwapped, which casts them.
            setupBackgrounds()
            payNowContainer.bind(component, mvpDelegate)
        }
    }

    /**
     * Hides content and the purchase area, then shows the connection-error variant.
     */
    override fun showError() {
        with(viewBinding) {
            groupContent.isVisible = false
            purchaseView.isVisible = false
            errorView.isVisible = true
            errorView.showConnectionError()
        }
    }

    /**
     * Same layout as showError, but shows the general error.
     */
    override fun showErrorWithoutRetry() {
        with(viewBinding) {
            groupContent.isVisible = false
            purchaseView.isVisible = false
            errorView.isVisible = true
            errorView.showGeneralError()
        }
    }

    override fun showProductData(product: Product, merchant: Merchant, language: Language) {
        with(viewBinding) {
            errorView.isVisible = false
            groupContent.isVisible = true

            // A null or empty media list is treated the same way: pager and indicator are hidden.
            val mediaItems = product.mediaItems?.takeIf { it.isNotEmpty() }
            if (mediaItems != null) {
                pageIndicatorView.countOfDots = mediaItems.size
                mediaViewPager.adapter = MediaPagerAdapter(requireContext(), mediaItems) { position ->
                    presenter.onMediaClicked(position)
                }
                mediaViewPager.isVisible = true
                pageIndicatorView.isVisible = true
            }
            if (mediaItems == null) {
                mediaViewPager.isVisible = false
                pageIndicatorView.isVisible = false
            }

            // The discounted price wins when present; otherwise the regular price is shown.
            priceView.text = uiLocalizator.formatAmount(product.discountedPrice ?: product.price)

            // An unavailable product keeps the pay button disabled.
            payButton.isEnabled = product.isAvailable

            bindProduct(product, language)
        }
    }

    /**
     * Rebinds only the texts and the language, leaving media, price and the pay button as
     * showProductData set them.
     */
    override fun updateProductLanguage(product: Product, merchant: Merchant, language: Language) {
        bindProduct(product, language)
    }

    private fun bindProduct(product: Product, language: Language) = with(viewBinding) {
        toolbarTitleTextView.text = product.name
        productNameTextView.text = product.name
        // The merchant line is hidden on every bind, even though it has a click listener.
        merchantTextView.isVisible = false

        // Null or blank descriptions hide the view. Its old text is left in place, not cleared.
        val isNotBlank = product.description?.takeIf { it.isNotBlank() } != null
        descriptionTextView.isVisible = isNotBlank
        if (isNotBlank) {
            descriptionTextView.text = product.description
        }
        // Re-registered on every bind, which replaces the previous listener.
        descriptionTextView.setOnActionClickListener(presenter::onDescriptionExpanded)

        changeLanguageView.setLanguage(language)
    }

    private fun setupBackgrounds() = with(viewBinding) {
        val backgroundColor = requireContext().getColorCompat(Colors.background)
        val contrastColor = requireContext().getColorCompat(Colors.contrast)
        val imageRes = requireContext().getTintedDrawable(R.drawable.bg_toolbar_icon)
        val imageResMask = requireContext().getColorCompat(Colors.background)

        // TransitionDrawable starts by showing its first layer. When swapped, the contrast colour
        // is therefore shown first; otherwise the background colour is.
        var colors = arrayOf<Drawable>(ColorDrawable(backgroundColor), ColorDrawable(contrastColor))
        if (swapped) colors = colors.reversedArray()

        // The icon backgrounds pair the tinted icon drawable with a plain background-colour layer,
        // in the same order logic as the toolbar.
        var sources = arrayOf(imageRes, ColorDrawable(imageResMask))
        if (swapped) sources = sources.reversedArray()

        toolbarBackgroundView.background = TransitionDrawable(colors)
        toolbarBackIconImageView.background = TransitionDrawable(sources)
        toolbarShareIconImageView.background = TransitionDrawable(sources)

        updateIconTints()
    }

    /**
     * Flips the flag, retints at once, then cross-fades all three backgrounds the other way.
     */
    private fun toggleSwapped() = with(viewBinding) {
        swapped = !swapped
        updateIconTints()
        reverseTransition(toolbarBackgroundView.background)
        reverseTransition(toolbarBackIconImageView.background)
        reverseTransition(toolbarShareIconImageView.background)
    }

    private fun updateIconTints() = with(viewBinding) {
        // Swapped uses the accent tint; unswapped uses contrast.
        val colorRes = if (swapped) Colors.accent else Colors.contrast
        val colorStateList = ContextCompat.getColorStateList(requireContext(), colorRes)
        toolbarBackIconImageView.imageTintList = colorStateList
        toolbarShareIconImageView.imageTintList = colorStateList
    }

    private fun reverseTransition(drawable: Drawable) {
        // Throws ClassCastException if the background is not the TransitionDrawable set in
        // setupBackgrounds.
        val transition = drawable as TransitionDrawable
        transition.isCrossFadeEnabled = true
        // Each reverse call turns the fade around over 300 ms, so alternating collapses move back
        // and forth between the two layers.
        transition.reverseTransition(300)
    }

    override fun onBackPressed() {
        // Also reached from the toolbar back icon. The payment handler, the child fragment manager
        // and the presenter's back handling are all passed to onBackPressedHandle.
        onBackPressedHandle(payNowActionHandler, childFragmentManager) { presenter.onBackPressed() }
    }

    /**
     * Only these three payment action types are forwarded, shown in the child fragment manager and
     * tied to the lifecycle scope; every other action is ignored.
     */
    override fun onUnhandledAction(action: ProductListView) {
        when (action) {
            is PaymentAction,
            is PaymentSelection.Action,
            is PaymentMethodsContract.Action -> payNowActionHandler.showDetails(
                action,
                lifecycleScope,
                childFragmentManager
            )
        }
    }

    /**
     * Phone and order actions become the matching feature actions and are run through the
     * coordinator.
     */
    override fun onBoundAction(action: PayNowAction) {
        when (action) {
            is PhoneNumberAction -> {
                coordinator.execute(DigitalProductDetailsFeature.Action.CallPhone(action.phoneNumber))
            }
            is OrderAction -> {
                coordinator.execute(DigitalProductDetailsFeature.Action.SelectOption(action.order))
            }
        }
    }

    override suspend fun check(): Route? {
        // The route is derived from the order id in the screen arguments.
        val orderId = args.orderId
        return appScreen.toRoute(orderId)
    }

    override fun showBottomSheet() {
        // Opened in the child fragment manager with no tag.
        ShareDialogFactory.newInstance().show(childFragmentManager, null)
    }

    companion object {
        private const val ARG_PARAMS = "arg_params"

        /**
         * Pairs with the args delegate, which reads the same key back.
         */
        fun newInstance(args: DigitalProductDetailsFeature.Args) =
            DigitalProductDetailsFragment().apply { arguments = bundleOf(ARG_PARAMS to args) }
    }
}
