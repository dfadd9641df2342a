/*
 * Shows a cart button with a count badge and serves as the Moxy view for
 * CartFloatingWidgetPresenter. The host calls init with the cart interactor, the localizator and
 * its own MvpDelegate. init then builds a child delegate, which gets the presenter through
 * createPresenter and starts it. The presenter pushes counts through showCount. Window attach and
 * detach are forwarded to the child delegate, and click listeners go to the inner button rather
 * than the frame.
 */
package com.ixbevex.coreui.widgets.ui.cartfloatingwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coreui.widgets.presentation.cartfloatingwidget.CartFloatingWidgetPresenter
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.ViewCartFloatingButtonBinding
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.widgets.presentation.cartfloatingwidget.CartFloatingWidgetView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CartFloatingWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CartFloatingWidgetView {

    /**
     * The binding is inflated on first access with attachToRoot true, so that first access adds
     * the layout as a child of this frame.
     */
    private val binding by lazy { inflateBinding(context, this) }

    private lateinit var uiLocalizator: UiLocalizator

    private lateinit var shoppingCartInteractor: ShoppingCartInteractor
    /**
     * Stays null until init, so window callbacks that arrive earlier skip the delegate.
     */
    private var mvpDelegate: MvpDelegate<*>? = null

    /**
     * Moxy fills this through the binder's bind call once init has created the delegate.
     */
    @InjectPresenter
    internal lateinit var presenter: CartFloatingWidgetPresenter

    override fun showCount(count: Int) {
        with(binding) {
            when {
                // Zero and negative counts hide the badge instead of showing a number.
                count <= 0 -> {
                    counterTextView.visibility = GONE
                }
                // Counts above 99 are shown through the overflow format with 99 as its argument
                count > 99 -> {
                    counterTextView.visibility = View.VISIBLE
                    counterTextView.text =
                        context.getString(R.string.counter_overflow, uiLocalizator.formatNumber(99))
                }
                else -> {
                    counterTextView.visibility = View.VISIBLE
                    // For example, a count of 7 shows formatNumber(7), while 100 falls into the
                    // branch above.
                    counterTextView.text = uiLocalizator.formatNumber(count)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mvpDelegate?.onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The state is saved while the delegate is still attached, and only then is it detached.
        mvpDelegate?.apply {
            onSaveInstanceState()
            onDetach()
        }
    }

    /**
     * Listeners are moved to the inner button, so taps land where the button is drawn.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.button.setOnClickListener(l)
    }

    /**
     * The binder's providePresenter calls this, and it reads shoppingCartInteractor, which init
     * must already have set.
     */
    @ProvidePresenter
    fun createPresenter(): CartFloatingWidgetPresenter {
        return CartFloatingWidgetPresenter(shoppingCartInteractor)
    }

    /**
     * Must be called once before the widget shows: the presenter follows the parent's delegate,
     * keyed by this view's id.
     */
    fun init(
        shoppingCartInteractor: ShoppingCartInteractor,
        uiLocalizator: UiLocalizator,
        mvpDelegate: MvpDelegate<*>,
    ) {
        // Both fields are assigned before the delegate is built because onCreate can ask
        // createPresenter for the presenter, which reads the interactor.
        this.shoppingCartInteractor = shoppingCartInteractor
        this.uiLocalizator = uiLocalizator
        this.mvpDelegate = MvpDelegate(this).also {
            // The key comes from id at call time, so the view id has to be set before init.
            it.setParentDelegate(mvpDelegate, id.toString())
            it.onCreate()
            it.onAttach()
        }
    }

    companion object {
        private fun inflateBinding(context: Context, parent: ViewGroup): ViewCartFloatingButtonBinding {
            return ViewCartFloatingButtonBinding.inflate(LayoutInflater.from(context), parent, true)
        }
    }
}
