/*
 * Shows a digital-product order in a chat through a Moxy presenter, which pushes loading, failed
 * or loaded states into showState to toggle a progress bar, error text and the content view. Setup
 * needs an order: injectDependencies builds the component, injects uiLocalizator and stores the
 * parent delegate, then setOrderMessage supplies the order, and only then may the widget attach to
 * a window. On attach the child MvpDelegate is created and attached, and the presenter is asked to
 * load the order. The presenter is keyed by the order id and built from the component.
 */
package com.ixbevex.chat.ui.digitalproduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding8.DigitalProductContentBinding
import app.chat.message.DigitalProductOrderMessage
import app.selsatec.OrderSource
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.presentation.digitalproduct.DigitalProductOrderPresenter
import com.ixbevex.chat.presentation.digitalproduct.DigitalProductOrderView
import com.ixbevex.chat.presentation.digitalproduct.DigitalProductOrderView.DigitalProductOrderViewState
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter

class DigitalProductOrderWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DigitalProductOrderView {
  /**
   * Set by injectDependencies; getComponentPresenter throws an uninitialised-property error if
   * called before that.
   */
  private lateinit var component: DigitalProductOrderSubcomponent

  @Inject
  internal lateinit var uiLocalizator: UiLocalizator
  /**
   * Null until setOrderMessage; while null, attaching loads nothing and the presenter tag is an
   * empty string.
   */
  private var orderMessage: DigitalProductOrderMessage? = null

  private val binding = DigitalProductContentBinding.inflate(LayoutInflater.from(context), this)

  @InjectPresenter
  internal lateinit var presenter: DigitalProductOrderPresenter

  private var parentMvpDelegate: MvpDelegate<ConversationWidget>? = null
  /**
   * Lazy, so the delegate is built on first use, after injectDependencies has set the parent;
   * touching it earlier makes createMvpDelegate throw.
   */
  private val mvpDelegate: MvpDelegate<DigitalProductOrderWidget> by lazy { createMvpDelegate(this) }

  override fun showState(state: DigitalProductOrderViewState) {
    with(binding) {
      when (state) {
        is DigitalProductOrderViewState.FailedState -> {
          loadingProgressBar.visibility = GONE
          errorTextView.visibility = VISIBLE
          digitalProductOrderContentView.visibility = GONE
        }

        is DigitalProductOrderViewState.LoadingState -> {
          loadingProgressBar.visibility = VISIBLE
          errorTextView.visibility = GONE
          digitalProductOrderContentView.visibility = GONE
        }

        is DigitalProductOrderViewState.LoadedState -> {
          loadingProgressBar.visibility = GONE
          errorTextView.visibility = GONE
          digitalProductOrderContentView.visibility = VISIBLE
          // Presenter method references become the content view's tap callbacks, so copy and
          // view-more taps go straight to the presenter.
          digitalProductOrderContentView.bindOrderDetails(
            orderDetails = state.orderDetails,
            uiLocalizator = uiLocalizator,
            viewMoreClickListener = presenter::onViewMoreClicked,
            activationCodeClickListener = presenter::onCopyActivationCodeClicked
          )
        }
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // onCreate binds the presenter field through the presenters binder, which loadOrder below
    // depends on.
    mvpDelegate.onCreate()
    mvpDelegate.onAttach()
    orderMessage?.let { presenter.loadOrder(it.digitalProductOrderContent.orderId) }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    mvpDelegate.onSaveInstanceState()
    mvpDelegate.onDetach()
  }

  fun injectDependencies(
    parentMvpDelegate: MvpDelegate<ConversationWidget>,
    dependencies: OrderSource,
  ) {
    val component = DigitalProductOrderComponent.newBuilder()
      .create(dependencies)
      .also { this.component = it }
    component.inject(this)
    setParentMvpDelegate(parentMvpDelegate)
  }

  private fun setParentMvpDelegate(parentMvpDelegate: MvpDelegate<ConversationWidget>) {
    // A second call throws IllegalStateException, so each widget can be injected only once.
    check(this.parentMvpDelegate == null) {
      "Parent MVP delegate can be initialised only once."
    }
    this.parentMvpDelegate = parentMvpDelegate
  }

  private fun createMvpDelegate(
    widget: DigitalProductOrderWidget,
  ): MvpDelegate<DigitalProductOrderWidget> {
    val parentMvpDelegate = checkNotNull(widget.parentMvpDelegate) {
      "Parent MVP delegate must be initialised with non null value."
    }
    return MvpDelegate(widget).apply {
      // The view id, as a string, keys this child under the parent delegate.
      setParentDelegate(parentMvpDelegate, widget.id.toString())
    }
  }

  fun setOrderMessage(orderMessage: DigitalProductOrderMessage) {
    this.orderMessage = orderMessage
  }

  fun getComponentPresenter(): DigitalProductOrderPresenter {
    return component.createPresenter()
  }

  fun getPresenterTag(): String {
    return orderMessage?.digitalProductOrderContent?.orderId ?: ""
  }
}
