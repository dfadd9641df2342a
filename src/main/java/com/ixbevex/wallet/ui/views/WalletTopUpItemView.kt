/*
 * Shows one top-up offer as a checkable card whose background layer stops above an optional
 * marketing message, with the band behind that message painted separately. bind fills the texts
 * and sets the message. onLayout then measures the visible message, insets the background layer by
 * its height and rebuilds a fill path, which onDraw paints before the children. Checked state
 * lives in one field and changes only through setCheckedInternal, which updates listeners and
 * drawable state together. Clicks only ever check the card, so unchecking is left to callers
 * through setChecked.
 */
package com.ixbevex.wallet.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixbevex.wallet.presentation.topup.TopUpItem
import com.ixbevex.wallet.databinding.ViewWalletTopupItemBinding
import app.resources.ColorIds
import com.ixbevex.coreui.ui.UiLocalizator
import res.Dimens
import res.Drawables
import subscriptions.flow.Ids
import app.card.dpToPx
import app.card.getColor
import app.card.getTintedDrawable
import app.card.setTextOrHide

class WalletTopUpItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr), Checkable {

    fun interface OnCheckedChangeListener {

        fun onCheckedChanged(checked: Boolean)
    }

    private var checked = false

    private var checkedChangeListener: OnCheckedChangeListener? = null

    private val binding: ViewWalletTopupItemBinding
    /**
     * This is the background layer that onLayout insets from the bottom; its index is looked up
     * once by layer id in init.
     */
    private val layerDrawable: LayerDrawable
    private val layerIndex: Int

    /**
     * The card outline and the band's corner arcs share this radius, so both curves match.
     */
    private val cornerRadius: Float
    /**
     * rect and clipPath are reused on every layout pass rather than allocated again; fillPaint
     * paints the finished path in onDraw.
     */
    private val rect: RectF
    private val clipPath: Path
    private val fillPaint: Paint

    fun setCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        setCheckedInternal(checked)
    }

    override fun toggle() {
        setCheckedInternal(!checked)
    }

    /**
     * A click checks an unchecked card but never unchecks a checked one. The toggle runs before
     * super, so click listeners already see the new state.
     */
    override fun performClick(): Boolean {
        if (!checked) toggle()
        return super.performClick()
    }

    /**
     * The path is empty when no message shows, so nothing extra is painted; otherwise the band
     * lies under whatever super draws.
     */
    override fun onDraw(canvas: Canvas) {
        if (!clipPath.isEmpty) {
            canvas.drawPath(clipPath, fillPaint)
        }
        super.onDraw(canvas)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One slot is reserved so that merging state_checked fits in the returned array.
        val drawableState = super.onCreateDrawableState(1 + extraSpace)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val marketingMessage = when {
            binding.topUpItemMarketingMessage.isVisible -> binding.topUpItemMarketingMessage
            else -> null
        }

        // A gone or invisible message counts as height 0, so the background layer then covers the
        // whole card.
        val marketingMessageHeight = marketingMessage?.height ?: 0
        layerDrawable.setLayerInsetBottom(layerIndex, marketingMessageHeight)

        val height = height.toFloat()
        val width = width.toFloat()

        if (marketingMessageHeight == 0) {
            clipPath.reset()
        } else {
            // Fills the area behind the marketing message, with rounded corners cut into its top edge.
            val cornerDiameter = 2 * cornerRadius
            // Example: with height 100, a 30 px message and cornerRadius 8, messageTop is 70. The
            // left arc's oval spans (0,54)-(16,70), and the arc runs from (0,62) to (8,70).
            val messageTop = height - marketingMessageHeight

            clipPath.reset()
            clipPath.moveTo(0f, messageTop)
            rect.set(0f, messageTop - cornerDiameter, cornerDiameter, messageTop)
            clipPath.arcTo(rect, 180f, -90f, false)
            clipPath.lineTo(this.width - cornerRadius, messageTop)
            rect.set(this.width - cornerDiameter, messageTop - cornerDiameter, width, messageTop)
            // Mirrors the left arc at the right edge, ending at (width, messageTop).
            clipPath.arcTo(rect, 90f, -90f, false)
            // From the right arc's end at (width, messageTop - cornerRadius), the path drops to
            // the bottom corners and closes along the left edge.
            clipPath.lineTo(width, height)
            clipPath.lineTo(0f, height)
            clipPath.close()
        }
    }

    /**
     * Equal values return early, so repeated calls fire no listener and no state refresh. The
     * listener runs before the drawable state updates.
     */
    private fun setCheckedInternal(newChecked: Boolean) {
        if (checked != newChecked) {
            checked = newChecked
            checkedChangeListener?.onCheckedChanged(newChecked)
            refreshDrawableState()
        }
    }

    fun bind(uiLocalizator: UiLocalizator, data: TopUpItem.TopUp.Data) {
        binding.topUpItemCoinsAmountView.text = uiLocalizator.formatPriceDigitsOnly(data.coinsAmount)
        binding.topUpItemPriceView.text = uiLocalizator.formatPrice(data.actualCost)

        val costWithoutDiscount = data.costWithoutDiscount

        // The struck-through full price shows only when a pre-discount cost exists.
        if (costWithoutDiscount == null) {
            binding.topUpItemFullPriceView.isGone = true
        } else {
            binding.topUpItemFullPriceView.isVisible = true
            binding.topUpItemFullPriceView.text = uiLocalizator.formatPrice(costWithoutDiscount)
        }
        // onLayout reads this view's visibility and height, so this text decides on the next
        // layout whether the band is painted.
        binding.topUpItemMarketingMessage.setTextOrHide(data.marketingMessage)
    }

    private companion object {

        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    init {
        binding = ViewWalletTopupItemBinding.inflate(LayoutInflater.from(context), this, true)
        // The tinted drawable must be a LayerDrawable, because the cast below throws otherwise.
        val itemBg = context.getTintedDrawable(Drawables.topUpItemBackground)
        binding.root.background = itemBg
        layerDrawable = itemBg as LayerDrawable
        layerIndex = layerDrawable.findIndexByLayerId(Ids.topUpItemLayer)
        cornerRadius = resources.getDimension(Dimens.cornerRadius)
        rect = RectF()
        clipPath = Path()
        fillPaint = Paint().apply {
            color = getColor(context, ColorIds.marketingMessageBackground)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        // Being clickable lets taps reach performClick. Compat padding is off, and the card radius
        // matches cornerRadius so the outline meets the band's arcs.
        isClickable = true
        useCompatPadding = false
        cardElevation = context.dpToPx(18f)
        setRadius(cornerRadius)

        // Strike-through is added while the view's other paint flags are kept.
        binding.topUpItemFullPriceView.paintFlags =
            binding.topUpItemFullPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
