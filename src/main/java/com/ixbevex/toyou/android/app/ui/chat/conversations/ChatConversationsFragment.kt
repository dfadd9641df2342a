package com.ixbevex.toyou.android.app.ui.chat.conversations

import analytics5.AnalyticsManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import appresources.R
import app.core.viewmodel.BaseComponentActivity
import app.cart2.CartContentsInteractor
import app.chat.view.ChatsSynchronizingView
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coreui.widgets.ui.cartwidget.CartWidget
import conversationlist.BoundAction
import coordinator.FeatureCoordinator
import coordinator.ProductListView
import coreresources.R as CoreR
import com.ixbevex.toyou.android.databinding.FragmentChatListBinding
import javax.inject.Inject
import app.ui.DateFormatter
import moxy.ktx.moxyPresenter
import app.route.AppScreen
import payment.PayNowAction
import paymentselection.PaymentSelectionFeature
import paynow.PayNowActionHandler
import paynow.dismissOrFallback
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import routing.toRoute
import app.paynow.inject.BaseScreenFragment
import app.inject.component2.PayNowSubscriptionFeature
import app.analytics.events.ConversationEvents
import viewextensions.getTintedDrawable
import viewextensions.setDebouncedClickListener
import viewextensions.viewBound

internal class ChatConversationsFragment : BaseScreenFragment(), ChatsSynchronizingView {

    override val layoutId = R.layout.fragment_chat_list

    override val ciceroneHost: BaseComponentActivity
        get() = viewModel

    /**
     * The component lives in this fragment's ViewModel store, so it survives configuration changes
     * and is built once per fragment instance; a missing parent component throws on first access.
     */
    private val viewModel: ChatConversationsFeature.Component by viewModels {
        viewModelFactoryOf {
            val factory = DaggerChatConversationsComponent.factory()
            // The parent component comes from the parent fragment first, then from the activity.
            val parentComponent =
                (parentFragment as? ComponentProvider)?.component as? ChatConversationsFeature.ParentComponent
                    ?: (activity as? ComponentProvider)?.component as? ChatConversationsFeature.ParentComponent
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            factory.create(parentComponent)
        }
    }

    private val presenter by moxyPresenter { viewModel.createPresenter() }

    @Inject
    lateinit var appScreen: AppScreen

    private val binding by viewBound { FragmentChatListBinding.bind(requireContentView()) }

    /**
     * An open pay-now sheet in the child fragment manager is dismissed first; only when there is
     * none does back reach the coordinator as BackAction.
     */
    override fun onBackPressed() {
        payNowActionHandler.dismissOrFallback(childFragmentManager) {
            coordinator.receive(ChatConversationsFeature.Action.BackAction())
        }
    }

    @Inject
    lateinit var cartContentsInteractor: CartContentsInteractor

    @Inject
    lateinit var uiLocalizator: DateFormatter

    @Inject
    lateinit var payNowActionHandler: PayNowActionHandler
    @Inject
    lateinit var coordinator: FeatureCoordinator<ChatConversationsFeature.Action>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component must inject before super.onCreate, because the base class and presenter
        // restoration may touch injected fields such as the coordinator during that call.
        viewModel.injectComponent(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.inflateMenu(R.menu.menu_chat_list)
        val menuItem = binding.toolbar.menu.findItem(R.id.action_cart)
        // The cast fails if the menu item's action view is not a CartWidget, so the menu layout
        // and this cast must change together.
        val cartWidget = menuItem.actionView as CartWidget
        cartWidget.initialize(cartContentsInteractor, uiLocalizator, mvpDelegate)
        cartWidget.setOnClickListener(::onCartClick)
        val conversationsList = binding.conversationList
        conversationsList.bindDependencies(mvpDelegate, viewModel)
        // Connection state is observed only after the first page loads, so the synchronizing
        // indicator cannot show over an empty list still loading.
        conversationsList.setFirstPageLoadedListener(presenter::observeConnectionState)
        conversationsList.setNoConversationsText(conversationsList.context.getString(CoreR.string.no_conversations))
        conversationsList.setNoConversationsDrawable(conversationsList.context.getTintedDrawable(CoreR.drawable.img_no_conversations))
        conversationsList.setDividerDrawable(conversationsList.context.getTintedDrawable(CoreR.drawable.divider_conversations))
        val synchronizationView = binding.synchronizationView
        synchronizationView.setSyncText(getString(CoreR.string.synchronizing_chats))
        binding.createConversationFab.setDebouncedClickListener(onClick = ::onCreateConversationClick)
        binding.payNowWidget.bind(viewModel, mvpDelegate)
    }

    /**
     * Child screens ask this fragment for their parent component, which is the same ViewModel-held
     * component.
     */
    override fun provide(): Any = ciceroneHost

    override suspend fun check() = appScreen.toRoute()

    /**
     * Only pay-now, payment-selection and subscription actions open details; every other action is
     * ignored here.
     */
    override fun onAction(action: ProductListView) {
        if (action is PayNowAction || action is PaymentSelectionFeature.Action || action is PayNowSubscriptionFeature.Action) {
            payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)
        }
    }

    override fun showChatsSynchronizing(synchronize: Boolean) {
        // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
        binding.synchronizationView.visibility = if (synchronize) View.VISIBLE else View.GONE
    }

    /**
     * The when is exhaustive over the two shown BoundAction kinds; each is forwarded to the
     * coordinator as its feature counterpart.
     */
    override fun onBoundAction(action: BoundAction) {
        when (action) {
            is BoundAction.PhoneNumberAction -> coordinator.receive(ChatConversationsFeature.Action.PhoneNumberAction(action.phoneNumber))

            is BoundAction.OrderAction -> coordinator.receive(ChatConversationsFeature.Action.PayloadAction(action.order))
        }
    }

    private fun onCartClick(view: View) { presenter.onCartClicked() }

    /**
     * The analytics event is sent before the presenter acts, so it is recorded even if the
     * presenter navigates away.
     */
    private fun onCreateConversationClick(view: View) {
        ConversationEvents.trackNewMessageStarted(AnalyticsManager)
        presenter.onCreateConversationClicked()
    }

    companion object {

        fun create(): ChatConversationsFragment = ChatConversationsFragment()
    }
}
