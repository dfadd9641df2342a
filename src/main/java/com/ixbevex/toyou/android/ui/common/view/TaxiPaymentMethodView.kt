/*
 * Shows the chosen taxi payment method as an icon, a title and an optional note, or prompts the
 * user to choose or add one. setPaymentMethodState is the entry point: it picks one renderer from
 * the PaymentSelection. Each renderer sets the visibility of the icon, spacer, title, description
 * and select title, so states can follow one another in any order. The spacer width comes from a
 * styled attribute at construction, and onMeasure can later hide the icon when a title with a
 * visible note does not fit on one line.
 */
package com.ixbevex.toyou.android.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding4.EmptyStateBinding
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.utils.extensions.getCompatColor
import app.ui.PaymentIconProvider
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.session.Styleables
import util.dpToPxInt
import util.getTintedDrawable

class TaxiPaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding: EmptyStateBinding = EmptyStateBinding.inflate(LayoutInflater.from(context), this)
  /**
   * Pixel width for the spacer beside the icon, set only in init.
   */
  private var iconWidth: Int

  init {
    context.obtainStyledAttributes(attrs, Styleables.taxiPaymentMethodView).apply {
      // getDimensionPixelSize returns the fallback, 6dp converted to pixels, when neither XML nor
      // the style sets the attribute.
      iconWidth = getDimensionPixelSize(Styleables.taxiPaymentMethodViewIconSpaceWidth, dpToPxInt(context, 6))
      binding
          .taxiPaymentIconSpace
          .apply {
            // Changes only the width in the spacer's existing layout params, so its constraints
            // stay in place.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
              width = iconWidth
            }
          }
      // The TypedArray is recycled once the width has been read, so the framework can reuse it.
      recycle()
    }
  }

  private fun bindPaymentMethod(method: PaymentMethod, converter: PaymentIconProvider) {
    binding
        .apply {
          // Clears any tint left by the add-payment prompt, so method icons keep their own colors.
          taxiPaymentIcon.imageTintList = null
          // Cash is the only method drawn from a local drawable tinted with the cash tint; every
          // other listed method gets its icon from the provider.
          val icon = when (method) {
            is PaymentMethod.Card.OrderCardPayment,
            is PaymentMethod.Card.UserCardPayment,
            is PaymentMethod.ApplePay,
            is PaymentMethod.Tabby,
            is PaymentMethod.Tamara,
            is PaymentMethod.Wallet,
            is PaymentMethod.BrasaFen,
            is PaymentMethod.UnknownMethod -> converter.getPaymentIcon(method, context)
            is PaymentMethod.Cash -> getTintedDrawable(context, DrawableIds.cashIcon, ColorIds.cashIconTint)
          }
          val label = converter.getLabel(method)
          // Only Tabby and Tamara show the description, each with its own badge; the 0 used for
          // other methods means no end drawable.
          val displayBnplNote = (method is PaymentMethod.Tabby) || (method is PaymentMethod.Tamara)
          val bnplIcon = when (method) {
            is PaymentMethod.Tamara -> DrawableIds.tamaraBadge
            is PaymentMethod.Tabby -> DrawableIds.tabbyBadge
            else -> 0
          }

          taxiPaymentIcon.setImageDrawable(icon)

          taxiPaymentTitle
              .apply {
                text = label
                setTextColor(context.getCompatColor(ColorIds.primaryTextColor))
                isVisible = true
              }

          taxiPaymentIcon.isVisible = true
          taxiPaymentIconSpace.isVisible = true

          taxiPaymentDescription.apply {
            isVisible = displayBnplNote
            // The badge is placed at the end in layout direction, so it sits on the left in
            // right-to-left locales.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, bnplIcon, 0)
          }
          taxiPaymentSelectTitle.isVisible = false
        }
  }

  /**
   * Hides the icon and spacer, shows the title in the accent color and shows the select title. The
   * result is the same as showNoPaymentSelected.
   */
  private fun showPendingPayment() {
    binding.apply {
      taxiPaymentIcon.imageTintList = null
      taxiPaymentIcon.isVisible = false
      taxiPaymentIconSpace.isVisible = false
      taxiPaymentTitle.apply {
        isVisible = true
        setText(ResourceIds.paymentMethodTitle)
        setTextColor(context.getCompatColor(ColorIds.accentTextColor))
      }
      taxiPaymentSelectTitle.isVisible = true
      taxiPaymentDescription.isVisible = false
    }
  }

  private fun showAddPaymentPrompt() {
    binding.apply {
      taxiPaymentIcon.isVisible = true
      taxiPaymentIcon.setImageResource(DrawableIds.addPaymentIcon)
      // The secondary-color tint applies only in this state; bindPaymentMethod and both select
      // prompts reset the tint to null.
      taxiPaymentIcon.imageTintList = ContextCompat.getColorStateList(context, ColorIds.secondaryTextColor)
      taxiPaymentIconSpace.isVisible = true
      taxiPaymentTitle.apply {
        isVisible = true
        setText(ResourceIds.paymentMethodTitle)
        setTextColor(context.getCompatColor(ColorIds.secondaryTextColor))
      }
      taxiPaymentDescription.isVisible = false
      taxiPaymentSelectTitle.isVisible = false
    }
  }

  fun setPaymentMethodState(
      taxiPaymentMethodState: PaymentSelection,
      paymentMethodConverter: PaymentIconProvider
  ) {
    // LoadingSelection renders the add-payment prompt, EmptySelection the pending prompt, and a
    // MethodSelection passes its method and the given provider to bindPaymentMethod.
    when (taxiPaymentMethodState) {
      PaymentSelection.UnavailableSelection -> showNoPaymentSelected()
      PaymentSelection.EmptySelection -> showPendingPayment()
      PaymentSelection.LoadingSelection -> showAddPaymentPrompt()
      is PaymentSelection.MethodSelection -> bindPaymentMethod(taxiPaymentMethodState.method, paymentMethodConverter)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // When the title is ellipsized or wraps, drop the icon and measure again
    if (binding.taxiPaymentDescription.isVisible) {
      // Runs only while the Tabby or Tamara note is visible. A title laid out on 2 lines, or on 1
      // line with ellipsized characters, hides the icon and spacer and measures again with the
      // freed width. The icon stays hidden until a state renderer shows it again.
      binding.taxiPaymentTitle.layout.let {
        val lines = it.lineCount
        if (it.getEllipsisCount(lines - 1) > 0 || lines > 1) {
          binding.taxiPaymentIcon.isVisible = false
          binding.taxiPaymentIconSpace.isVisible = false
          super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
      }
    }
  }

  /**
   * Public, so callers can show the select prompt without building a state; its output matches
   * showPendingPayment.
   */
  fun showNoPaymentSelected() {
    binding.apply {
      taxiPaymentIcon.imageTintList = null
      taxiPaymentIcon.isVisible = false
      taxiPaymentIconSpace.isVisible = false
      taxiPaymentTitle.apply {
        isVisible = true
        setText(ResourceIds.paymentMethodTitle)
        setTextColor(context.getCompatColor(ColorIds.accentTextColor))
      }
      taxiPaymentSelectTitle.isVisible = true
      taxiPaymentDescription.isVisible = false
    }
  }
}
