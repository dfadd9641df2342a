/*
 * Renders a delivery-progress strip from states pushed by the presenter. `setWidgetState` chooses
 * an icon, a tint, a spannable text and a target progress for each state, then animates the
 * indicator and shows or hides the root. A subclass calls `initComponent`, which stores the
 * merchant id, builds the Dagger component and injects into this view. The presenters binder reads
 * `getComponentPresenter` and `getMerchantId` to supply and tag the presenter. The visibility
 * listener hears only real state changes.
 */
package com.ixbevex.alsalor.widgets.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.ixbevex.alsalor.DaggerAlsalorWidgetFeature_Component
import com.ixbevex.alsalor.widgets.presentation.AlsalorWidgetPresenter
import com.ixbevex.alsalor.widgets.presentation.AlsalorWidgetState
import com.ixbevex.alsalor.widgets.presentation.AlsalorWidgetView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.databinding.ViewAlsalorWidgetBinding
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.StringVariable
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import app.card.setTintedImage
import io.reactivex.Observable
import moxy.presenter.InjectPresenter
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds

/**
 * Base view for the alsalor progress strip. A subclass must call initComponent before the
 * presenter is needed, because the presenter is supplied from the component.
 */
abstract class AlsalorWidgetInternal(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr), AlsalorWidgetView {

    interface OnVisibilityChangeListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    /**
     * This holds the same color resource id as the active tint. Every template passes it as the
     * highlight color for its placeholder values.
     */
    private val placeholderColor: Int = ColorIds.alsalorIndicatorActive

    /**
     * The Moxy binder assigns this field through `PresenterFieldImpl.injectPresenter`. Reading it
     * before that binding throws `UninitializedPropertyAccessException`.
     */
    @InjectPresenter
    internal lateinit var presenter: AlsalorWidgetPresenter

    /**
     * It is read only in the `Active`, `ActiveWithFreeDelivery` and `MinimalDeliveryFee` branches,
     * to format prices. It must be set before one of those states arrives.
     */
    internal lateinit var uiLocalizator: UiLocalizator

    /**
     * This is set only by `initComponent`. Until then, `getComponentPresenter` throws.
     */
    private lateinit var component: AlsalorWidgetFeature.Component

    /**
     * The layout is inflated into this view during construction, so the bound child views exist
     * before any state is applied.
     */
    private val binding = ViewAlsalorWidgetBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * The last started animator is kept so the next call can end it before a new one starts.
     */
    private var progressAnimator: ObjectAnimator? = null

    /**
     * `getMerchantId` reports a null value here as an empty string.
     */
    private var merchantId: String? = null
    /**
     * The state starts as `Hidden`. A first non-Hidden state therefore notifies the listener with
     * true, and a first `Hidden` state notifies nothing.
     */
    private var state: AlsalorWidgetState = AlsalorWidgetState.Hidden

    private var visibilityListener: OnVisibilityChangeListener? = null

    init {
        // The presenter is read only when a click happens, not when this block runs, so the field
        // can still be unset during construction.
        setThrottledClickListener {
            presenter.openDetails()
        }
    }

    fun setMerchantId(merchantId: String?){
        this.merchantId = merchantId
    }

    fun getMerchantId(): String {
        return merchantId ?: ""
    }

    /**
     * This replaces any earlier listener; only one is kept.
     */
    fun setOnChangeVisibilityListener(listener: (Boolean) -> Unit) {
        visibilityListener = object : OnVisibilityChangeListener {
            override fun onVisibilityChanged(isVisible: Boolean) {
                listener(isVisible)
            }
        }
    }

    override fun setWidgetState(newState: AlsalorWidgetState) {
        // The listener fires whenever the new state is not equal to the old one, not only when
        // visibility flips. For example, going from `Active` to `Completed` fires again with true.
        if (state != newState) {
            visibilityListener?.onVisibilityChanged(newState != AlsalorWidgetState.Hidden)
        }
        state = newState

        // These defaults stay in place for `Completed` and `Hidden`, and the icon and tint also
        // stay for `MinimalDeliveryFee`.
        @DrawableRes
        var icon = DrawableIds.icInfoDefault
        @ColorRes
        var tint = ColorIds.alsalorIndicatorDefault
        var desc = context.getString(ResourceIds.alsalorFreeDeliveryTemplate).getSpannableString(
            context,
            StringVariable(
                name = "{freeDelivery}",
                value = context.getString(ResourceIds.alsalorFreeDelivery),
                textColor = placeholderColor
            )
        )
        // `Hidden` keeps 0, so hiding also animates the bar back to empty.
        var progress = 0

        when (newState) {
            is AlsalorWidgetState.Active -> {
                progress = newState.progress
                icon = DrawableIds.icInfoActive
                tint = ColorIds.alsalorIndicatorActive
                // The text fills two placeholders: the amount still to add and the delivery fee of
                // the next level.
                desc = context.getString(ResourceIds.alsalorAmountToNextFeeTemplate).getSpannableString(
                    context,
                    StringVariable(
                        name = "{amount}",
                        value = uiLocalizator.formatPrice(newState.addition),
                        textColor = placeholderColor
                    ),
                    StringVariable(
                        name = "{deliveryFee}",
                        value = uiLocalizator.formatPrice(newState.nextLevelDeliveryPrice),
                        textColor = placeholderColor
                    )
                )
            }

            is AlsalorWidgetState.ActiveWithFreeDelivery -> {
                progress = newState.progress
                icon = DrawableIds.icInfoActive
                tint = ColorIds.alsalorIndicatorActive
                desc = context.getString(ResourceIds.alsalorAmountToFreeDeliveryTemplate).getSpannableString(
                    context,
                    StringVariable(
                        name = "{amount}",
                        value = uiLocalizator.formatPrice(newState.addition),
                        textColor = placeholderColor
                    ),
                    StringVariable(
                        name = "{freeDelivery}",
                        value = context.getString(ResourceIds.alsalorFreeDelivery),
                        textColor = placeholderColor
                    )
                )
            }

            is AlsalorWidgetState.Completed -> {
                // `Completed` keeps the default icon, the default tint and the free-delivery text,
                // and fills the bar.
                progress = 100
            }

            is AlsalorWidgetState.MinimalDeliveryFee -> {
                // The default icon and tint are kept, and the minimal fee replaces the
                // free-delivery text.
                desc = context.getString(ResourceIds.alsalorDeliveryFeeTemplate).getSpannableString(
                    context,
                    StringVariable(
                        name = "{deliveryFee}",
                        value = uiLocalizator.formatPrice(newState.minimalFee),
                        textColor = placeholderColor
                    )
                )
                progress = 100
            }

            is AlsalorWidgetState.Hidden -> Unit // nothing to draw
        }

        // This runs for every state, including `Hidden`, so views are updated even while the root
        // is being hidden.
        with(binding) {
            animateProgress(alsalorProgressView, progress)
            alsalorProgressView.setIndicatorColor(ContextCompat.getColor(context, tint))
            alsalorInformationIconView.setTintedImage(icon, tint)
            alsalorTitleView.text = desc
            root.isVisible = newState !is AlsalorWidgetState.Hidden
        }
    }

    /**
     * Calling `end()` on a running animator jumps its target to the end value. With a single
     * value, `ofInt` starts from the current property value. For example, if the bar is animating
     * from 40 to 80 and the new target is 20, the bar snaps to 80 and then animates from 80 to 20
     * over 500 ms.
     */
    private fun animateProgress(progress: LinearProgressIndicator, progressTill: Int) {
        progressAnimator?.run { if (isRunning) end() }
        progressAnimator = ObjectAnimator.ofInt(progress, "progress", progressTill).apply {
            interpolator = AccelerateInterpolator()
            duration = 500
            start()
        }
    }

    protected fun initComponent(
        merchantId: String?,
        isNeedToCheckBasketCost: Boolean,
        merchantObservable: Observable<Merchant>,
        dependencies: AlsalorWidgetFeature.Dependencies,
    ) {
        // The merchant id is stored before injection, so `getMerchantId` already returns it when
        // the binder asks for the presenter tag.
        this.merchantId = merchantId
        component = DaggerAlsalorWidgetFeature_Component
            .factory()
            .create(merchantObservable, isNeedToCheckBasketCost, dependencies)
        component.inject(this)
    }

    fun getComponentPresenter(): AlsalorWidgetPresenter {
        return component.presenter
    }
}
