package com.ixbevex.chat.ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.presentation.order.OrderPresenter
import com.ixbevex.chat.presentation.order.OrderView
import com.ixbevex.coreentity.entity.order.Order
import app.binding8.LoadingBinding
import app.ui.DateFormatter
import logging.Logger
import app.chat.message.OrderChatMessage
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import app.resources.ResourceIds
import app.order.view3.MultiOrderView
import app.order.view3.OrderActionCardView
import com.ixbevex.chat.ui.order.OrderCallbacks
import app.order.view3.OrderCardView
import app.navigation6.OrderDependencies
import app.order.view3.OrderDetailView
import app.order.view3.SingleOrderView

class OrderWidget(ctx: Context, set: AttributeSet?): FrameLayout(ctx, set), OrderView {
	private lateinit var component: OrderSubcomponent
	private var parentMvpDelegate: MvpDelegate<ConversationWidget>? = null
    internal lateinit var uiLocalizator: DateFormatter
	private var orderMessage: OrderChatMessage? = null
	private var currentOrder: Order? = null

    @InjectPresenter
    internal lateinit var presenter: OrderPresenter

	/**
	 * Created on first attach; inject must have supplied the parent delegate by then, otherwise
	 * this throws. The view id is the child delegate key, so it is read at that moment.
	 */
	private val mvpDelegate: MvpDelegate<OrderWidget> by lazy {
		MvpDelegate<OrderWidget>(this).apply {
			setParentDelegate(
				parentMvpDelegate ?: throw IllegalStateException(
					"Parent MVP delegate must be initialised with non null value."
				),
				id.toString()
			)
		}
	}

	private val binding = LoadingBinding.inflate(LayoutInflater.from(context), this)

	private val callbacks = object : OrderCallbacks {
		override fun onSelectDeliveryLocation() {
			currentOrder?.let(presenter::selectDeliveryLocation)
		}

		override fun onOpenOrderDetails() {
			currentOrder?.let(presenter::openOrderDetails)
		}

		// Asks for confirmation first; the order captured here is the one confirmed even if the
		// widget later shows another.
		override fun onConfirmOrderRequested() {
			currentOrder?.let { order ->
				AlertDialog.Builder(context)
					.setTitle(ResourceIds.confirmOrderTitle)
					.setMessage(ResourceIds.confirmOrderMessage)
					.setPositiveButton(ResourceIds.dialogPositiveButton) { dialog, _ ->
						presenter.confirmOrder(order)
						dialog.dismiss()
					}
					.setNegativeButton(ResourceIds.dialogNegativeButton) { dialog, _ ->
						dialog.dismiss()
					}
					.show()
			}
		}
	}
	private val deliveryToFriendView by lazy(LazyThreadSafetyMode.NONE) {
		MultiOrderView(context).apply {
			id = orderViewId
			callbacks = this@OrderWidget.callbacks
		}
	}
	private val deliveryGiftToFriendView by lazy(LazyThreadSafetyMode.NONE) {
		SingleOrderView(context).apply {
			id = orderViewId
			callbacks = this@OrderWidget.callbacks
		}
	}
	private val courierFromAddressMerchantToFriendView by lazy(LazyThreadSafetyMode.NONE) {
		OrderDetailView(context).apply {
			id = orderViewId
			callbacks = this@OrderWidget.callbacks
		}
	}
	private val courierFromFriendToAddressView by lazy(LazyThreadSafetyMode.NONE) {
		OrderCardView(context).apply {
			id = orderViewId
			callbacks = this@OrderWidget.callbacks
		}
	}
	private val courierFromFriendToFriendView by lazy(LazyThreadSafetyMode.NONE) {
		OrderActionCardView(context).apply {
			id = orderViewId
			callbacks = this@OrderWidget.callbacks
		}
	}

	override fun renderState(state: OrderView.ViewState) {
		when (state) {
			is OrderView.ViewState.Loading -> showLoading()
			is OrderView.ViewState.Empty -> showError()
			is OrderView.ViewState.ShowOrder -> showOrder(state)
		}
	}

	private fun showOrder(state: OrderView.ViewState.ShowOrder) {
		val currentOrder = state.order
		val currentUserId = state.currentUserId
		val orderView = orderView

		// Branch order matters: the drop-off check must come before the plain isRegularOrderToUser
		// check, which would otherwise match it too.
		when {
			currentOrder.isRegularOrderToUser && currentOrder.isRegularOrderDropOffToUser -> {
				(orderView as? SingleOrderView ?: deliveryGiftToFriendView).apply {
					bind(currentOrder, currentUserId, uiLocalizator)
					setOrderView(this)
					// Stored only after a successful bind so callbacks act on the order actually
					// shown.
					this@OrderWidget.currentOrder = currentOrder
				}
			}
			currentOrder.isRegularOrderToUser -> {
				(orderView as? MultiOrderView ?: deliveryToFriendView).apply {
					bind(currentOrder, currentUserId, uiLocalizator)
					setOrderView(this)
					this@OrderWidget.currentOrder = currentOrder
				}
			}
			currentOrder.isCourierFromMeToUser || currentOrder.isCourierFromMerchantToUser -> {
				(orderView as? OrderDetailView ?: courierFromAddressMerchantToFriendView).apply {
					bind(currentOrder, currentUserId, uiLocalizator)
					setOrderView(this)
					this@OrderWidget.currentOrder = currentOrder
				}
			}
			currentOrder.isCourierFromUserToMe -> {
				(orderView as? OrderCardView ?: courierFromFriendToAddressView).apply {
					bind(currentOrder, currentUserId, uiLocalizator)
					setOrderView(this)
					this@OrderWidget.currentOrder = currentOrder
				}
			}
			currentOrder.isCourierFromUserToUser -> {
				(orderView as? OrderActionCardView ?: courierFromFriendToFriendView).apply {
					bind(currentOrder, currentUserId, uiLocalizator)
					setOrderView(this)
					this@OrderWidget.currentOrder = currentOrder
				}
			}
			else -> {
				Logger.d("Unexpected state. Failed to show order")
				// showError clears the card, but the progress and error visibility are then
				// overwritten by the two lines below, leaving both hidden.
				showError()
			}
		}

		binding.progressBar.visibility = GONE
		binding.errorTextView.visibility = GONE
	}

	private fun showError() {
		setOrderView(null)
		currentOrder = null

		binding.progressBar.visibility = GONE
		binding.errorTextView.visibility = VISIBLE
	}

	/**
	 * Null removes the current card; a different card replaces it; the same card is left in place
	 * to avoid relayout.
	 */
	private fun setOrderView(view: View?) {
		val orderView = orderView

		when {
			view == null -> {
				removeView(orderView)
			}
			orderView == view -> { /* NoOp*/ }
			orderView != view -> {
				removeView(orderView)
				addView(view)
			}
		}
	}

	/**
	 * Throws if called twice, so inject may run only once per widget.
	 */
	private fun setParentMvpDelegate(mvpDelegate: MvpDelegate<ConversationWidget>) {
		this.parentMvpDelegate
			?.let {
			    throw IllegalStateException("Parent MVP delegate can be initialised only once.")
			} ?: run {
				this.parentMvpDelegate = mvpDelegate
		}
    }

	/**
	 * Looks up the current card by the shared id; null when no card is attached.
	 */
	private val orderView: View? get() = findViewById(orderViewId)

	private fun showLoading() {
		setOrderView(null)
		currentOrder = null

		binding.progressBar.visibility = VISIBLE
		binding.errorTextView.visibility = INVISIBLE
	}

	/**
	 * Builds the component and injects fields before the parent delegate is set, since the
	 * presenter is created through this component.
	 */
	fun inject(
		parentMvpDelegate: MvpDelegate<ConversationWidget>,
		dependencies: OrderDependencies
	) {
		this.component = OrderComponent.newBuilder().build(dependencies)
        component.inject(this)
        setParentMvpDelegate(parentMvpDelegate)
    }

	fun getComponentPresenter(): OrderPresenter {
        return component.createPresenter()
    }

	/**
	 * Empty tag when no message is set, so all such widgets share one presenter tag.
	 */
	fun getOrderTag() = orderMessage?.orderId.orEmpty()

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		mvpDelegate.onCreate()
		mvpDelegate.onAttach()

		// Replays the pending message to the presenter each time the widget is attached.
		orderMessage?.let(presenter::handleMessage)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// State is saved before detaching so the presenter can be restored on the next attach.
		mvpDelegate.onSaveInstanceState()
		mvpDelegate.onDetach()
	}

	fun setOrderMessage(value: OrderChatMessage) {
		this.orderMessage = value
	}

	companion object {
		/**
		 * One id shared by every order card type, so orderView finds whichever card is currently
		 * attached and at most one is present at a time.
		 */
		private val orderViewId = View.generateViewId()
	}
}
