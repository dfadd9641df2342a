/*
 * Runs a chat conversation screen. It builds its dependency component from the parent fragment or
 * activity, takes the presenter and the widget state from that component, and wires up the
 * toolbar, cart widget, message input, sync indicator and pay-now panel. Actions from the widgets
 * are either turned into ConversationAction values for the coordinator, handled here (clipboard
 * copy plus a notification), or passed to the pay-now handler. A back press goes first to the
 * pay-now handler, then collapses an expanded editor, and only then reaches the presenter. The
 * isMenuHidden flag set by setMenuHidden only takes effect on the next showConversation call.
 */
package app.conversation.widgets

import analytics2.ValueSource
import app.card.copyToClipboard
import app.card.getColor
import app.card.hideKeyboard
import app.card.isNonEmpty
import app.card.viewBoundValue
import app.cart2.CartContentsInteractor
import app.chat.model2.ChatConversation
import app.analytics.events.ChatType
import app.component.PaymentMethodsContract
import app.conversation.injection.ConversationComponents
import app.conversation.injection.ConversationScreens
import app.conversation.view.ConversationContract
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.selsatec.TeldaNorResult
import app.inject.component2.PayNowSubscriptionFeature
import app.messages.MessageAction
import app.navigation8.toRoute
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.order.view3.OrderAction
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView
import app.orders.listener.dismissOrFallback
import app.paynow.inject.BaseScreenFragment
import app.paynow4.PayNowAction
import app.route.AppScreen
import com.ixbevex.coreui.ui.UiLocalizator
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.util.Size
import android.view.MenuItem
import android.view.View
import com.ixbevex.chat.databinding.FragmentConversationScreenBinding
import com.ixbevex.chat.presentation.conversation.ConversationPresenter
import com.ixbevex.coreui.widgets.ui.cartwidget.CartWidget
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate

class ConversationFragment :
    BaseScreenFragment(),
    ConversationContract {

    override val layoutId: Int = R.layout.fragment_conversation_screen

    @Suppress("DEPRECATION")
    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var cartContentsInteractor: CartContentsInteractor

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var notificationManager: OfflineSyncSession

    @Inject
    lateinit var payNowActionHandler: SettingsDialogView

    @Inject
    lateinit var appScreen: AppScreen

    private var isMenuHidden = false

    /**
     * The view model is the resolved component itself. The factory ignores modelClass and returns
     * resolveComponent() cast to the requested type, so the component lives in the fragment's
     * ViewModelStore and survives configuration changes like any ViewModel.
     */
    private val viewModel by viewModels<ConversationScreens.ConversationScreenBase>(factoryProducer = { object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return resolveComponent() as T
        }
    } })
    /**
     * Moxy keeps the presenter under a fixed tag. The factory lambda reads viewModel, so the first
     * creation of the presenter also forces the component to be resolved.
     */
    private val presenterDelegate = MoxyKtxDelegate(mvpDelegate, ConversationPresenter::class.java.name + ".presenter") { createPresenter() }
    private val presenter: ConversationPresenter by presenterDelegate
    /**
     * The binding is created on first access from contentView, so it can only be read once the
     * content view exists.
     */
    private val bindingDelegate = viewBoundValue { createBinding() }
    private val binding: FragmentConversationScreenBinding by bindingDelegate

    private fun createBinding() = FragmentConversationScreenBinding.bind(contentView)

    /**
     * Dependencies are looked up first from the parent fragment and then from the activity,
     * through ValueSource.provide(). If neither returns ConversationDependencies, an exception is
     * thrown, so this fragment must be hosted under a provider of them.
     */
    private fun resolveComponent() = ConversationComponents.newComponentFactory()
        .create(
            (parentFragment as? ValueSource)?.provide() as? ConversationScreens.ConversationDependencies
                ?: (activity as? ValueSource)?.provide() as? ConversationScreens.ConversationDependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}"))


    private fun createPresenter(): ConversationPresenter {
        return viewModel.createPresenter()
    }

    /**
     * bindArguments reads viewModel, so the component is resolved and given this fragment's
     * arguments before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.bindArguments(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The conversation widget reports its last message back through
        // presenter::handleLastMessage.
        binding.conversationWidget.setUp(this,  mvpDelegate, viewModel, presenter::handleLastMessage)
        binding.toolbar.apply {
            setTitleTextColor(getColor(context, R.color.toolbar_title_text))
            inflateMenu(R.menu.menu_conversation)

            setNavigationOnClickListener(::onNavigationClick)
            setOnMenuItemClickListener(::onMenuItemSelected)

            // If the menu has no cart item, no cart widget is wired. If it has one, its action
            // view is expected to be a CartWidget.
            val cartWidget = menu.findItem(R.id.action_cart)?.let { it.actionView as CartWidget }
            cartWidget?.let {
                it.initialize(cartContentsInteractor, uiLocalizator, mvpDelegate)
                it.setOnClickListener(::onCartClick)
            }
        }

        binding.synchronizationView.setSyncText(requireContext().getString(R.string.synchronization))

        binding.createMessageWidget.apply {
            setInputTextHint(requireContext().getString(R.string.message_input_hint))
            setSendButtonText(requireContext().getString(R.string.send))
            initialize(mvpDelegate, viewModel)
        }

        binding.payNowWidget.apply {
            inject(viewModel, mvpDelegate)

            // Each change in the collapsed size of the pay-now panel is passed on as bottom
            // overscroll for the message list.
            setCollapsedContentSizeChanged {
                updateBottomOverscroll(binding, it)
            }
        }
    }

    /**
     * A Code result copies the code to the clipboard and queues a "code copied" notification. A
     * Details result asks the coordinator to show the order details.
     */
    private fun handleTeldaNorState(result: TeldaNorResult) {
        when (result) {
            is TeldaNorResult.Code -> {
                requireContext().copyToClipboard(result.code)
                notificationManager.enqueue(
                    AppNotification.ColoredNotification(
                        getString(R.string.code_copied),
                        textRes = R.string.code_copied,
                    )
                )
            }
            is TeldaNorResult.Details -> {
                coordinator.execute(ConversationScreens.ConversationAction.TeldaNorDetailsShow(result.orderDetails))
            }
        }
    }

    /**
     * ViewOrder becomes an order card action that carries the order, the current user id and the
     * callback. TrackOrder opens delivery progress for that order's id.
     */
    private fun handleMessageAction(action: OrderAction) {
        val message = when (action) {
            is OrderAction.ViewOrder -> ConversationScreens.ConversationAction.OrderCardAction(action.order, action.currentUserId, action.callback)
            is OrderAction.TrackOrder -> ConversationScreens.ConversationAction.ProgressShow(OrderKind3.Delivery(action.order.orderId))
        }
        coordinator.execute(message)
    }

    override fun setMessageWidgetVisible(visible: Boolean) = with(binding) {
        createMessageWidget.isVisible = visible
    }

    override fun setSynchronizationVisible(visible: Boolean) = with(binding) {
        synchronizationView.isVisible = visible
    }

    /**
     * This only stores the flag. The toolbar keeps its current state until showConversation runs
     * again.
     */
    internal fun setMenuHidden(hideMenu: Boolean) {
        isMenuHidden = hideMenu
    }

    /**
     * For a group chat, the group-info item and the member-count subtitle are shown unless the
     * menu is hidden. For example, 3 members give the plural string chosen for 3 and formatted
     * with 3. For any other chat type, the item is hidden and the subtitle is cleared.
     */
    override fun showConversation(conversation: ChatConversation) = binding.toolbar.run {
        title = conversation.displayTitle
        if (conversation.type == ChatType.GROUP) {
            menu.findItem(R.id.action_group_info).isVisible = !isMenuHidden
            subtitle = if (!isMenuHidden) {
                context.resources.getQuantityString(R.plurals.members_count, conversation.members.size, conversation.members.size)
            } else {
                null
            }
        } else {
            menu.findItem(R.id.action_group_info).isVisible = false
            subtitle = null
        }
    }

    override fun scrollToTop() = with(binding.conversationWidget) {
        scrollToPosition(0)
    }

    /**
     * Uses the panel height when isNonEmpty reports true, and 0 otherwise. For example, a 1080×240
     * size gives an overscroll of 240.
     */
    private fun updateBottomOverscroll(binding: FragmentConversationScreenBinding, size: Size) {
        val overskroll = if (size.isNonEmpty()) {
            size.height
        } else {
            0
        }
        binding.conversationWidget.setBottomOverscroll(overskroll)
    }

    /**
     * provide() returns the view model, so a child fragment that runs the ValueSource lookup in
     * resolveComponent receives this screen's component.
     */
    override fun getCiceroneHost() = viewModel

    override fun provide(): Any? = getCiceroneHost()

    /**
     * handleBackPress is passed as the fallback, used when the pay-now handler does not dismiss
     * anything.
     */
    override fun onBackPressed() {
        payNowActionHandler.dismissOrFallback(childFragmentManager, ::handleBackPress)
    }

    /**
     * If dismissExpandView reports that it collapsed the editor, that consumes the back press and
     * the presenter is not told.
     */
    private fun handleBackPress() {
        if (binding.createMessageWidget.dismissExpandView()) {
            return
        }
        presenter.onBackClicked()
    }

    private fun onNavigationClick(view: View) {
        presenter.onBackClicked()
    }

    /**
     * This returns true for every item, so each click counts as handled even when it is not group
     * info.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_group_info) {
            presenter.onGroupInfoClicked()
        }
        return true
    }

    private fun onCartClick(view: View) {
        presenter.onCartClicked()
    }

    override fun collapseMessageEditor() {
        binding.createMessageWidget.dismissExpandView()
    }

    /**
     * OrderAction and TeldaNorResult are resolved here. Pay-now, payment-selection and
     * subscription actions are passed to the pay-now handler. Any other action type is ignored.
     */
    override fun onUnhandledAction(action: ProductListView) {
        // The when expression has no else branch, so any action type not listed falls through with
        // no effect.
        when (action) {
            is OrderAction -> {
                handleMessageAction(action)
            }
            is TeldaNorResult -> handleTeldaNorState(action)
            is PayNowAction,
            is PaymentMethodsContract.PaymentSelectionAction,
            is PayNowSubscriptionFeature.Action,
            -> {
                payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)
            }
        }
    }

    /**
     * A phone-number action becomes a phone call, and an order action is forwarded with its order.
     */
    override fun onBoundAction(action: MessageAction) {
        when (action) {
            is MessageAction.PhoneNumberAction -> coordinator.execute(ConversationScreens.ConversationAction.PhoneCall(action.phoneNumber))
            is MessageAction.OrderAction -> coordinator.execute(ConversationScreens.ConversationAction.OrderAction(action.order))
        }
    }

    /**
     * The check delegates entirely to appScreen.toRoute().
     */
    override suspend fun check() = appScreen.toRoute()

    /**
     * Does nothing once the fragment's view is gone.
     */
    override fun closeKeyboard() {
        view?.hideKeyboard()
    }

    companion object {
        internal fun newInstance() = ConversationFragment()
    }
}
