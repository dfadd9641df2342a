package com.ixbevex.coreui.widgets.ui.cartfloatingwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coreui.widgets.presentation.cartfloatingwidget.CartFloatingWidgetPresenter
import localization.UiLocalizator
import resources.R
import databinding.CartFloatingWidgetBinding
import cartcounter.CartCounterView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter

class CartFloatingWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CartCounterView {

    /**
     * Inflation attaches the layout to this view, so it happens once, on first access, from
     * whichever method touches binding first.
     */
    private val binding by lazy { inflateBinding(context, this) }

    private lateinit var uiLocalizator: UiLocalizator

    private lateinit var shoppingCartInteractor: ShoppingCartInteractor
    private var mvpDelegate: MvpDelegate<*>? = null

    @InjectPresenter
    internal lateinit var presenter: CartFloatingWidgetPresenter

    override fun setCounter(count: Int) {
        with(binding) {
            when {
                // Zero or a negative count hides the badge rather than showing a number.
                count <= 0 -> {
                    counterTextView.visibility = GONE
                }
                // Counts above 99 are shown through the overflow format with 99 as its argument
                count > 99 -> {
                    counterTextView.visibility = View.VISIBLE
                    counterTextView.text =
                        context.getString(R.string.counter_overflow, uiLocalizator.format(99))
                }
                else -> {
                    counterTextView.visibility = View.VISIBLE
                    counterTextView.text = uiLocalizator.format(count)
                }
            }
        }
    }

    /**
     * Saves presenter state and then detaches the view from it, so a detached widget stops
     * receiving counter updates.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate?.apply {
            onSaveInstanceState()
            onDetach()
        }
    }

    /**
     * Clicks go to the inner click area, so a listener set on this view itself would not fire for
     * taps on the layout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.clickArea.setOnClickListener(l)
    }

    /**
     * Called through the generated binder; shoppingCartInteractor must be initialised before then,
     * or lateinit access throws.
     */
    fun createPresenter(): CartFloatingWidgetPresenter {
        return CartFloatingWidgetPresenter(shoppingCartInteractor)
    }

    companion object {
        private fun inflateBinding(context: Context, parent: ViewGroup): CartFloatingWidgetBinding {
            return CartFloatingWidgetBinding.inflate(LayoutInflater.from(context), parent, true)
        }
    }
}
