/*
 * Shows the chat conversation list screen, with a cart widget in the toolbar, a synchronization
 * banner and a button that starts a new conversation. A Dagger component is built lazily and held
 * by a ViewModel; it injects this fragment's fields in onCreate and supplies the Moxy presenter.
 * onViewCreated wires the widgets to the injected cart interactor, the presenter and the
 * component. User taps go to the presenter, which calls back through the view methods, while
 * PayNow actions are mapped to this feature's actions and handed to the coordinator.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.core.content.ContextCompat
import com.ixbevex.toyou.android.R
import com.ixbevex.chat.coreui.ui.conversations.ConversationListWidgetFeature
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coreui.widgets.ui.cartwidget.CartWidget
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.R as CoreR
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.toyou.android.databinding.FragmentChatListBinding
import javax.inject.Inject
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.viewBindings
import moxy.ktx.moxyPresenter
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import com.ixbevex.toyou.android.app.presentation.chat.conversations.ChatConversationsView
import app.ui.common.setDebouncedClickListener

class ChatConversationsFragment : PayNowHostFragment(), ChatConversationsView,
    ConversationListWidgetFeature.Coordinator {

    override val layoutRes = R.layout.fragment_chat_list

    /**
     * Because the component lives in a ViewModel, it survives configuration changes. The factory
     * lambda runs only on first access, so the parent fragment or activity must already be
     * attached by then.
     */
    private val viewModel: ChatConversationsFeature.Component by viewModels {
        viewModelFactoryOf {
            val factory = DaggerChatConversationsFeature_Component.factory()
            // The parent component comes from the parent fragment first, then from the activity.
            val parentComponent =
                (parentFragment as? ComponentProvider)?.component as? ChatConversationsFeature.Dependencies
                    ?: (activity as? ComponentProvider)?.component as? ChatConversationsFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            factory.create(this, parentComponent)
        }
    }

    /**
     * The presenter is taken from the component, so presenter and fragment share one dependency
     * graph.
     */
    private val presenter by moxyPresenter { viewModel.presenter }

    private val binding by viewBindings { FragmentChatListBinding.bind(requireContentView()) }

    @Inject
    lateinit var shoppingCartInteractor: ShoppingCartInteractor

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var coordinator: FeatureCoordinator<ChatConversationsFeature.Action>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The first access to viewModel builds the component here, and the injected fields are
        // filled before the base class's onCreate runs.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.inflateMenu(CoreR.menu.menu_cart_container)
        val menuItem = binding.toolbar.menu.findItem(CoreR.id.cart)
        // The cast throws if the cart item in the inflated menu does not use a CartWidget as its
        // action view.
        val cartWidget = menuItem.actionView as CartWidget
        cartWidget.init(shoppingCartInteractor, uiLocalizator, mvpDelegate)
        cartWidget.setOnClickListener(::onCartClick)
        val conversationsList = binding.conversationListWidget
        // The list widget receives the same component and MVP delegate, so its own presenters
        // resolve from this fragment's graph.
        conversationsList.bindDependencies(mvpDelegate, viewModel)
        // Hands the presenter's observeChatState to the list as its first-page callback.
        conversationsList.firstPageLoadedListener = presenter::observeChatState
        conversationsList.noConversationsText = conversationsList.context.getString(R.string.chat_no_conversations)
        conversationsList.dividerDrawable = ContextCompat.getDrawable(conversationsList.context, R.drawable.divider)
        val synchronizationView = binding.synchronizationView
        synchronizationView.setSyncText(getString(CoreR.string.synchronizing_chats))
        binding.createConversationFab.setDebouncedClickListener(clickListener = ::onCreateConversationClick)
    }

    override val component: Any?
        get() = getComponent()

    /**
     * Child fragments that look up their parent as a ComponentProvider receive this same
     * ViewModel-held component.
     */
    override fun getComponent(): HostComponent = viewModel

    override fun selectConversation(id: String) {
        presenter.selectConversation(id)
    }

    override fun showChatsSynchronizing(synchronize: Boolean) {
        // GONE rather than INVISIBLE, so the hidden banner takes up no layout space.
        binding.synchronizationView.visibility = if (synchronize) View.VISIBLE else View.GONE
    }

    /**
     * The when is exhaustive over the two PayNow action kinds; each is forwarded to the
     * coordinator as its feature counterpart.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> coordinator.execute(ChatConversationsFeature.Action.OpenCallSupport(action.phoneNumber))

            is PayNowFeature.Action.OpenSupportConversation -> coordinator.execute(ChatConversationsFeature.Action.OpenSupportConversation(action.trigger))
        }
    }

    /**
     * The View parameter is unused; it only matches the click-listener signature.
     */
    private fun onCartClick(view: View) { presenter.openCart() }

    /**
     * Registered through a debounced listener, so rapid repeat taps do not each create a
     * conversation.
     */
    private fun onCreateConversationClick(view: View) {
        presenter.createConversation()
    }

    companion object {

        fun create(): ChatConversationsFragment = ChatConversationsFragment()
    }
}
