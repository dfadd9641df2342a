/*
 * Shows one chat conversation. It builds a Dagger feature component, keeps it in this fragment's
 * ViewModelStore, injects the fragment from it, and shares it with the message list and input
 * widgets. The Moxy presenter updates the screen through ConversationView callbacks, and toolbar
 * clicks and back presses go back to the presenter. Actions from the pay-now base class and from
 * order widgets become ChatConversationFeature actions for the injected coordinator. Injection
 * must happen in onCreate before super.onCreate, so the component is ready before anything reads
 * it.
 */
package com.ixbevex.chat.ui.conversation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import chatsdk.entity.ConversationType
import com.ixbevex.chat.ChatConversationFeature
import com.ixbevex.chat.DaggerChatConversationFeature_Component
import com.ixbevex.chat.R
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.databinding.FragmentConversationScreenBinding
import com.ixbevex.chat.presentation.conversation.ConversationPresenter
import com.ixbevex.chat.presentation.conversation.ConversationView
import com.ixbevex.chat.ui.order.OrderWidgetFeature
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.widgets.ui.cartwidget.CartWidget
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import moxy.ktx.moxyPresenter
import javax.inject.Inject

class ConversationFragment :
    PayNowHostFragment(),
    ConversationView {

    override val layoutRes: Int =
        R.layout.fragment_conversation_screen

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<ChatConversationFeature.Action>

    /**
     * Uses setter injection because a Boolean cannot be lateinit; it stays false until inject
     * runs.
     */
    @set:Inject
    internal var isSupportConversation: Boolean = false

    @Inject
    internal lateinit var shoppingCartInteractor: ShoppingCartInteractor

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    /**
     * Keeping the component as a ViewModel lets it outlive configuration changes instead of being
     * rebuilt with each fragment instance. If neither the parent fragment nor the activity
     * supplies the dependencies, the first access in onCreate throws.
     */
    private val featureComponent: ChatConversationFeature.Component by createViewModelLazy(
        ChatConversationFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory returns the Dagger component whatever modelClass is asked for, so
                 * the cast is unchecked.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerChatConversationFeature_Component
                        .factory()
                        .create(
                            // Dependencies come from the parent fragment first, then from the activity
                            (parentFragment as? ComponentOwner)?.component as? ChatConversationFeature.Dependencies
                                ?: (activity as? ComponentOwner)?.component as? ChatConversationFeature.Dependencies
                                ?: throw Exception("ParentComponent not provided for ${this@ConversationFragment.javaClass.name}")
                        ) as VM
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so the injected fields and the presenter source exist before the base class's
        // creation steps.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The presenter comes from the feature component, so the component must already be buildable
     * when Moxy asks for it.
     */
    private val presenter: ConversationPresenter by moxyPresenter {
        featureComponent.presenter
    }

    /**
     * Bound to the content view, so it is only valid between view creation and destruction.
     */
    private val binding by viewBindings {
        FragmentConversationScreenBinding.bind(requireContentView())
    }

    override fun onBackPressed() {
        // A back press first tries to collapse the input widget's expanded view, and the presenter
        // handles back only when that returns false.
        if (binding.createMessageWidget.dismissExpandView().not())
            presenter.onBackClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list widget gets the same lifecycle owner, Moxy delegate and component as this
        // fragment.
        binding.conversationWidget.init(
            lifecycleOwner = this,
            mvpDelegate = mvpDelegate,
            dependencies = featureComponent
        )
        with(binding.toolbar) {
            setTitleTextColor(context.getCompatColor(com.ixbevex.coreui.R.color.midnight))
            inflateMenu(R.menu.menu_conversation)
            setNavigationOnClickListener {
                presenter.onBackClicked()
            }
            // Returns true for every item, so all menu clicks count as handled, even those that
            // are not info.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.info) presenter.onInfoClicked()
                true
            }
            // The cart item is optional, but if it exists, its action view must be a CartWidget or
            // the cast throws ClassCastException.
            menu.findItem(R.id.cart)?.let { cartItem ->
                (cartItem.actionView as CartWidget)
                    .init(
                        shoppingCartInteractor = shoppingCartInteractor,
                        uiLocalizator = uiLocalizator,
                        mvpDelegate = mvpDelegate
                    )
                // Cart clicks go through the presenter rather than the menu item listener above.
                cartItem.actionView.setOnClickListener {
                    presenter.onCartClicked()
                }
            }
        }
        binding.synchronizationView.setSyncText(
            requireContext().getString(com.ixbevex.coreui.R.string.messages_messages_syncronization_indicator_text)
        )
        with(binding.createMessageWidget) {
            setInputTextHint(
                requireContext().getString(
                    com.ixbevex.coreui.R.string.messages_chat_input_hint
                )
            )
            setSendButtonText(
                requireContext().getString(
                    com.ixbevex.coreui.R.string.common_button_send
                )
            )
            initialize(mvpDelegate, dependencies = featureComponent)
        }
    }

    override fun showConnectionInProgressIndicator(show: Boolean) {
        binding.synchronizationView.isVisible = show
    }

    override fun showConversationInfo(conversation: ChatConversation) {
        with(binding.toolbar) {
            title = conversation.name
            // Example: a non-support group with 3 members shows the info item and a plural
            // subtitle for 3. A support group hides info and has no subtitle, and a non-group
            // conversation also hides info and clears the subtitle.
            if (conversation.type == ConversationType.GROUP) {
                menu.findItem(R.id.info).isVisible = isSupportConversation.not()
                subtitle = if (isSupportConversation) null else {
                    context.resources.getQuantityString(
                        com.ixbevex.coreui.R.plurals.messages_chat_group_members_countmembers,
                        conversation.members.size,
                        conversation.members.size
                    )
                }
            } else {
                menu.findItem(R.id.info).isVisible = false
                subtitle = null
            }
        }
    }

    /**
     * Each pay-now action maps to the feature action of the same name, copying its phone number or
     * trigger.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport ->
                coordinator.execute(
                    ChatConversationFeature.Action.OpenCallSupport(phoneNumber = action.phoneNumber)
                )
            is PayNowFeature.Action.OpenSupportConversation ->
                coordinator.execute(
                    ChatConversationFeature.Action.OpenSupportConversation(trigger = action.trigger)
                )
        }
    }

    /**
     * Both accessors return the same feature component, so child views looking for a
     * ComponentOwner get the component this fragment uses.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent =
        featureComponent

    override fun hideKeyboard() {
        view?.hideKeyboard()
    }

    override fun scrollMessageListToEnd() {
        // Treats position 0 as the end of the message list.
        binding.conversationWidget.scrollToPosition(0)
    }

    /**
     * Only order widget actions are handled here, and any other FeatureAction is ignored.
     */
    override fun executeNotPayNowFeatureAction(action: FeatureAction) {
        if (action is OrderWidgetFeature.Action) {
            executeOrderWidgetAction(action)
        }
    }

    /**
     * The when is an expression, so it must cover every OrderWidgetFeature.Action subtype for this
     * to compile.
     */
    private fun executeOrderWidgetAction(action: OrderWidgetFeature.Action) {
        coordinator.execute(
            when (action) {
                is OrderWidgetFeature.Action.OpenOrder -> {
                    ChatConversationFeature.Action.OpenOrder(order = action.order)
                }
                is OrderWidgetFeature.Action.OpenAcceptOrder -> {
                    ChatConversationFeature.Action.OpenAcceptOrder(
                        order = action.order,
                        currentUserId = action.currentUserId,
                        deliveryLocation = action.deliveryLocation
                    )
                }
            }
        )
    }

    companion object {

        /**
         * Takes no arguments and sets no arguments bundle, so the conversation's data comes only
         * from the injected dependencies.
         */
        fun create(): ConversationFragment {
            return ConversationFragment()
        }
    }
}
