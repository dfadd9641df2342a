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
import com.ixbevex.catalog.presentation.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidgetPresenter
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.views.PromotionsView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import toolbarview.FavoriteToggleable
import catalogres.PromotionMarkDrawables
import catalogres.ToolbarStyleable
import databinding.ToolbarWidgetBinding
import toolbardata.ToolbarInitialData
import promotions.PromotionMarkType
import merchantinfo.DeliveryTimeType
import merchantinfo.MerchantAvailability
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import app.banner.FeatureFlags
import com.ixbevex.coreui.ui.UiLocalizator
import uiextensions.applyConstraintChanges
import uiextensions.connectEnd
import uiextensions.connectStart
import uiextensions.getString
import uiextensions.setClickListener
import uiextensions.tintedDrawable
import app.session.Colors
import uikitres.Drawables
import app.session.Strings
import pricing.BasketCalculator
import deliveryfee.DeliveryFeeCalculator
import com.ixbevex.analytics.Analytics
import analyticsevents.ClickEvents
import injection.ComponentBase
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordination.CoordinatorEvent
import di.AnalyticsTracker
import reactive.StreamObserver
import disposables.Subscription
import appbarevents.offsetChanges
import logging.Logger
import imagetransform.ClosedMerchantTransformation

/**
 * Collapsing merchant header. initialize must be called before any click, bind or detach, since
 * the injected fields, component and mvpDelegate are lateinit and throw if used earlier.
 */
class CatalogCollapsingToolbarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), FavoriteToggleable {

    private lateinit var component: ToolbarComponent
    private lateinit var mvpDelegate: MvpDelegate<*>
    /**
     * Inflates the shared toolbar layout into this view; the themed content layout from the init
     * block is added after it.
     */
    private val binding = ToolbarWidgetBinding.inflate(LayoutInflater.from(context), this)
    private val appBarBehavior = CatalogAppBarBehavior()
    private var fadeAnimator: ValueAnimator? = null
    private var isScheduled = false
    private var isContentHidden = false
    private var isExpanded = false
    private var isExpandable = true
    private var isLoaded = false

    @InjectPresenter
    lateinit var presenter: CatalogCollapsingToolbarWidgetPresenter
    lateinit var coordinator: FeatureCoordinator<FeatureAction>
        @Inject set
    lateinit var uiLocalizator: UiLocalizator
        @Inject set

    init {
        // The content layout id is required: getResourceIdOrThrow throws if the CONTENT_LAYOUT
        // attribute is absent.
        val typedArray = context.theme.obtainStyledAttributes(attrs, ToolbarStyleable.ATTRS, 0, 0)

        val layoutResId = typedArray.getResourceIdOrThrow(ToolbarStyleable.CONTENT_LAYOUT)
        View.inflate(context, layoutResId, this)
        typedArray.recycle()

        val clockDrawable = context.tintedDrawable(Drawables.icClock, Colors.iconPrimary)
        binding.deliveryTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(clockDrawable, null, null, null)

        binding.toolbarBackIconImageView.setClickListener { coordinator.execute(ToolbarEvent.BackClicked()) }
        binding.toolbarShareIconImageView.setClickListener { coordinator.execute(ToolbarEvent.ShareClicked()) }
        binding.toolbarFavoriteToggleButton.setClickListener { presenter.loadFavoriteStatus() }
        binding.toolbarSearchIconImageView.setClickListener { coordinator.execute(ToolbarEvent.SearchClicked()) }
        binding.promotionsView.setOnPromoCodeCopiedListener(object : PromotionsView.OnPromoCodeCopiedListener {
            override fun onPromoCodeCopied(promoCode: String) = coordinator.execute(
                ToolbarEvent.PromoCodeCopied(promoCode)
            )
        })
        binding.deliveryAddressView.setOnDeliveryAddressClickListener { coordinator.execute(ToolbarEvent.DeliveryAddressClicked()) }
        // The same 300 ms as the alpha fade, so the scrim and the header fade run together.
        binding.collapsingToolbar.setScrimAnimationDuration(300L)

        val appBarLayout = binding.appBarLayout
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = appBarBehavior
        appBarLayout.layoutParams = layoutParams

        // Emits true only when the bar is fully collapsed (offset equals minus the total scroll
        // range); distinctUntilChanged turns the stream into one event per collapse or expand
        // change.
        appBarLayout.offsetChanges()
            .map { it == -binding.appBarLayout.totalScrollRange }
            .distinctUntilChanged()
            .subscribe(object : StreamObserver<Boolean> {
                override fun onSubscribe(disposable: Subscription) {}

                override fun onNext(value: Boolean) {
                    // With content hidden the header never counts as expanded, so the compact
                    // toolbar info stays shown.
                    isExpanded = !value && !isContentHidden
                    // The first offset update after a reset is applied without animation.
                    animateToolbarAlpha(isExpanded, isExpandable)
                    // Cleared after one use, so only the first update after showLoading,
                    // hideShimmer or construction skips the animation.
                    isExpandable = false
                }

                override fun onError(throwable: Throwable) {
                    Logger.error(throwable)
                }

                override fun onComplete() {}
            })
    }

        fun initialize(
            parentMvpDelegate: MvpDelegate<*>,
            dependencies: ToolbarDependencies,
            initialData: ToolbarInitialData,
            hideContent: Boolean = false,
            showShare: Boolean = true,
            showFavorite: Boolean = true,
            showGroupName: Boolean = false
        ) {
            component = ToolbarComponentRegistry.factory().create(dependencies)
            component.injectInto(this)

            val delegate = MvpDelegate(this)
            // The widget id is the child delegate key, so two toolbars under one parent need
            // distinct ids or they share a presenter.
            delegate.setParentDelegate(parentMvpDelegate, id.toString())
            delegate.onCreate()
            delegate.onAttach()
            mvpDelegate = delegate

            binding.contentLayout.isVisible = !hideContent
            isContentHidden = hideContent

            binding.toolbarShareIconImageView.isVisible = showShare
            // Share stays disabled until bindMerchant's posted block runs, so it cannot fire
            // before merchant data is bound.
            binding.toolbarShareIconImageView.isEnabled = false
            binding.toolbarFavoriteToggleButton.isVisible = showFavorite
            binding.groupNameTextView.isVisible = showGroupName

            when (initialData) {
                is ToolbarInitialData.Loaded -> bindLoadedData(initialData)
                is ToolbarInitialData.Placeholder -> showPlaceholderState(initialData)
            }
        }

    fun showLoading() {
        // Posted with zero delay so it runs after the current layout pass; the same pattern is
        // used in hideShimmer, bindMerchant and the placeholder.
        postDelayed({
            isExpandable = true
            setScrollLocked(true)
            isLoaded = false
            binding.contentLayout.visibility = View.GONE
            binding.shimmerLayout.visibility = View.GONE
        }, 0)
    }

    fun hideShimmer(isOpen: Boolean) {
        isExpandable = true
        setScrollLocked(true)
        // Only before the first bind: once loaded, the content info row keeps the visibility
        // bindMerchant gave it.
        if (!isLoaded) {
            binding.toolbarContentInfoVisibilityHelper.visibility = View.GONE
        }
        postDelayed({
            binding.collapsingToolbar.setScrimVisibleHeightTrigger(0)
            binding.contentLayout.isVisible = !isContentHidden
            // The shimmer shows only for an open merchant with visible content that has not yet
            // been bound.
            binding.shimmerLayout.isVisible = isOpen && !isContentHidden && !isLoaded
        }, 0)
    }

    fun bindMerchant(
        merchant: Merchant,
        deliveryLocation: DeliveryLocation,
        shoppingCart: ShoppingCart,
        welleLor: WelleLor,
        marketName: String?,
        subscriptionButtonVisible: Boolean
    ) {
        presenter.bindMerchant(merchant)

        binding.toolbarHeaderInfoVisibilityHelper.isVisible = true
        binding.toolbarCategoryNameTextView.isGone = true
        // The content info row needs both visible content and delivery enabled; pickup-only
        // merchants get no delivery row.
        binding.toolbarContentInfoVisibilityHelper.isVisible = !isContentHidden && MerchantAvailability.isDeliveryEnabled(merchant)
        binding.nameTextView.isVisible = !isContentHidden

        val isPickupOnly = MerchantAvailability.isPickupOnly(merchant)
        if (isPickupOnly) {
            // Pickup-only merchants get the title pinned to both sides of the title layout.
            // Nothing here undoes this, so it stays if the same widget later binds a delivery
            // merchant.
            binding.titleLayout.applyConstraintChanges {
                connectStart(binding.toolbarTitleTextView.id, binding.titleLayout.id)
                connectEnd(binding.toolbarTitleTextView.id, binding.titleLayout.id)
            }
        }
        // The group name shows only when a market name exists and the content is hidden.
        binding.groupNameTextView.isVisible = marketName != null && isContentHidden
        binding.groupNameTextView.text = marketName
        binding.deliveryAddressView.setData(deliveryLocation)

        val fee = DeliveryFeeCalculator.calculate(merchant, context, uiLocalizator)
        binding.divider1.isVisible = fee != null
        fee?.let { binding.deliveryFeeView.setDeliveryFee(it) }
        binding.deliveryFeeView.isVisible = fee != null

        binding.minBasketCostView.isVisible = merchant.minBasketCost != null
        binding.minBasketCostView.updateCosts(shoppingCart, merchant, uiLocalizator)

        // Reads the visibility set two lines above, so the divider follows the min-cost view.
        binding.divider3.isVisible = binding.minBasketCostView.isVisible

        val total = BasketCalculator.total(shoppingCart, merchant.commission)
        val promotions = merchant.promotionsFor(total)
        val promotionHints = merchant.promotionHintsFor(total)
        binding.promotionsView.bind(promotions, promotionHints, uiLocalizator)
        // Depends on bind setting promotionsView visibility, so the order of these two lines
        // matters.
        binding.divider2.isVisible = binding.promotionsView.isVisible

        val isOpen = MerchantAvailability.isOpenFor(merchant, welleLor.zoneId)
        val deliveryTimeType = merchant.deliveryTimeType
        // Scheduled means time slots are offered; this flag hides the compact delivery time and
        // shows the scheduled labels, and must be set before updateDeliveryTime and
        // updateScheduledLabels run.
        isScheduled = deliveryTimeType == DeliveryTimeType.TIME_SLOTS_AND_NOW || deliveryTimeType == DeliveryTimeType.TIME_SLOTS_ONLY

        setTitle(merchant.name)
        updateRating(merchant.rating, isPickupOnly)
        loadImages(merchant.coverUrl, merchant.logoUrl, isOpen)
        updateDeliveryTime(merchant, isOpen, isPickupOnly)
        setPromotionMark(merchant)
        updateSubscriptions(merchant, subscriptionButtonVisible)
        updateScheduledLabels()

        postDelayed({
            // Header height plus 1 px: the scrim appears only once less than the full header is
            // visible, and the measured height is only valid after layout, hence the post.
            binding.collapsingToolbar.setScrimVisibleHeightTrigger(binding.headerLayout.height + 1)
            // Dragging stays locked while content is hidden, so the bar cannot be expanded over
            // missing content.
            setScrollLocked(isContentHidden)
            isLoaded = true
            binding.toolbarShareIconImageView.isEnabled = true
            binding.shimmerLayout.visibility = View.GONE
        }, 0)
    }

    override fun setFavorite(isFavorite: Boolean) {
        binding.toolbarFavoriteToggleButton.isChecked = isFavorite
    }

    private fun bindLoadedData(data: ToolbarInitialData.Loaded) {
        setTitle(data.title)
        loadImages(data.coverUrl, data.logoUrl, true)
        updateRating(data.rating, false)
    }

    private fun showPlaceholderState(data: ToolbarInitialData.Placeholder) {
        val b = binding
        b.groupNameTextView.isVisible = false
        b.toolbarCategoryNameTextView.apply {
            text = data.categoryName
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
        binding.toolbarTitleTextView.text = title
    }

    private fun loadImages(coverUrl: String?, logoUrl: String?, isOpen: Boolean) {
        coverUrl?.let { url ->
            binding.coverImageView.apply {
                clipToOutline = true
                // Clearing first keeps the previous merchant's image from showing while the new
                // one loads.
                setImageDrawable(null)
                val request = Glide.with(this@CatalogCollapsingToolbarWidget.context).load(url)
                // Closed merchants get their cover drawn through ClosedMerchantTransformation;
                // open ones load unchanged.
                if (!isOpen) request.apply(RequestOptions.bitmapTransform(ClosedMerchantTransformation()))
                request.into(binding.coverImageView)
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
            requestManager.load(url).apply(RequestOptions.E0()).into(binding.logoImageView)
            requestManager.load(url).apply(RequestOptions.E0()).into(binding.toolbarLogoImageView)
        }
    }

    private fun updateRating(rating: Float?, hideRating: Boolean) {
        // Ratings below 0.1 count as no rating, so a zero is hidden rather than shown.
        val show = rating != null && rating >= 0.1f && !hideRating
        binding.ratingTextView.isVisible = show
        binding.toolbarRatingTextView.isVisible = show && !isExpanded
        if (show) {
            // Safe to force-unwrap: show is true only when rating is non-null.
            val formatted = uiLocalizator.formatRating(rating!!)
            binding.ratingTextView.text = formatted
            binding.toolbarRatingTextView.text = formatted
        }
    }

    private fun updateDeliveryTime(merchant: Merchant, isOpen: Boolean, isPickupOnly: Boolean) {
        val eta = merchant.eta
        val text = when {
            // Closed takes priority over any ETA; an ETA shows only for EXACT_TIME merchants,
            // otherwise the text is null and both views are hidden.
            !isOpen -> context.getString(Strings.merchantClosed)
            eta != null && merchant.deliveryTimeType == DeliveryTimeType.EXACT_TIME -> context.getString(
                Strings.deliveryTimeRange,
                uiLocalizator.formatTime(eta.start),
                uiLocalizator.formatTime(eta.end)
            )
            else -> null
        }
        binding.deliveryTimeTextView.apply {
            setText(text)
            isVisible = text != null && !isPickupOnly
        }
        binding.toolbarDeliveryTimeTextView.apply {
            setText(text)
            // The compact copy also hides while expanded or scheduled; animateToolbarAlpha
            // recomputes this on each collapse change.
            isVisible = text != null && !isExpanded && !isScheduled && !isPickupOnly
        }
    }

    private fun updateScheduledLabels() {
        val b = binding
        if (isScheduled) {
            val merchantIcon = b.merchantScheduledTextView.context.tintedDrawable(Drawables.icSchedule, Colors.iconPrimary)
            b.merchantScheduledTextView.apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(merchantIcon, null, null, null)
                visibility = View.VISIBLE
            }
            val syncIcon = b.toolbarScheduledTextView.context.tintedDrawable(Drawables.icSchedule)
            b.toolbarScheduledTextView.apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(syncIcon, null, null, null)
                visibility = View.VISIBLE
            }
        } else {
            b.merchantScheduledTextView.visibility = View.GONE
            b.toolbarScheduledTextView.visibility = View.GONE
        }
    }

    private fun setPromotionMark(merchant: Merchant) {
        val iconRes = when (merchant.promotionMarkType) {
            PromotionMarkType.PROMO -> PromotionMarkDrawables.promoIcon
            PromotionMarkType.DISCOUNT -> PromotionMarkDrawables.discountIcon
            else -> null
        }
        binding.promotionMarkImageView.apply {
            isVisible = iconRes != null
            // Resource 0 clears the image when there is no mark type.
            setImageResource(iconRes ?: 0)
        }
    }

    private fun updateSubscriptions(merchant: Merchant, showAction: Boolean) {
        // With the action off, subscriptions is null and the whole container is hidden.
        val subscriptions = if (showAction) merchant.subscriptions else null
        val container = binding.catalogSubscriptionsContainer
        if (subscriptions != null && !MerchantAvailability.isPickupOnly(merchant)) {
            container.root.visibility = View.VISIBLE

            // Only the first entry flagged current is shown; without one, the generic title and
            // subscribe label appear.
            val currentSubscription = subscriptions.firstOrNull { it.isCurrent }
            val clickListener: (View) -> Unit = {
                Analytics.log(ClickEvents.SUBSCRIPTION)
                coordinator.execute(ToolbarEvent.SubscriptionsClicked(subscriptions))
            }
            // Both the background and the subscribe label send the same analytics and event.
            container.catalogSubscriptionBackground.setClickListener { clickListener(it) }
            container.catalogSubscriptionSubscribeLabel.setClickListener { clickListener(it) }

            if (currentSubscription == null) {
                container.catalogSubscriptionTitle.text = getString(Strings.subscriptionTitle)
                container.catalogSubscriptionStateLabel.visibility = View.GONE
                container.catalogSubscriptionSubscribeLabel.visibility = View.VISIBLE
            } else {
                container.catalogSubscriptionTitle.text = currentSubscription.name
                container.catalogSubscriptionStateLabel.apply {
                    visibility = View.VISIBLE
                    val resId = if (currentSubscription.isActive) Strings.subscriptionActive else Strings.subscriptionInactive
                    text = getString(resId)
                }
                container.catalogSubscriptionSubscribeLabel.visibility = View.GONE
            }
        } else {
            container.root.visibility = View.GONE
        }
    }

    private fun setScrollLocked(locked: Boolean) {
        appBarBehavior.setDragLocked(locked)
    }

    private fun animateToolbarAlpha(isExpanded: Boolean, instant: Boolean) {
        // A zero duration makes instant changes apply in a single frame.
        val duration = if (instant) 0L else 300L
        val startAlpha = if (isExpanded) 0f else 1f
        val endAlpha = if (isExpanded) 1f else 0f
        binding.toolbarHeaderInfoVisibilityHelper.alpha = startAlpha
        // The compact copies mirror the expanded views' visibility at the moment the state flips.
        binding.toolbarRatingTextView.visibility = if (binding.ratingTextView.isVisible) View.VISIBLE else View.GONE
        binding.toolbarDeliveryTimeTextView.visibility = if (binding.deliveryTimeTextView.isVisible && !isScheduled) View.VISIBLE else View.GONE
        binding.toolbarScheduledTextView.visibility = if (binding.merchantScheduledTextView.isVisible) View.VISIBLE else View.GONE

        var colorApplied = false
        // Ending the running fade jumps it to its final values, so two fades never write alpha
        // together.
        fadeAnimator?.end()
        fadeAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha).apply {
            this.duration = duration
            addUpdateListener {
                // Icon tint switches once, halfway through the fade.
                if (!colorApplied && currentPlayTime > duration / 2f || instant) {
                    val tintColor = ContextCompat.getColorStateList(context, if (isExpanded) Colors.iconPrimary else Colors.iconSecondary)
                    binding.toolbarBackIconImageView.imageTintList = tintColor
                    binding.toolbarShareIconImageView.imageTintList = tintColor
                    binding.toolbarFavoriteToggleButton.backgroundTintList = tintColor
                    binding.toolbarSearchIconImageView.imageTintList = tintColor
                    colorApplied = true
                }
                val alpha = it.animatedValue as Float
                binding.headerContent.alpha = alpha
                binding.headerDetailsContent.alpha = alpha
                // The compact header info is the inverse of the header content: at 0.25 header
                // alpha it sits at 0.75.
                binding.toolbarHeaderInfoVisibilityHelper.alpha = 1f - alpha
            }
            start()
        }
    }

    /**
     * Called by the presenter binder so Moxy builds the presenter from the injected component;
     * valid only after initialize.
     */
    fun createPresenter(): CatalogCollapsingToolbarWidgetPresenter = component.providePresenter()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // State is saved before detaching so the presenter can be restored when the view attaches
        // again.
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    interface ToolbarDependencies {
        val coordinator: FeatureCoordinator<FeatureAction>
        val analytics: AnalyticsTracker
        val uiLocalizator: UiLocalizator
        val featureFlags: FeatureFlags
    }

    abstract class ToolbarComponent : ComponentBase() {
        abstract fun injectInto(widget: CatalogCollapsingToolbarWidget)
        abstract fun providePresenter(): CatalogCollapsingToolbarWidgetPresenter

        interface ComponentFactory {
            fun create(dependencies: ToolbarDependencies): ToolbarComponent
        }
    }

    sealed class ToolbarEvent : CoordinatorEvent {
        class BackClicked : ToolbarEvent()
        class ShareClicked : ToolbarEvent()
        class DeliveryAddressClicked : ToolbarEvent()
        class PromoCodeCopied(val promoCode: String) : ToolbarEvent()
        class SearchClicked : ToolbarEvent()
        class SubscriptionsClicked(val subscriptions: List<MerchantSubscriptionDetails>) : ToolbarEvent()
    }
}
