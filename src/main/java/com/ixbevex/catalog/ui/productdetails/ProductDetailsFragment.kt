/*
 * Renders a product details screen (media pager, schedule, description, options, note field and
 * count/price bar) and forwards user input to a Moxy presenter, which calls back through the
 * ProductDetailsView methods such as showContent and updateContentTranslation. A feature DI
 * component is kept as a ViewModel in the fragment's own store and is built from dependencies
 * found on the parent fragment or activity. It must inject the fragment in onCreate before
 * anything else uses the injected fields. onViewCreated wires click listeners and Rx streams:
 * scroll position controls the toolbar title, and the app bar offset crossfades the toolbar
 * between two looks, tracked by the shared isToolbarCollapsed flag. Actions from child features
 * (share dialog, alsalor widget, pay-now) arrive through the PayNowHostFragment overrides and are
 * routed to the presenter or the coordinator.
 */
package com.ixbevex.catalog.ui.productdetails

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackProductDetailsTapOnAlsalorBarEvent
import com.ixbevex.catalog.R
import com.ixbevex.catalog.databinding.FragmentProductDetailsBinding
import com.ixbevex.catalog.entity.ProductAnimationInfo
import com.ixbevex.catalog.presentation.productdetails.ProductDetailsPresenter
import com.ixbevex.catalog.presentation.productdetails.ProductDetailsView
import com.ixbevex.catalog.utils.createProductAddToCartAnimation
import com.ixbevex.chatshare.ShareDialogFeature
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.getPositionInWindow
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.alsalor.AlsalorDialogFeature
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.ixbevex.alsalor.AlsalorWithSubscriptionWidgetFeature
import com.jakewharton.rxbinding3.material.offsetChanges
import com.jakewharton.rxbinding3.view.scrollChangeEvents

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import moxy.ktx.moxyPresenter

import timber.log.Timber

class ProductDetailsFragment : PayNowHostFragment(), ProductDetailsView {

    companion object {

        private const val ARG_PARAMS = "arg_params"

        /**
         * Duration in milliseconds passed to TransitionDrawable.reverseTransition for every
         * toolbar crossfade.
         */
        private const val ANIMATION_DURATION = 300

        /**
         * The args are stored as a Serializable under ARG_PARAMS and read back lazily by the args
         * delegate.
         */
        fun create(args: ProductDetailsFeature.Args): ProductDetailsFragment {
            return ProductDetailsFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_PARAMS, args) }
            }
        }

    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<ProductDetailsFeature.Action>

    @Inject
    internal lateinit var errorHandler: ErrorHandler

    @Inject
    internal lateinit var keyboardStatusRelay: KeyboardStatusRelay

    @Inject
    internal lateinit var localeManager: LocaleManager

    /**
     * Only its current value is read, once per view creation, to initialise both alsalor widgets.
     */
    @Inject
    lateinit var merchantObservableValue: ObservableValue<Merchant>

    @Inject
    internal lateinit var notificationManager: NotificationManager

    @Inject
    internal lateinit var payNowManager: PayNowManager

    @Inject
    internal lateinit var resourceManager: ResourceManager

    @Inject
    internal lateinit var shoppingCartInteractor: ShoppingCartInteractor

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    override val layoutRes: Int = R.layout.fragment_product_details

    private val args: ProductDetailsFeature.Args by argument(ARG_PARAMS)

    /**
     * Because the component is a ViewModel in this fragment's ViewModelStore, it is created on
     * first access and then reused for as long as that store lives, including across configuration
     * changes.
     */
    private val componentLazy: Lazy<ProductDetailsFeature.Component> = createViewModelLazy(
        ProductDetailsFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // Dependencies come from the parent fragment first, then from the activity
                    val dependencies =
                        (parentFragment as? ComponentOwner)?.component as? ProductDetailsFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? ProductDetailsFeature.Dependencies
                            ?: throw Exception("ParentComponent not provided for ${this@ProductDetailsFragment.javaClass.name}")
                    // The factory only ever builds the feature component, so the unchecked cast to
                    // VM holds for the single class this lazy requests.
                    return DaggerProductDetailsFeature_Component
                        .factory().create(args, dependencies) as VM
                }
            }
        }
    )
    private val featureComponent: ProductDetailsFeature.Component
        get() = componentLazy.value

    /**
     * Binds lazily to the content view supplied by the base class, so it is only usable once that
     * view exists.
     */
    private val viewBinding: FragmentProductDetailsBinding by viewBindings { FragmentProductDetailsBinding.bind(requireContentView()) }

    private val presenter: ProductDetailsPresenter by moxyPresenter { featureComponent.presenter }

    /**
     * Reused buffers for getLocationOnScreen, which writes x into index 0 and y into index 1, so
     * scroll events allocate no arrays.
     */
    private val toolbarLocation = IntArray(2)
    private val productNameLocation = IntArray(2)
    /**
     * Must always match which layer the toolbar TransitionDrawables are showing. It decides the
     * layer order in getOrderedDrawables and the icon tint, and it is compared with each distinct
     * collapse value from the app bar.
     */
    private var isToolbarCollapsed = true

    /**
     * These read the live view state each time they are used. The note is trimmed, so a note of
     * only spaces becomes empty.
     */
    private val count get() = viewBinding.productCountPriceBottomView.getCount()
    private val note get() = viewBinding.commentEditText.text.toString().trim()
    private val options get() = viewBinding.productOptionsView.getSelectedOptionValues()

    private var keyboardSubscriptionDisposable: Disposable? = null

    /**
     * Child widgets receive this object and cast it to their own Dependencies interfaces, so the
     * feature component has to implement them.
     */
    override val component: Any?

        get() = getComponent()


    override fun getComponent(): HostComponent = featureComponent

    /**
     * The first access to featureComponent here creates or fetches the component. Injecting before
     * super.onCreate means the fields are set before the base onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        payNowManager.setIsShowElevationAndRoundCorners(false)
        with(viewBinding) {
            // Every option selection change recalculates the count/price bar.
            productOptionsView.init(uiLocalizator) { productCountPriceBottomView.update(it) }
            cartView.init(shoppingCartInteractor, uiLocalizator, mvpDelegate)
            // The add-to-cart callback only proceeds when all required options are chosen;
            // otherwise an error notification is shown and nothing is added.
            productCountPriceBottomView.init(true, uiLocalizator) { _, selectedCount ->
                if (productOptionsView.isAllRequiredSelected()) {
                    // Finds the page image whose tag equals the current page index. If there is
                    // none, or its drawable is not loaded yet, the fly-to-cart animation is
                    // skipped, but the item is still added.
                    mediaViewPager.findViewWithTag<ImageView>(mediaViewPager.currentItem)
                        ?.takeIf { it.drawable != null }
                        ?.let { image ->
                            (requireContentView() as ViewGroup).let { parent ->
                                ProductAnimationInfo(image.drawable, image.getPositionInWindow()).let { info ->
                                    createProductAddToCartAnimation(parent, cartView, info, uiLocalizator.isRtl())
                                }.start()
                            }
                        }
                    // A blank note is sent as null, e.g. "   " trims to "" and becomes null.
                    presenter.onAddToCardClicked(selectedCount, note.takeIf { it.isNotBlank() }, options)
                } else getString(CoreUiR.string.shopping_product_details_options_fill_required)
                    .let { Notification.Error(it) }.let { notificationManager.notify(it) }
            }
            mediaViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    pageIndicatorView.activeDotIndex = position
                }
            })
            toolbarBackIconImageView.setThrottledClickListener { onBackPressed() }
            // Sharing passes the current count, note and selected options to the presenter.
            toolbarShareIconImageView.setThrottledClickListener { presenter.onShareDialogClicked(count, note, options) }
            toolbarFavoriteImageView.setThrottledClickListener { presenter.onFavoriteClicked() }
            merchantTextView.setThrottledClickListener { presenter.onMerchantClicked() }
            descriptionTextView.setToggleView(descriptionMoreTextView)
            scheduleMoreTextView.setThrottledClickListener { toggleSchedule() }
            changeLanguageView.setThrottledClickListener { presenter.onChangeLanguageClicked() }
            cartView.setThrottledClickListener { presenter.onCartClicked() }
            productInfoLayout.requestFocus()

            // The title shows once the bottom of the product name is above the bottom of the
            // toolbar. For example, with the toolbar at y=0 and height 56 and the name height 20:
            // name at y=40 gives 60, not below 56, so it stays hidden; name at y=30 gives 50, so
            // it shows.
            contentNestedScrollView.scrollChangeEvents()
                .map {
                    toolbar.getLocationOnScreen(toolbarLocation)
                    productNameTextView.getLocationOnScreen(productNameLocation)
                    productNameLocation[1] + productNameTextView.height < toolbarLocation[1] + toolbar.height
                }
                .subscribe({
                    toolbarTitleTextView.isVisible = it
                }, Timber::e)

            // The offset equals -totalScrollRange only when the app bar is fully collapsed (range
            // 300 means offset -300). distinctUntilChanged passes only changes, and toggleToolbar
            // runs only when the value differs from the stored flag.
            appBarLayout.offsetChanges()
                .map { it == -appBarLayout.totalScrollRange }
                .distinctUntilChanged()
                .subscribe({
                    if (it != isToolbarCollapsed) toggleToolbar()
                }, Timber::e)

            // Tapping or focusing the note field collapses the app bar, moving the media area out
            // of the way.
            commentEditText.setOnClickListener { appBarLayout.setExpanded(false) }
            commentEditText.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) appBarLayout.setExpanded(false)
            }

            // Bottom views are shown only when the relay emits false and the content scroll view
            // is visible. Before showContent reveals the content, they stay hidden.
            keyboardSubscriptionDisposable = keyboardStatusRelay.observe().subscribe {
                setBottomViewsVisibility(!it && contentNestedScrollView.isVisible)
            }

            // Called after the flag has its starting value, because the flag decides the initial
            // layer order.
            setToolbarColors()

            with(alsalorWidget) {
                // The `as` cast throws if the feature component does not implement the widget's
                // Dependencies.
                init(
                    merchant = merchantObservableValue.value,
                    dependencies = component as AlsalorWidgetFeature.Dependencies,
                    mvpDelegate = mvpDelegate
                )
                // While the alsalor widget is visible, the outline provider is removed from the
                // count/price bar, so that bar casts no outline shadow. BACKGROUND is restored
                // when the widget hides.
                setOnChangeVisibilityListener { isShow ->
                    productCountPriceBottomView.setOutlineProvider(
                        if (isShow) null else ViewOutlineProvider.BACKGROUND
                    )
                    // onAlsalorShow is reported only for the plain alsalor widget. The
                    // subscription widget at 250 adjusts the outline only.
                    if (isShow) this@ProductDetailsFragment.presenter.onAlsalorShow()
                }
            }

            with(subscriptionAlsalorWidget) {
                init(
                    merchant = merchantObservableValue.value,
                    dependencies = component as AlsalorWithSubscriptionWidgetFeature.Dependencies,
                    mvpDelegate = mvpDelegate
                )
                setOnChangeVisibilityListener { isShow ->
                    productCountPriceBottomView.setOutlineProvider(
                        if (isShow) null else ViewOutlineProvider.BACKGROUND
                    )
                }
            }
        }

    }

    /**
     * Fills every section from the presenter's state and reveals the content, the toolbar actions
     * and the bottom views at the end. Sections with no data are hidden rather than left empty.
     */
    override fun showContent(
        product: Product,
        selectedOptionValues: Set<CartItemOptionValue>,
        count: Int,
        note: String,
        merchant: Merchant,
        language: Language?
    ) {
        with(viewBinding) {
            // Null or empty media hides both the pager and the indicator. Otherwise there is one
            // dot per item, and page clicks report their position to the presenter.
            product.mediaItems?.takeIf { it.isNotEmpty() }?.let { mediaItems ->
                pageIndicatorView.countOfDots = mediaItems.size
                mediaViewPager.adapter = MediaPagerAdapter(requireContext(), mediaItems) { position ->
                    presenter.onMediaClicked(position)
                }
                mediaViewPager.isVisible = true
                pageIndicatorView.isVisible = true
            } ?: run {
                mediaViewPager.isVisible = false
                pageIndicatorView.isVisible = false
            }

            // Only the schedule title and its toggle depend on whether a schedule exists. The
            // schedule view's own visibility is changed only by toggleSchedule.
            product.merchantSchedule?.let { schedule ->
                productDetailsScheduleView.setMerchantSchedule(schedule, localeManager.deviceLocale, uiLocalizator, resourceManager)
                scheduleTitleTextView.isVisible = true
                scheduleMoreTextView.isVisible = true
            } ?: run {
                scheduleTitleTextView.isVisible = false
                scheduleMoreTextView.isVisible = false
            }

            showLanguageDependentContent(product, merchant, language)

            // The options view is bound only when the product has options; binding errors go to
            // the ErrorHandler.
            if (product.options.isNotEmpty()) {
                productOptionsView.bind(product, selectedOptionValues, onError = errorHandler::proceed)
                productOptionsView.isVisible = true
            } else productOptionsView.isVisible = false
            commentEditText.setText(note)
            productCountPriceBottomView.bind(product, selectedOptionValues, count)

            toolbarShareIconImageView.isVisible = true
            toolbarFavoriteImageView.isVisible = true
            contentNestedScrollView.isVisible = true
            // This shows the bottom views even if the keyboard is open; the next keyboard emission
            // corrects it.
            setBottomViewsVisibility(true)
        }
    }

    override fun setProductIsFavorite(isFavorite: Boolean) {
        viewBinding.toolbarFavoriteImageView.setImageResource(
            if (isFavorite) CoreUiR.drawable.ic_favorite_filled else CoreUiR.drawable.ic_favorite_empty
        )
    }

    /**
     * A language change re-renders only the texts (name, merchant line, description, language chip
     * and option labels). Media, schedule, note and count are left as they are.
     */
    override fun updateContentTranslation(
        product: Product,
        merchant: Merchant,
        language: Language?
    ) {
        showLanguageDependentContent(product, merchant, language)
        viewBinding.productOptionsView.updateTexts(product)
    }

    override fun showShareDialog() {
        ShareDialogFeature.createDialogFragment().show(childFragmentManager, null)
    }

    /**
     * Both the system back and the toolbar back icon end up here, so the presenter decides
     * navigation.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardSubscriptionDisposable?.dispose()
    }

    /**
     * Action types other than share dialog and alsalor widget are ignored here.
     */
    override fun executeNotPayNowFeatureAction(action: FeatureAction) {
        when (action) {
            is ShareDialogFeature.Action -> executeShareDialogAction(action)
            is AlsalorWidgetFeature.Action -> executeAlsalorWidgetAction(action)
        }
    }

    /**
     * Support actions from pay-now are rewrapped as this feature's actions and handed to the
     * coordinator.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport ->
                coordinator.execute(ProductDetailsFeature.Action.OpenCallSupport(action.phoneNumber))
            is PayNowFeature.Action.OpenSupportConversation ->
                coordinator.execute(ProductDetailsFeature.Action.OpenSupportConversation(action.trigger))
        }
    }

    /**
     * Exit needs no handling. Share-with-friends sends the current count, note and options, as the
     * toolbar share does.
     */
    private fun executeShareDialogAction(action: ShareDialogFeature.Action) {
        when (action) {
            is ShareDialogFeature.Action.Exit -> Unit
            is ShareDialogFeature.Action.OnShareWithFriendsClicked -> {
                presenter.onShareWithFriendsClicked(count, note, options)
            }
        }
    }

    /**
     * The tap is tracked before the information dialog opens as a child fragment.
     */
    private fun executeAlsalorWidgetAction(action: AlsalorWidgetFeature.Action) {
        when (action) {
            is AlsalorWidgetFeature.Action.OpenAlsalorInformation -> {
                Analytics.trackProductDetailsTapOnAlsalorBarEvent()
                AlsalorDialogFeature
                    .createDialogFragment(action.data)
                    .show(childFragmentManager, /* tag = */ null)
            }
        }
    }

    private fun showLanguageDependentContent(product: Product, merchant: Merchant, language: Language?) {
        with(viewBinding) {
            toolbarTitleTextView.text = product.name
            productNameTextView.text = product.name
            // The span covers only the appended space and merchant name, so the prefix keeps its
            // default color. For example, a 4-character prefix and the name "Shop" give 9
            // characters, colored from 4 to 9.
            SpannableStringBuilder(getString(CoreUiR.string.cart_from))
                .apply {
                    val color = ForegroundColorSpan(requireContext().getCompatColor(CoreUiR.color.cerulean))
                    val oldLength = length
                    append(" ").append(merchant.name)
                    setSpan(color, oldLength, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let { merchantTextView.text = it }
            // A null or blank description hides the view.
            product.description?.takeIf { it.isNotBlank() }?.let {
                descriptionTextView.isVisible = true
                descriptionTextView.text = it
            } ?: run {
                descriptionTextView.isVisible = false
            }
            // A null language leaves the language view unchanged.
            language?.let { changeLanguageView.setLanguage(it) }
        }
    }

    /**
     * Flips the schedule between shown and hidden and switches the link text. The presenter is
     * told only when the schedule expands.
     */
    private fun toggleSchedule() {
        with(viewBinding) {
            val oldVisibility = productDetailsScheduleView.isVisible
            productDetailsScheduleView.isVisible = !oldVisibility
            if (oldVisibility) {
                scheduleMoreTextView.text =
                    getString(CoreUiR.string.shopping_product_details_view_schedule)
            } else {
                presenter.onScheduleExpanded()
                scheduleMoreTextView.text =
                    getString(CoreUiR.string.shopping_product_details_hide_schedule)
            }
        }
    }

    /**
     * Builds the two looks as TransitionDrawables: the toolbar goes between transparent and yang,
     * and the icon backgrounds go between the rounded block and transparent. The layer order
     * follows isToolbarCollapsed, so the first layer shown matches the current state.
     */
    private fun setToolbarColors() {
        requireContext()
            .let { context ->
                Pair(
                    ColorDrawable(context.getCompatColor(CoreUiR.color.transparent)),
                    ColorDrawable(context.getCompatColor(CoreUiR.color.yang))
                ) to Pair(
                    context.getCompatDrawable(R.drawable.bkg_round_rectangle_icon_block),
                    ColorDrawable(context.getCompatColor(CoreUiR.color.transparent))
                )
            }
            .let { (color, drawable) ->
                color.getOrderedDrawables() to drawable.getOrderedDrawables()
            }
            .let { (orderedColorDrawables, orderedDrawableDrawables) ->
                with(viewBinding) {
                    toolbar.background = TransitionDrawable(orderedColorDrawables)
                    toolbarBackIconImageView.background = TransitionDrawable(orderedDrawableDrawables)
                    toolbarShareIconImageView.background = TransitionDrawable(orderedDrawableDrawables)
                    toolbarFavoriteImageView.background = TransitionDrawable(orderedDrawableDrawables)
                }
            }
        updateToolbarIconsTint()
    }

    /**
     * When collapsed, the pair is reversed, so the toolbar starts on yang and the icons start on
     * transparent; when not collapsed, the toolbar starts transparent and the icons start on the
     * rounded block.
     */
    private fun Pair<Drawable, Drawable>.getOrderedDrawables(): Array<Drawable> {
        return arrayOf(first, second).apply { if (isToolbarCollapsed) reverse() }
    }

    /**
     * The flag is flipped first, so the tint reads the new state. Each reverseTransition then
     * crossfades the backgrounds to the other layer, keeping drawables and flag in step.
     */
    private fun toggleToolbar() {
        isToolbarCollapsed = !isToolbarCollapsed
        updateToolbarIconsTint()
        with(viewBinding) {
            toolbar.background.reverseTransition()
            toolbarBackIconImageView.background.reverseTransition()
            toolbarShareIconImageView.background.reverseTransition()
            toolbarFavoriteImageView.background.reverseTransition()
        }
    }

    /**
     * Icons are cerulean while collapsed and yang otherwise.
     */
    private fun updateToolbarIconsTint() {
        ContextCompat.getColorStateList(
            requireContext(),
            if (isToolbarCollapsed) CoreUiR.color.cerulean else CoreUiR.color.yang
        ).let { colorStateList ->
            with(viewBinding) {
                toolbarBackIconImageView.imageTintList = colorStateList
                toolbarShareIconImageView.imageTintList = colorStateList
                toolbarFavoriteImageView.imageTintList = colorStateList
            }
        }
    }

    /**
     * Includes the subscription alsalor widget, whose visibility listener also switches the
     * count/price bar's outline.
     */
    private fun setBottomViewsVisibility(isShow: Boolean){
        with(viewBinding){
            floatingButtonsContainer.isVisible = isShow
            productCountPriceBottomView.isVisible = isShow
            subscriptionAlsalorWidget.isVisible = isShow
        }
    }

    /**
     * The cast throws if the background is not a TransitionDrawable, so this relies on
     * setToolbarColors having run. Cross fade is enabled so the first layer fades out while the
     * second fades in.
     */
    private fun Drawable.reverseTransition() {
        this as TransitionDrawable
        setCrossFadeEnabled(true)
        reverseTransition(ANIMATION_DURATION)
    }

}
