/*
 * Hosts one order card in a frame next to a progress bar and an error text, all driven by a Moxy
 * presenter. init must run before the widget is attached: it builds the Dagger component, injects,
 * and stores the parent delegate that the lazy child delegate needs. On attach the delegate binds
 * the presenter, and the stored message is handed to it. renderState then shows loading, error, or
 * a card picked by the order's flags. Cards are built lazily, share one view id, and are swapped
 * so at most one is attached.
 */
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
import com.ixbevex.chat.databinding.WidgetOrderBinding
import com.ixbevex.coreui.ui.UiLocalizator
import timber.log.Timber
import com.ixbevex.chat.entity.message.OrderChatMessage
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import app.resources.ResourceIds
import com.ixbevex.chat.ui.order.OrderCallbacks

class OrderWidget(ctx: Context, set: AttributeSet?): FrameLayout(ctx, set), OrderView {
	/**
	 * Reading it through getComponentPresenter before init throws, since it is lateinit.
	 */
	private lateinit var component: OrderWidgetFeature.Component
	private var parentMvpDelegate: MvpDelegate<ConversationWidget>? = null
    internal lateinit var uiLocalizator: UiLocalizator
	private var orderMessage: OrderChatMessage? = null
	/**
	 * Order whose card is shown; the button callbacks do nothing while it is null, and loading and
	 * error clear it.
	 */
	private var currentOrder: Order? = null

    @InjectPresenter
    internal lateinit var presenter: OrderPresenter

	/**
	 * First read happens in onAttachedToWindow, so attaching before init throws here. The child
	 * delegate is registered under the parent with this widget's id as its key.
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

	private val binding = WidgetOrderBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * One instance shared by all five card types.
	 */
	private val callbacks = object : OrderCallbacks {
		override fun onAcceptClicked() {
			currentOrder?.let(presenter::selectDeliveryLocation)
		}

		override fun onTrackClicked() {
			currentOrder?.let(presenter::openOrderDetails)
		}

		// The positive button passes the order captured when the dialog opened to
		// presenter.confirmOrder, even if the shown order has changed meanwhile.
		override fun onRejectClicked() {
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
	/**
	 * Every card gets the same orderViewId, which is how orderView finds whichever card is
	 * attached.
	 */
	private val deliveryToFriendView by lazy(LazyThreadSafetyMode.NONE) {
		OrderDeliveryToFriendView(context).apply {
			id = orderViewId
			callbacks = this@OrderWidget.callbacks
		}
	}
	private val deliveryGiftToFriendView by lazy(LazyThreadSafetyMode.NONE) {
		OrderDeliveryGiftToFriendView(context).apply {
			id = orderViewId
			callbacks = this@OrderWidget.callbacks
		}
	}
	private val courierFromAddressMerchantToFriendView by lazy(LazyThreadSafetyMode.NONE) {
		OrderCourierFromAddressMerchantToFriendView(context).apply {
			id = orderViewId
			callbacks = this@OrderWidget.callbacks
		}
	}
	private val courierFromFriendToAddressView by lazy(LazyThreadSafetyMode.NONE) {
		OrderCourierFromFriendToAddressView(context).apply {
			id = orderViewId
			callbacks = this@OrderWidget.callbacks
		}
	}
	private val courierFromFriendToFriendView by lazy(LazyThreadSafetyMode.NONE) {
		OrderCourierFromFriendToFriendView(context).apply {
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
		// Snapshot of the attached card; if it already has the wanted type it is updated in place
		// rather than replaced.
		val orderView = orderView

		when {
			// Must come before the isRegularOrderToUser branch, since it is that case plus one
			// more flag; in the other order the gift card would never be picked.
			currentOrder.isRegularOrderToUser && currentOrder.isRegularOrderDropOffToUser -> {
				(orderView as? OrderDeliveryGiftToFriendView ?: deliveryGiftToFriendView).apply {
					setOrder(currentOrder, currentUserId, uiLocalizator)
					setOrderView(this)
					// The local currentOrder shadows the field, hence the qualified receiver.
					this@OrderWidget.currentOrder = currentOrder
				}
			}
			currentOrder.isRegularOrderToUser -> {
				(orderView as? OrderDeliveryToFriendView ?: deliveryToFriendView).apply {
					setOrder(currentOrder, currentUserId, uiLocalizator)
					setOrderView(this)
					this@OrderWidget.currentOrder = currentOrder
				}
			}
			currentOrder.isCourierFromMeToUser || currentOrder.isCourierFromMerchantToUser -> {
				(orderView as? OrderCourierFromAddressMerchantToFriendView ?: courierFromAddressMerchantToFriendView).apply {
					setOrder(currentOrder, currentUserId, uiLocalizator)
					setOrderView(this)
					this@OrderWidget.currentOrder = currentOrder
				}
			}
			currentOrder.isCourierFromUserToMe -> {
				(orderView as? OrderCourierFromFriendToAddressView ?: courierFromFriendToAddressView).apply {
					setOrder(currentOrder, currentUserId, uiLocalizator)
					setOrderView(this)
					this@OrderWidget.currentOrder = currentOrder
				}
			}
			currentOrder.isCourierFromUserToUser -> {
				(orderView as? OrderCourierFromFriendToFriendView ?: courierFromFriendToFriendView).apply {
					setOrder(currentOrder, currentUserId, uiLocalizator)
					setOrderView(this)
					this@OrderWidget.currentOrder = currentOrder
				}
			}
			else -> {
				Timber.d("Unexpected state. Failed to show order")
				// showError clears the card and shows the error; returning here keeps the two
				// lines below from hiding it again.
				showError()
				return
			}
		}

		// Reached only after a card was set; hides both indicators.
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
	 * null removes the attached card; the same view is left as is; a different view replaces the
	 * old one.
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
	 * Throws if called twice, so init may run only once per widget.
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
	 * Looked up on each read, so it reflects the child now carrying orderViewId, or null.
	 */
	private val orderView: View? get() = findViewById(orderViewId)

	private fun showLoading() {
		setOrderView(null)
		currentOrder = null

		binding.progressBar.visibility = VISIBLE
		// INVISIBLE keeps the error text's space in the layout while loading, unlike GONE in the
		// other states.
		binding.errorTextView.visibility = INVISIBLE
	}

	/**
	 * The component is built and injected before the parent delegate is checked, so a second call
	 * rebuilds and re-injects before throwing.
	 */
	fun init(
		parentMvpDelegate: MvpDelegate<ConversationWidget>,
		dependencies: OrderWidgetFeature.Dependencies
	) {
		this.component = DaggerOrderWidgetFeature_Component.factory().create(dependencies)
        component.inject(this)
        setParentMvpDelegate(parentMvpDelegate)
    }

	fun getComponentPresenter(): OrderPresenter {
        return component.presenter
    }

	/**
	 * Empty when no message is set or its orderId is null; used as the presenter tag.
	 */
	fun getOrderTag() = orderMessage?.orderId.orEmpty()

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		mvpDelegate.onCreate()
		mvpDelegate.onAttach()

		// A message set after attach reaches the presenter only on the next attach.
		orderMessage?.let(presenter::handleMessage)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// State is saved before the delegate detaches.
		mvpDelegate.onSaveInstanceState()
		mvpDelegate.onDetach()
	}

	fun setOrderMessage(value: OrderChatMessage) {
		this.orderMessage = value
	}

	companion object {
		/**
		 * Generated once for the class, so all OrderWidget instances and their cards share it.
		 */
		private val orderViewId = View.generateViewId()
	}
}
