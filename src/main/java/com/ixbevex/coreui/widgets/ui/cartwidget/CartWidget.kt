/*
 * A FrameLayout that shows the cart count badge and serves as the CountView of
 * CartWidgetPresenter. init must run first: it builds the component from the interactor and
 * localizator, injects fields, then creates a child MvpDelegate under the given parent, and Moxy
 * then fetches the presenter through getComponentPresenter. Window attach and detach later
 * re-attach the delegate, or save its state and detach it. Before init, mvpDelegate is null, so
 * those calls do nothing.
 */
package com.ixbevex.coreui.widgets.ui.cartwidget

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coreui.databinding.ViewCartWidgetBinding
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.widgets.presentation.cartwidget.CartWidgetPresenter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import presentation.CountView

class CartWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CountView {

    /**
     * Filled by component.inject in attachMvpDelegate. showCount reads it, so counts can only be
     * shown after init.
     */
    internal lateinit var uiLocalizator: UiLocalizator

    @InjectPresenter
    internal lateinit var presenter: CartWidgetPresenter

    /**
     * Moxy calls this to create the presenter, so component must already be set by init.
     */
    @ProvidePresenter
    fun getComponentPresenter() = component.getPresenter()

    private lateinit var component: Component

    /**
     * Inflated on first access into this layout (attachToRoot is true), so the badge views become
     * children of the widget.
     */
    private val binding: ViewCartWidgetBinding by lazy {
        createBinding(context, this)
    }

    private var mvpDelegate: MvpDelegate<*>? = null

    private fun attachMvpDelegate(parent: MvpDelegate<*>) {
        component.inject(this)

        mvpDelegate = MvpDelegate(this).also {
            // The child delegate is registered under the parent with the view's id as its tag.
            it.setParentDelegate(parent, id.toString())
            it.onCreate()
            it.onAttach()
        }
    }

    /**
     * Examples: a count of 0 or below hides the badge; 42 shows the formatted 42; 150 shows the
     * overflow string with the formatted 99 as its argument.
     */
    override fun showCount(count: Int) = with(binding) {
        when {
            count <= 0 -> {
                badgeTextView.isVisible = false
            }

            count in 1..99 -> {
                badgeTextView.isVisible = true
                badgeTextView.text = uiLocalizator.formatNumber(count)
            }

            else -> {
                badgeTextView.isVisible = true
                badgeTextView.text =
                    context.getString(
                        R.string.badge_count_overflow,
                        uiLocalizator.formatNumber(99),
                    )
            }
        }
        // The with block would otherwise end on the when value; Unit makes the expression body
        // match the Unit return of showCount.
        Unit
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mvpDelegate?.onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate?.apply {
            // State is saved before detaching the delegate.
            onSaveInstanceState()
            onDetach()
        }
    }

    fun init(
        shoppingCartInteractor: ShoppingCartInteractor,
        uiLocalizator: UiLocalizator,
        mvpDelegate: MvpDelegate<*>,
    ) {
        // The component only sees these two dependencies; inject and getPresenter draw on it.
        component = DaggerCartWidget_Component.factory().create(
            CartWidgetDependenciesImpl(
                shoppingCartInteractor = shoppingCartInteractor,
                uiLocalizator = uiLocalizator,
            ),
        )

        attachMvpDelegate(mvpDelegate)
    }

    companion object {

        private fun createBinding(
            context: Context,
            cartWidget: CartWidget,
        ): ViewCartWidgetBinding {
            return ViewCartWidgetBinding.inflate(
                LayoutInflater.from(context),
                cartWidget,
                true,
            )
        }

    }

    interface Component {

        fun inject(cartWidget: CartWidget)

        fun getPresenter(): CartWidgetPresenter

        interface Factory {
            fun create(
                dependencies: Dependencies,
            ): Component
        }

    }

    interface Dependencies {

        val shoppingCartInteractor: ShoppingCartInteractor
        val uiLocalizator: UiLocalizator

    }

}
