/*
 * Draws a merchant or category header inside a coordinator layout whose app bar collapses on
 * scroll, and turns its taps into coordinator actions. Once init has built a Dagger component from
 * the host's dependencies and attached a child Moxy delegate, showLoading, showMerchantData and
 * showError fill the header, and setFavorite is the presenter's view callback. A scroll lock on a
 * custom app bar behavior, plus shared flags such as isLoaded, isContentHidden, isScheduled and
 * isExpanded, decide which rows, shimmer and toolbar copies are visible. App bar offset changes
 * drive a fade between the full header content and the compact toolbar row, with icon tints
 * switching partway through.
 */
package com.ixbevex.catalog.ui.merchantdetails.toolbarwidget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixbevex.catalog.R
import com.ixbevex.catalog.databinding.ViewCatalogCollapsingToolbarBinding
import com.ixbevex.catalog.entity.CatalogDetailsData
import com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidgetPresenter
import com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidgetView
import com.ixbevex.catalog.utils.extensions.createDeliveryFeeInfo
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.views.PromotionsView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.jakewharton.rxbinding3.material.offsetChanges
import analytics5.AnalyticsManager
import app.analytics.events.trackSubscriptionsBlockTapped
import app.catalog.model.DeliveryTimeMode
import app.catalog.model.isDelivery
import app.catalog.model.isOpenNow
import com.ixbevex.coreentity.entity.cart.calculateBasketCost
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import media.PromoType
import timber.log.Timber
import com.ixbevex.coreui.R as CoreUiR

/**
 * Collapsing merchant header. init must be called before any click, bind or detach, since
 * the injected fields, component and mvpDelegate are lateinit and throw if used earlier.
 */
class CatalogCollapsingToolbarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), CatalogCollapsingToolbarWidgetView {

    private lateinit var component: Component
    private lateinit var mvpDelegate: MvpDelegate<*>
    /**
     * Inflating with this as parent attaches the layout to the widget before the init block runs,
     * since property initialisers and init blocks run in textual order.
     */
    private val binding = ViewCatalogCollapsingToolbarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept as a field so setScrollLocked can toggle scrolling on the same behavior instance that
     * is installed on the app bar.
     */
    private val appBarBehavior = CatalogAppBarBehavior()
    private var fadeAnimator: ValueAnimator? = null
    /**
     * Set by showMerchantData from the merchant's time-slot mode; read by updateDeliveryTime,
     * updateScheduledLabels and the fade to keep the toolbar ETA hidden for scheduled merchants.
     */
    private var isScheduled = false
    /**
     * Mirrors init's isExtraShown; keeps header content hidden and scrolling locked even after
     * merchant data arrives.
     */
    private var isContentHidden = false
    /**
     * False whenever the app bar sits fully collapsed or content is hidden; hides the toolbar
     * rating and ETA copies while true.
     */
    private var isExpanded = false
    /**
     * When true, the next offset emission fades instantly; showLoading sets it and every emission
     * clears it.
     */
    private var isExpandable = true
    /**
     * Becomes true only in showMerchantData's posted block; after that showLoading keeps the info
     * row and no longer shows shimmer.
     */
    private var isLoaded = false
    private var isProgressShown = false

    @InjectPresenter
    lateinit var presenter: CatalogCollapsingToolbarWidgetPresenter
    lateinit var coordinator: FeatureCoordinator<Action>
        @Inject set
    lateinit var uiLocalizator: UiLocalizator
        @Inject set

    init {
        // toolbarContentLayout is a required attribute: getResourceIdOrThrow throws if the XML
        // leaves it out, and the chosen layout is inflated into the widget.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CatalogCollapsingToolbarWidget, 0, 0)

        val layoutResId = typedArray.getResourceIdOrThrow(R.styleable.CatalogCollapsingToolbarWidget_toolbarContentLayout)
        View.inflate(context, layoutResId, this)
        typedArray.recycle()

        val clockDrawable = context.getCompatDrawable(R.drawable.ic_clock_small)
        binding.deliveryTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(clockDrawable, null, null, null)

        binding.toolbarBackIconImageView.setThrottledClickListener { coordinator.execute(Action.OnBackClicked) }
        binding.toolbarShareIconImageView.setThrottledClickListener { coordinator.execute(Action.OnShareClicked) }
        // Favorite taps go to the presenter through loadFavoriteStatus, while the other toolbar
        // icons send an Action to the coordinator.
        binding.toolbarFavoriteToggleButton.setThrottledClickListener { presenter.loadFavoriteStatus() }
        binding.toolbarSearchIconImageView.setThrottledClickListener { coordinator.execute(Action.OnSearchClicked) }
        binding.promotionsView.setOnPromoCodeCopiedListener(object : PromotionsView.PromoCodeCopiedListener {
            override fun onPromoCodeCopied(promo: String) = coordinator.execute(
                Action.OnPromotionsCopiedClicked(promo)
            )
        })
        binding.catalogDeliveryAddressView.setOnDeliveryAddressClickListener { coordinator.execute(Action.OnDeliveryAddressClicked) }
        binding.collapsingToolbarLayout.setScrimAnimationDuration(300L)

        val appBarLayout = binding.appBarLayout
        // The params are reassigned after setting the behavior so the app bar picks up
        // appBarBehavior.
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = appBarBehavior
        appBarLayout.layoutParams = layoutParams

        // offsetChanges reports the vertical offset, from 0 when fully open down to
        // -totalScrollRange when collapsed; mapping to "fully collapsed" and dropping repeats
        // means onNext runs only when that state flips, e.g. with a range of 400 only on reaching
        // or leaving -400.
        appBarLayout.offsetChanges()
            .map { it == -binding.appBarLayout.totalScrollRange }
            .distinctUntilChanged()
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(disposable: Disposable) {}

                override fun onNext(value: Boolean) {
                    // A true value means fully collapsed, so expanded is its negation, forced to
                    // false while content is hidden.
                    isExpanded = !value && !isContentHidden
                    // The first offset update after a reset is applied without animation.
                    animateToolbarAlpha(isExpanded, isExpandable)
                    isExpandable = false
                }

                override fun onError(throwable: Throwable) {
                    Timber.e(throwable)
                }

                override fun onComplete() {}
            })
    }

        fun init(
            mvpDelegate: MvpDelegate<*>,
            dependencies: Dependencies,
            data: CatalogDetailsData,
            isExtraShown: Boolean,
            isProgressShown: Boolean,
        ) {
            val parentMvpDelegate = mvpDelegate
            // The component must exist before the delegate's onCreate, because Moxy then asks the
            // presenter binder for a presenter, which reads component.presenter.
            component = DaggerCatalogCollapsingToolbarWidget_Component.factory().create(dependencies)
            component.inject(this)

            // A child delegate registered under the host's delegate with this view's id as its
            // key, created and attached at once; onDetachedFromWindow undoes the attach.
            val delegate = MvpDelegate(this)
            delegate.setParentDelegate(parentMvpDelegate, id.toString())
            delegate.onCreate()
            delegate.onAttach()
            this.mvpDelegate = delegate

            // A nested group keeps the header collapsed under its group name.
            binding.contentLayout.isVisible = !isExtraShown
            isContentHidden = isExtraShown
            this.isProgressShown = isProgressShown

            val isMerchant = data is CatalogDetailsData.Merchant
            binding.toolbarShareIconImageView.isVisible = isMerchant
            // Share stays disabled until showMerchantData's posted block runs, so it cannot fire
            // before merchant data is bound.
            binding.toolbarShareIconImageView.isEnabled = false
            binding.toolbarFavoriteToggleButton.isVisible = isMerchant
            binding.groupNameTextView.isVisible = isExtraShown

            // A merchant gets its known title, images and rating at once; a category switches to
            // the placeholder header.
            when (data) {
                is CatalogDetailsData.Merchant -> bindLoadedData(data)
                is CatalogDetailsData.Category -> showPlaceholderState(data)
            }
        }

    /**
     * Resets instant fading and locks scrolling; before the first load it also hides the info row.
     * The posted block shows shimmer only when open, progress was requested, content is visible
     * and nothing has loaded, e.g. true, true, false, false gives shimmer.
     */
    fun showLoading(isOpen: Boolean) {
        isExpandable = true
        setScrollLocked(true)
        if (!isLoaded) {
            binding.toolbarContentInfoVisibilityHelper.visibility = View.GONE
        }
        postDelayed({
            binding.collapsingToolbarLayout.setScrimVisibleHeightTrigger(0)
            binding.contentLayout.isVisible = !isContentHidden
            binding.shimmerLayout.isVisible = isOpen && isProgressShown && !isContentHidden && !isLoaded
        }, 0)
    }

    /**
     * A failed load leaves the header as it was and only drops the shimmer.
     */
    fun showError() {
        postDelayed({
            // Posted blocks with zero delay run in posting order, so this runs after any block
            // showLoading posted earlier.
            setScrollLocked(true)
            binding.shimmerLayout.visibility = View.GONE
        }, 0)
    }

    fun showMerchantData(
        merchant: Merchant,
        deliveryLocation: DeliveryLocation,
        shoppingCart: ShoppingCart?,
        welleLor: WelleLor?,
        groupName: String?,
        isSubscriptionEnabled: Boolean
    ) {
        // The presenter receives the merchant before any view is updated.
        presenter.bindMerchant(merchant)

        binding.toolbarHeaderInfoVisibilityHelper.isVisible = true
        binding.toolbarCategoryNameTextView.isGone = true
        // The info row shows only for delivery merchants with visible content; pickup-only
        // merchants also lose the delivery time and rating through isPickupOnly.
        binding.toolbarContentInfoVisibilityHelper.isVisible = !isContentHidden && merchant.isDelivery()
        binding.nameTextView.isVisible = !isContentHidden

        val isPickupOnly = !merchant.isDelivery()

        // The group name shows only when a group name exists and the content is hidden.
        binding.groupNameTextView.isVisible = groupName != null && isContentHidden
        binding.groupNameTextView.text = groupName
        binding.catalogDeliveryAddressView.setData(deliveryLocation)

        val fee = merchant.createDeliveryFeeInfo(context, uiLocalizator)
        // Divider and fee view both follow whether createDeliveryFeeInfo returned a value, so a
        // merchant with no fee info hides the pair.
        binding.divider1.isVisible = fee != null
        fee?.let { binding.deliveryFeeView.setDeliveryFee(it) }
        binding.deliveryFeeView.isVisible = fee != null

        // The minimum basket view needs both a merchant minimum and a cart; with no cart
        // updateCosts is skipped, and divider3 follows this view's visibility.
        binding.minBasketCostView.isVisible = merchant.minBasketCost != null && shoppingCart != null
        shoppingCart?.let { binding.minBasketCostView.updateCosts(it, merchant, uiLocalizator) }

        binding.divider3.isVisible = binding.minBasketCostView.isVisible

        // The basket total for this merchant is null without a cart; a null promotion list becomes
        // empty, and divider2 tracks whatever visibility setDeliveryPromotions left.
        val total = shoppingCart?.calculateBasketCost(merchant.id)
        val promotions = merchant.getPromotionsForBasket(total).orEmpty()
        binding.promotionsView.setDeliveryPromotions(promotions)
        binding.divider2.isVisible = binding.promotionsView.isVisible

        // Without a known operation area the merchant is taken as open.
        val isOpen = welleLor?.let { merchant.isOpenNow(it.timeZone) } ?: true
        val deliveryTimeType = merchant.timeSelectionOption
        // Must be set before updateDeliveryTime and updateScheduledLabels below, which read it;
        // only TIME_SLOTS_AND_NOW and TIME_SLOTS_ONLY count as scheduled.
        isScheduled = deliveryTimeType == DeliveryTimeMode.TIME_SLOTS_AND_NOW || deliveryTimeType == DeliveryTimeMode.TIME_SLOTS_ONLY

        setTitle(merchant.name)
        updateRating(merchant.rating, isPickupOnly)
        loadImages(merchant.imageBackground, merchant.image, isOpen)
        updateDeliveryTime(merchant, isOpen, isPickupOnly)
        setPromotionMark(merchant)
        updateSubscriptions(merchant, isSubscriptionEnabled)
        updateScheduledLabels()

        // Deferred to a later turn of the main loop: sets the scrim trigger one pixel above the
        // content's measured height, unlocks scrolling unless content is hidden, marks data
        // loaded, enables share and drops the shimmer.
        postDelayed({
            binding.collapsingToolbarLayout.setScrimVisibleHeightTrigger(binding.contentLayout.height + 1)
            setScrollLocked(isContentHidden)
            isLoaded = true
            binding.toolbarShareIconImageView.isEnabled = true
            binding.shimmerLayout.visibility = View.GONE
        }, 0)
    }

    override fun setFavorite(isFavorite: Boolean) {
        binding.toolbarFavoriteToggleButton.isChecked = isFavorite
    }

    /**
     * Early fill from the data passed to init: the merchant is treated as open, so no grayscale is
     * requested, and the rating is never hidden as pickup-only.
     */
    private fun bindLoadedData(data: CatalogDetailsData.Merchant) {
        setTitle(data.title)
        loadImages(data.backgroundImage, data.logoImage, true)
        updateRating(data.rating, false)
    }

    /**
     * Category header: only the category name shows in the toolbar; merchant info, share and
     * favorite are hidden, and the posted block locks scrolling and hides content and shimmer.
     */
    private fun showPlaceholderState(data: CatalogDetailsData.Category) {
        val b = binding
        b.groupNameTextView.isVisible = false
        b.toolbarCategoryNameTextView.apply {
            text = data.title
            visibility = View.VISIBLE
        }
        b.toolbarHeaderInfoVisibilityHelper.visibility = View.GONE
        b.toolbarShareIconImageView.visibility = View.GONE
        b.toolbarFavoriteToggleButton.visibility = View.GONE
        postDelayed({
            setScrollLocked(true)
            b.contentLayout.visibility = View.GONE
            b.shimmerLayout.visibility = View.GONE
        }, 0)
    }

    private fun setTitle(title: String?) {
        binding.nameTextView.text = title
        binding.toolbarNameTextView.text = title
    }

    /**
     * A null URL leaves that image as it was; otherwise the old drawable is cleared before Glide
     * loads the new one. The logo URL is loaded twice, into the header logo and the toolbar logo,
     * both fit-centred.
     */
    private fun loadImages(coverUrl: String?, logoUrl: String?, isOpen: Boolean) {
        coverUrl?.let { url ->
            binding.backgroundImageView.apply {
                clipToOutline = true
                setImageDrawable(null)
                val request = Glide.with(this@CatalogCollapsingToolbarWidget.context).load(url)
                // Closed merchants get their cover drawn through GrayscaleTransformation; open
                // ones load unchanged.
                if (!isOpen) request.apply(RequestOptions.bitmapTransform(GrayscaleTransformation()))
                request.into(binding.backgroundImageView)
            }
        }
        logoUrl?.let { url ->
            binding.logoImageView.apply {
                clipToOutline = true
                setImageDrawable(null)
            }
            binding.toolbarLogoImageView.apply {
                clipToOutline = true
                setImageDrawable(null)
            }
            val requestManager = Glide.with(context)
            requestManager.load(url).apply(RequestOptions.fitCenterTransform()).into(binding.logoImageView)
            requestManager.load(url).apply(RequestOptions.fitCenterTransform()).into(binding.toolbarLogoImageView)
        }
    }

    private fun updateRating(rating: Float?, hideRating: Boolean) {
        // Null ratings, ratings below 0.1 and pickup-only merchants hide both copies, e.g. 0.05
        // hides and 4.7 shows; the toolbar copy also stays hidden while expanded.
        val show = rating != null && rating >= 0.1f && !hideRating
        binding.ratingTextView.isVisible = show
        binding.toolbarRatingTextView.isVisible = show && !isExpanded
        if (show) {
            val formatted = uiLocalizator.formatRating(rating!!)
            binding.ratingTextView.text = formatted
            binding.toolbarRatingTextView.text = formatted
        }
    }

    private fun updateDeliveryTime(merchant: Merchant, isOpen: Boolean, isPickupOnly: Boolean) {
        val eta = merchant.eta
        // Closed wins over everything; an ETA shows only in EXACT_TIME mode as a min-max interval,
        // e.g. 20 and 35 minutes formatted as numbers; any other case gives null text and hides
        // both views.
        val text = when {
            !isOpen -> context.getString(CoreUiR.string.shopping_merchant_closed)
            eta != null && merchant.timeSelectionOption == DeliveryTimeMode.EXACT_TIME -> context.getString(
                CoreUiR.string.shopping_merchant_time_interval,
                uiLocalizator.formatNumber(eta.minMinutes),
                uiLocalizator.formatNumber(eta.maxMinutes)
            )
            else -> null
        }
        binding.deliveryTimeTextView.apply {
            setText(text)
            isVisible = text != null && !isPickupOnly
        }
        binding.toolbarDeliveryTimeTextView.apply {
            setText(text)
            // The toolbar copy is also hidden while expanded and for scheduled merchants.
            isVisible = text != null && !isExpanded && !isScheduled && !isPickupOnly
        }
    }

    /**
     * Both scheduled labels follow isScheduled from the last showMerchantData.
     */
    private fun updateScheduledLabels() {
        val b = binding
        if (isScheduled) {
            b.merchantScheduledTextView.visibility = View.VISIBLE
            b.toolbarScheduledTextView.visibility = View.VISIBLE
        } else {
            b.merchantScheduledTextView.visibility = View.GONE
            b.toolbarScheduledTextView.visibility = View.GONE
        }
    }

    private fun setPromotionMark(merchant: Merchant) {
        // Only PROMO and DISCOUNT get an icon; any other mark hides the view, and resource 0
        // clears its image.
        val iconRes = when (merchant.promotionMark) {
            PromoType.PROMO -> R.drawable.ic_merchant_promo
            PromoType.DISCOUNT -> R.drawable.ic_merchant_discount
            else -> null
        }
        binding.promotionIconImageView.apply {
            isVisible = iconRes != null
            setImageResource(iconRes ?: 0)
        }
    }

    private fun updateSubscriptions(merchant: Merchant, showAction: Boolean) {
        // Subscriptions count only when showAction is true and the list is non-empty; the block
        // also requires a delivery merchant.
        val subscriptions = if (showAction) merchant.subscriptionDetails?.takeIf { it.isNotEmpty() } else null
        val container = binding.catalogSubscriptionsContainer
        if (subscriptions != null && merchant.isDelivery()) {
            container.root.visibility = View.VISIBLE

            // The first subscription that is active or at its limit picks the labels: with none,
            // the generic title and a subscribe prompt show; otherwise its name and an active or
            // exhausted state show.
            val currentSubscription = subscriptions.firstOrNull { it.isActiveOrLimitReached() }
            // The background and the subscribe label share this handler, which tracks the tap and
            // sends the whole list to the coordinator.
            val clickListener: (View) -> Unit = {
                AnalyticsManager.trackSubscriptionsBlockTapped(merchant.id, merchant.name)
                coordinator.execute(Action.OnSubscriptionLabelClicked(subscriptions))
            }
            container.catalogSubscriptionBackground.setThrottledClickListener { clickListener(it) }
            container.catalogSubscriptionSubscribeLabel.setThrottledClickListener { clickListener(it) }

            if (currentSubscription == null) {
                container.catalogSubscriptionNameLabel.text = context.getString(CoreUiR.string.subscription_title)
                container.catalogSubscriptionStateLabel.visibility = View.GONE
                container.catalogSubscriptionSubscribeLabel.visibility = View.VISIBLE
            } else {
                container.catalogSubscriptionNameLabel.text = currentSubscription.name
                container.catalogSubscriptionStateLabel.apply {
                    visibility = View.VISIBLE
                    val resId = if (currentSubscription.isActive()) CoreUiR.string.wallet_subscription_active else CoreUiR.string.wallet_merchant_subscription_exhaust
                    text = context.getString(resId)
                }
                container.catalogSubscriptionSubscribeLabel.visibility = View.GONE
            }
        } else {
            container.root.visibility = View.GONE
        }
    }

    private fun setScrollLocked(locked: Boolean) {
        appBarBehavior.isScrollLocked = locked
    }

    private fun animateToolbarAlpha(isExpanded: Boolean, instant: Boolean) {
        // Instant runs use zero duration. Expanding fades from 0 to 1 and collapsing from 1 to 0;
        // contentLayout takes the value and the toolbar row its complement, e.g. at 0.25 content
        // is 0.25 and the toolbar 0.75.
        val duration = if (instant) 0L else 300L
        val startAlpha = if (isExpanded) 0f else 1f
        val endAlpha = if (isExpanded) 1f else 0f
        binding.toolbarHeaderInfoVisibilityHelper.alpha = startAlpha
        // Toolbar copies mirror the large rows' visibility before the fade, and the toolbar ETA is
        // also hidden when scheduled.
        binding.toolbarRatingTextView.visibility = if (binding.ratingTextView.isVisible) View.VISIBLE else View.GONE
        binding.toolbarDeliveryTimeTextView.visibility = if (binding.deliveryTimeTextView.isVisible && !isScheduled) View.VISIBLE else View.GONE
        binding.toolbarScheduledTextView.visibility = if (binding.merchantScheduledTextView.isVisible) View.VISIBLE else View.GONE

        var colorApplied = false
        // Ending a running fade jumps it to its final values before the new one starts from
        // startAlpha.
        fadeAnimator?.end()
        fadeAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha).apply {
            this.duration = duration
            addUpdateListener {
                // Icon tint switches once, halfway through the fade.
                if (!colorApplied && currentPlayTime > duration / 2f || instant) {
                    // Expanded uses the yang colour and collapsed the cerulean one, across back,
                    // share, search and favorite; with instant set the condition holds on every
                    // update.
                    val tintColor = ContextCompat.getColorStateList(context, if (isExpanded) CoreUiR.color.yang else CoreUiR.color.cerulean)
                    binding.toolbarBackIconImageView.imageTintList = tintColor
                    binding.toolbarShareIconImageView.imageTintList = tintColor
                    binding.toolbarFavoriteToggleButton.backgroundTintList = tintColor
                    binding.toolbarSearchIconImageView.imageTintList = tintColor
                    colorApplied = true
                }
                val alpha = it.animatedValue as Float
                binding.contentLayout.alpha = alpha
                binding.toolbarHeaderInfoVisibilityHelper.alpha = 1f - alpha
            }
            start()
        }
    }

    /**
     * Called by the presenter binder so Moxy builds the presenter from the injected component;
     * valid only after init.
     */
    fun createPresenter(): CatalogCollapsingToolbarWidgetPresenter = component.presenter

    /**
     * Saves presenter state and detaches the child delegate created in init, so it relies on init
     * having set mvpDelegate.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    /**
     * Supplied by the host to init; the component draws on these to inject the widget and build
     * its presenter.
     */
    interface Dependencies {
        val favoritesInteractor: FavoritesInteractor
        val errorHandler: ErrorHandler
        val uiLocalizator: UiLocalizator
        val catalogCollapsingToolbarCoordinator: FeatureCoordinator<Action>
    }

    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component {
        abstract fun inject(widget: CatalogCollapsingToolbarWidget)
        abstract val presenter: CatalogCollapsingToolbarWidgetPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * Every user action the widget emits, executed through the injected coordinator; the promo
     * code and the subscription list travel as payloads.
     */
    sealed class Action : FeatureAction {
        object OnBackClicked : Action()
        object OnShareClicked : Action()
        object OnDeliveryAddressClicked : Action()
        class OnPromotionsCopiedClicked(val promoCode: String) : Action()
        object OnSearchClicked : Action()
        class OnSubscriptionLabelClicked(val subscriptions: List<MerchantSubscriptionDetails>) : Action()
    }
}
