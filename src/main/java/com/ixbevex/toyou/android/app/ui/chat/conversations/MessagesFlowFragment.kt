package com.ixbevex.toyou.android.app.ui.chat.conversations

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.events.SourceType
import app.card.setFullScreen
import app.chat.view.ConversationsView
import app.conversation.injection.AllowContactScreen
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.faq.FaqScreen
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import app.resources.ResourceIds
import app.session.Colors
import app.session.Ids
import app.ui.DateFormatter
import app.ui.ErrorFragment
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.NavContainerFragment
import app.update.dialog.ForceUpdateFeature
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreui.utils.extensions.findExternalComponent
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.toyou.android.app.presentation.chat.conversations.MessagesPresenter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class MessagesFlowFragment: NavContainerFragment(), ConversationsView, ErrorFragment.Callback {

    @Inject
    lateinit var sessionInteractor: SessionInteractor

    @Inject
    lateinit var localeSettings: LocaleManager

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var errorHandler: ErrorHandler

    @InjectPresenter
    lateinit var presenter: MessagesPresenter

    override fun getLayoutRes(): Int = Colors.messagesFlowLayout

    private val viewModel by viewModels<MessagesFlowFactory.ChatConversationsFragmentBase> {

        // The view model holds the Dagger component, so the component survives configuration
        // changes and is built once per fragment's view model store.
        viewModelFactoryOf { createComponent(this) }
    }

    // Builds the flow component from the parent component exposed by the parent fragment or the activity.
    private fun createComponent(fragment: Fragment) =
        DaggerMessagesFlowFactory_ChatConversationsFragmentBase
            .factory()
            .create(fragment.findExternalComponent())

    /**
     * Both the presenter and this fragment's injection draw from this single component instance.
     */
    private fun getPresenterComponent() = viewModel

    private fun handleConversationsAction(
        action: ChatConversationsScreen.ConversationsAction
    ) {
        when (action) {
            is ChatConversationsScreen.ConversationsAction.CreateConversationAction -> {
                coordinator.execute(MessagesFlowFactory.ChatConversationsAction.CloseAction())
            }
            is ChatConversationsScreen.ConversationsAction.ConversationSelectedAction -> {
                coordinator.execute(
                    MessagesFlowFactory.ChatConversationsAction.OpenConversationAction(
                        action.conversationId
                    )
                )
            }
            is ChatConversationsScreen.ConversationsAction.AttachmentAction -> {
                // The contacts screen is put on the back stack so that ContactsDismiss can pop
                // back to the conversation list.
                childFragmentManager.beginTransaction()
                    .replace(
                        Ids.flowContainer,
                        AllowContactScreen.createFragment().setFullScreen())
                    .addToBackStack(null)
                    .commit()
            }
            is ChatConversationsScreen.ConversationsAction.PhoneNumberAction -> {
                coordinator.execute(MessagesFlowFactory.ChatConversationsAction.CallPhoneAction(
                    action.phoneNumber))
            }
            is ChatConversationsScreen.ConversationsAction.PayloadAction -> {
                coordinator.execute(MessagesFlowFactory.ChatConversationsAction.OpenProductAction(
                    action.topic))
            }
            is ChatConversationsScreen.ConversationsAction.OrderProgressAction -> {
                coordinator.execute(MessagesFlowFactory.ChatConversationsAction.OrderProgressAction(
                    action.orderProgressInfo))
            }
            is ChatConversationsScreen.ConversationsAction.OrderAction -> {
                coordinator.execute(
                    MessagesFlowFactory.ChatConversationsAction.OpenOrderAction(
                    action.orderId))
            }
            is ChatConversationsScreen.ConversationsAction.BackAction -> {
                // Back from the conversation list is mapped to a refresh rather than closing the
                // flow.
                coordinator.execute(MessagesFlowFactory.ChatConversationsAction.RefreshAction())
            }
        }
    }

    private fun handleContactsAction(action: AllowContactScreen.ContactsAction) {
        when (action) {
            is  AllowContactScreen.ContactsAction.ContactsDismiss -> {
                // Dismissing the contacts screen goes back to the previous child when one is on
                // the back stack; with an empty back stack it falls back to a refresh instead.
                if (childFragmentManager.backStackEntryCount > 0) {
                    childFragmentManager.popBackStack()
                }else {
                    coordinator.execute(MessagesFlowFactory.ChatConversationsAction.RefreshAction())
                }
            }
            is AllowContactScreen.ContactsAction.PhoneNumberSelected -> {
                coordinator.execute(MessagesFlowFactory.ChatConversationsAction.CallPhoneAction(
                    action.phoneNumber))
            }
            is AllowContactScreen.ContactsAction.ConversationOpened -> {
                coordinator.execute(
                    MessagesFlowFactory.ChatConversationsAction.OpenConversationAction(
                        action.conversationId
                    )
                )
            }
            is AllowContactScreen.ContactsAction.OrderProgressSelected -> {
                coordinator.execute(
                    MessagesFlowFactory.ChatConversationsAction.OrderProgressAction(
                        action.orderProgressInfo
                    )
                )
            }
            is AllowContactScreen.ContactsAction.OrderSelected ->  {
                coordinator.execute(
                    MessagesFlowFactory.ChatConversationsAction.OpenOrderAction(action.orderId))
            }
            is AllowContactScreen.ContactsAction.ValueSelected -> {
                coordinator.execute(
                    MessagesFlowFactory.ChatConversationsAction.OpenProductAction(action.value))
            }
        }
    }

    private fun handleUpdateAction(action: ForceUpdateFeature.FeatureAction) {
        when (action) {
            is ForceUpdateFeature.FeatureAction.BackClick -> {
                coordinator.execute(MessagesFlowFactory.ChatConversationsAction.RefreshAction())
            }
            is ForceUpdateFeature.FeatureAction.CartClick -> {
                coordinator.execute(MessagesFlowFactory.ChatConversationsAction.CloseAction())
            }
            is ForceUpdateFeature.FeatureAction.UpdateClick -> {
                coordinator.execute(MessagesFlowFactory.ChatConversationsAction.OpenUrlAction(action.url))
            }
        }
    }

    private fun handleFaqAction(action: FaqScreen.FaqAction) {
        when (action) {
            is FaqScreen.FaqAction.CartClick -> {
                coordinator.execute(MessagesFlowFactory.ChatConversationsAction.CloseAction())
            }
            is FaqScreen.FaqAction.FavoriteClick -> {
                coordinator.execute(MessagesFlowFactory.ChatConversationsAction.DismissAction())
            }
            is FaqScreen.FaqAction.LoginClick -> {
                // A login from the guest screen asks the presenter to refresh, which can then pick
                // conversations or guest mode again.
                presenter.refresh()
            }
            is FaqScreen.FaqAction.BackClick -> {
                coordinator.execute(MessagesFlowFactory.ChatConversationsAction.RefreshAction())
            }
            is FaqScreen.FaqAction.OpenFaq -> { return }
        }
    }

    @ProvidePresenter
    fun providePresenter(): MessagesPresenter {
        return getPresenterComponent().createPresenter()
    }

    override fun showConversations() {
        // Adds the list only when no ChatConversationsFragment is already a child, so repeated
        // calls from the presenter do not stack duplicate list screens on the back stack.
        if (childFragmentManager.fragments.all { it !is ChatConversationsFragment }) {
            val fragment = ChatConversationsScreen.createFragment()
            childFragmentManager.beginTransaction()
                .replace(Ids.flowContainer, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onRetry() {
        presenter.checkVersionUpdate()
    }

    override fun showServerError() {
        // Error screens replace the container without a back-stack entry, so back does not return
        // to them; onRetry rechecks the version instead.
        childFragmentManager.beginTransaction()
            .replace(Ids.flowContainer, ErrorFragment.create(ErrorFragment.ErrorType.SERVER))
            .commit()
    }

    override fun showNetworkError() {
        childFragmentManager.beginTransaction()
            .replace(Ids.flowContainer, ErrorFragment.create(ErrorFragment.ErrorType.NETWORK))
            .commit()
    }

    /**
     * Returning null means no child fragment is created by tag.
     */
    override fun createFragment(tag: String?, data: Any?): Fragment? {
        return null
    }

    override fun onCommand(
        action: ProductListView
    ) {
        // Actions of any other ProductListView type fall through the when and are ignored.
        when (action) {
            is FaqScreen.FaqAction -> {
                handleFaqAction(action)
            }
            is ForceUpdateFeature.FeatureAction -> {
                handleUpdateAction(action)
            }
            is ChatConversationsScreen.ConversationsAction -> {
                handleConversationsAction(action)
            }
            is AllowContactScreen.ContactsAction -> {
                handleContactsAction(action)
            }
        }
    }

    override fun showGuestMode() {
        val fragment = FaqScreen.createFragment(
            FaqScreen.UiParams(
                getString(ResourceIds.guestTitle),
                getString(ResourceIds.guestDescription),
                hideCart = false,
                hideBack = true
            ),
            data = SourceType.MESSAGES
        )
        // Guest mode replaces the container without adding to the back stack, so back leaves this
        // flow rather than revealing an earlier child.
        childFragmentManager.beginTransaction()
            .replace(Ids.flowContainer, fragment)
            .commit()
    }

    override val ciceroneHost: BaseComponentActivity get() {
        return getPresenterComponent()
    }

    /**
     * Null means no initial screen; the presenter picks the first screen through the view
     * callbacks.
     */
    override val initialScreen: String? get() {
        return null
    }

    override fun showChatUpdateRequired(appUpdateInfo: VersionInfo) {
        val fragment = ForceUpdateFeature.createUpdateFragmentWithParams(
            appUpdateInfo,
            ForceUpdateFeature.UiParams(hideCart = false, hideBack = true)
        )
        // The update screen is not added to the back stack, so it cannot be dismissed back into a
        // chat that needs an update.
        childFragmentManager.beginTransaction()
            .replace(Ids.flowContainer, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getPresenterComponent().injectComponent(this)
        // The component is built and injected before super.onCreate so the injected fields and the
        // presenter's component exist before Moxy restores or creates the presenter during the
        // base class's onCreate.
        super.onCreate(savedInstanceState)
    }

    // Exposes this flow's component to child fragments looking up their parent component.
    override fun provide(): Any {
        // The same view-model-held component is returned as the Cicerone host and as the component
        // children look up.
        return ciceroneHost
    }

    override fun onRootScreenExit() {
    }

    companion object {

        fun newInstance(): MessagesFlowFragment {
            return MessagesFlowFragment()
        }
    }
}
