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
import com.ixbevex.alsalor.widgets.presentation.AlsalorWidgetPresenter
import com.ixbevex.alsalor.widgets.presentation.WidgetState
import com.google.android.material.progressindicator.LinearProgressIndicator
import contract.UpsellingView
import app.ui.binding9.ProgressBinding
import alsalor.AlsalorDependencies
import alsalor.AlsalorWidgetBase
import alsalor.AlsalorWidgetComponentFactory
import app.di.providers.getColor
import app.card.setDebouncedClickListener
import app.card.setTintedImage
import app.ui.DateFormatter
import merchant.MerchantFlow
import moxy.presenter.InjectPresenter
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.core.args.StringVariable
import spannable.createSpannableFromVariables
import app.theme5.AppTheme

/**
 * Base view for the alsalor progress strip. A subclass must call initComponent before the
 * presenter is needed, because the presenter is supplied from the component.
 */
abstract class AlsalorWidgetInternal(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr), UpsellingView {

    interface OnVisibilityChangeListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    private val placeholderColor: Int = AppTheme.highlightColor

    @InjectPresenter
    internal lateinit var presenter: AlsalorWidgetPresenter

    internal lateinit var uiLocalizator: DateFormatter

    private lateinit var component: AlsalorWidgetBase

    private val binding = ProgressBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    private var progressAnimator: ObjectAnimator? = null

    private var merchantId: String? = null
    /**
     * Starts hidden, so the first non-hidden state fires the visibility listener.
     */
    private var state: WidgetState = WidgetState.HiddenState

    private var visibilityListener: OnVisibilityChangeListener? = null

    init {
        // A tap anywhere on the widget opens details. It uses the injected presenter, so it must
        // not fire before injection.
        setDebouncedClickListener {
            presenter.openDetails()
        }
    }

    fun setMerchantId(merchantId: String?){
        this.merchantId = merchantId
    }

    fun getMerchantId(): String {
        // An unset id becomes the empty string. The binder uses this value as the presenter tag,
        // so all widgets without an id share one tag.
        return merchantId ?: ""
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one.
     */
    fun setOnChangeVisibilityListener(listener: (Boolean) -> Unit) {
        visibilityListener = object : OnVisibilityChangeListener {
            override fun onVisibilityChanged(isVisible: Boolean) {
                listener(isVisible)
            }
        }
    }

    override fun setWidgetState(newState: WidgetState) {
        // The listener fires only when the state changes, not on every call. Moving between two
        // visible states still reports true again.
        if (state != newState) {
            visibilityListener?.onVisibilityChanged(newState != WidgetState.HiddenState)
        }
        state = newState

        // These defaults cover CompletedState and HiddenState. Those branches override at most the
        // progress value.
        @DrawableRes
        var icon = DrawableIds.icInfoDefault
        @ColorRes
        var tint = ColorIds.alsalorIndicatorDefault
        var desc = context.getString(ResourceIds.alsalorFreeDeliveryTemplate).createSpannableFromVariables(
            context,
            StringVariable(
                name = "{freeDelivery}",
                value = context.getString(ResourceIds.alsalorFreeDelivery),
                fontColorResId = placeholderColor
            )
        )
        // Progress is expected in the 0..100 range. Completed and delivery-fee states fill the bar
        // to 100.
        var progress = 0

        when (newState) {
            is WidgetState.AmountWithFeeState -> {
                progress = newState.progress
                icon = DrawableIds.icInfoActive
                tint = ColorIds.alsalorIndicatorActive
                desc = context.getString(ResourceIds.alsalorAmountToNextFeeTemplate).createSpannableFromVariables(
                    context,
                    StringVariable(
                        name = "{amount}",
                        value = uiLocalizator.formatAmount(newState.addition),
                        fontColorResId = placeholderColor
                    ),
                    StringVariable(
                        name = "{deliveryFee}",
                        value = uiLocalizator.formatAmount(newState.nextLevelDeliveryPrice),
                        fontColorResId = placeholderColor
                    )
                )
            }

            is WidgetState.AmountToFreeDeliveryState -> {
                progress = newState.progress
                icon = DrawableIds.icInfoActive
                tint = ColorIds.alsalorIndicatorActive
                desc = context.getString(ResourceIds.alsalorAmountToFreeDeliveryTemplate).createSpannableFromVariables(
                    context,
                    StringVariable(
                        name = "{amount}",
                        value = uiLocalizator.formatAmount(newState.addition),
                        fontColorResId = placeholderColor
                    ),
                    StringVariable(
                        name = "{freeDelivery}",
                        value = context.getString(ResourceIds.alsalorFreeDelivery),
                        fontColorResId = placeholderColor
                    )
                )
            }

            is WidgetState.CompletedState -> {
                progress = 100
            }

            is WidgetState.DeliveryFeeState -> {
                desc = context.getString(ResourceIds.alsalorDeliveryFeeTemplate).createSpannableFromVariables(
                    context,
                    StringVariable(
                        name = "{deliveryFee}",
                        value = uiLocalizator.formatAmount(newState.minimalFee),
                        fontColorResId = placeholderColor
                    )
                )
                progress = 100
            }

            is WidgetState.HiddenState -> Unit // nothing to draw
        }

        // The widget is redrawn even when hidden, so a later reveal shows values for the current
        // state.
        with(binding) {
            animateProgress(alsalorProgressView, progress)
            alsalorProgressView.setIndicatorColor(getColor(context, tint))
            alsalorInformationIconView.setTintedImage(icon, tint)
            label.text = desc
            root.isVisible = newState !is WidgetState.HiddenState
        }
    }

    private fun animateProgress(progress: LinearProgressIndicator, progressTill: Int) {
        // A running animation is jumped to its end before the new one starts, so two animators
        // never drive the same bar.
        progressAnimator?.run { if (isRunning) end() }
        // The animation runs from the bar's current progress to the target. For example, 40 to 70
        // takes 500 ms and accelerates toward the end.
        progressAnimator = ObjectAnimator.ofInt(progress, "progress", progressTill).apply {
            interpolator = AccelerateInterpolator()
            duration = 500
            start()
        }
    }

    protected fun initComponent(
        merchantId: String?,
        uniqueScope: Boolean,
        alsalorMerchantFlow: MerchantFlow,
        dependencies: AlsalorDependencies,
    ) {
        this.merchantId = merchantId
        // Injection replaces the lateinit fields, such as uiLocalizator. setWidgetState depends on
        // them for amount formatting.
        component = AlsalorWidgetComponentFactory
            .create()
            .createComponent(alsalorMerchantFlow, uniqueScope, dependencies)
        component.inject(this)
    }

    /**
     * Throws if initComponent has not run, because component is lateinit.
     */
    fun getComponentPresenter(): AlsalorWidgetPresenter {
        return component.presenter
    }
}
