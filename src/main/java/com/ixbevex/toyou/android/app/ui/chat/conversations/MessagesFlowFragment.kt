/*
 * Hosts the messages tab as a flow fragment that swaps one child screen at a time into a single
 * container. It builds a MessagesTabFeature component from the dependencies exposed by its parent
 * fragment or activity. The component is kept in a ViewModel, so it outlives configuration
 * changes. The component injects this fragment's fields and supplies the Moxy presenter. The
 * presenter, through the ConversationsView callbacks, picks the child to show: the conversation
 * list, guest mode, the chat update dialog, or a server or network error. Feature actions from
 * those children arrive in executeFeatureAction and are translated into MessagesTabFeature actions
 * for the coordinator.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixbevex.analytics.events.GuestModeEntranceSource
import app.chat.view.ConversationsView
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.ErrorFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.toyou.android.app.presentation.chat.conversations.MessagesPresenter
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class MessagesFlowFragment: FlowFragment(), ConversationsView, ErrorFragment.Callback {

    @Inject
    lateinit var sessionInteractor: SessionInteractor

    @Inject
    lateinit var appUpdaterInteractor: AppUpdateInteractor

    @Inject
    lateinit var shoppingCartInteractor: ShoppingCartInteractor

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var appUpdateInfoWrapper: AppUpdateInfoWrapper

    /**
     * Every navigation request leaves through this coordinator. Like the other injected fields, it
     * is set only in onCreate.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<MessagesTabFeature.Action>

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * The presenter comes from the ViewModel-held component, so the first access also forces that
     * component to be created.
     */
    private val presenter: MessagesPresenter by moxyPresenter { getPresenterComponent().getPresenter() }

    private val viewModel by viewModels<MessagesTabFeature.Component> {

        // The factory runs only when the fragment's ViewModel store has no instance yet, so
        // createComponent runs once per store and not on each recreation.
        viewModelFactoryOf { createComponent(this) }
    }

    // Builds the flow component from the parent component exposed by the parent fragment or the activity.
    private fun createComponent(fragment: Fragment): MessagesTabFeature.Component {
        // The parent fragment is checked before the activity. For example, a fragment placed
        // directly in an activity whose component implements MessagesTabFeature.Dependencies falls
        // to the second branch. If neither matches, an exception names this class.
        val dependencies = (fragment.parentFragment as? ComponentOwner)?.component as? MessagesTabFeature.Dependencies
            ?: (fragment.activity as? ComponentOwner)?.component as? MessagesTabFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return DaggerMessagesTabFeature_Component
            .factory()
            .create(dependencies)
    }

    /**
     * The ViewModel itself serves as both the presenter component and the host component.
     */
    private fun getPresenterComponent() = viewModel

    /**
     * Each conversations action maps to the tab action of the same meaning, passing along the
     * conversation id, phone number or trigger unchanged.
     */
    private fun handleConversationsAction(
        action: ChatConversationsFeature.Action
    ) {
        when (action) {
            is ChatConversationsFeature.Action.OpenCreateConversation -> {
                coordinator.execute(MessagesTabFeature.Action.OpenCreateConversation())
            }
            is ChatConversationsFeature.Action.OpenConversation -> {
                coordinator.execute(
                    MessagesTabFeature.Action.OpenConversation(
                        action.conversationId
                    )
                )
            }
            is ChatConversationsFeature.Action.OpenCallSupport -> {
                coordinator.execute(MessagesTabFeature.Action.OpenCallSupport(
                    action.phoneNumber))
            }
            is ChatConversationsFeature.Action.OpenSupportConversation -> {
                coordinator.execute(MessagesTabFeature.Action.OpenSupportConversation(
                    action.trigger))
            }
            is ChatConversationsFeature.Action.OpenCart -> {
                coordinator.execute(MessagesTabFeature.Action.OpenCart())
            }
        }
    }

    /**
     * The update URL from OpenUpdateApp is passed to OpenAppUpdate unchanged.
     */
    private fun handleUpdateAction(action: ForceUpdateFeature.Action) {
        when (action) {
            is ForceUpdateFeature.Action.Exit -> {
                coordinator.execute(MessagesTabFeature.Action.Exit())
            }
            is ForceUpdateFeature.Action.OpenCart -> {
                coordinator.execute(MessagesTabFeature.Action.OpenCart())
            }
            is ForceUpdateFeature.Action.OpenUpdateApp -> {
                coordinator.execute(MessagesTabFeature.Action.OpenAppUpdate(action.url))
            }
        }
    }

    private fun handleGuestModeAction(action: GuestModeFeature.Action) {
        when (action) {
            is GuestModeFeature.Action.OpenCart -> {
                coordinator.execute(MessagesTabFeature.Action.OpenCart())
            }
            is GuestModeFeature.Action.OpenLogin -> {
                coordinator.execute(MessagesTabFeature.Action.OpenLogin())
            }
            is GuestModeFeature.Action.UserAuthorized -> {
                // Authorization does not navigate. Instead, the presenter is asked to refresh,
                // which can replace the guest screen with another child.
                presenter.refresh()
            }
            is GuestModeFeature.Action.Exit -> {
                coordinator.execute(MessagesTabFeature.Action.Exit())
            }
        }
    }

    override fun showConversations() {
        // Checking the existing children keeps repeated calls from stacking duplicate list
        // fragments. Unlike the other screens, the list is added with a back-stack entry.
        if (childFragmentManager.fragments.all { it !is ChatConversationsFragment }) {
            val fragment = ChatConversationsFeature.createFragment()
            childFragmentManager.beginTransaction()
                .replace(CoreUiR.id.container, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onRetryClicked() {
        // Retrying from an error screen reruns the version check, not a direct reload of the list.
        presenter.checkVersionUpdate()
    }

    override fun showServerError() {
        // Error screens replace the container without a back-stack entry, so back does not return
        // to them; onRetryClicked rechecks the version instead.
        childFragmentManager.beginTransaction()
            .replace(CoreUiR.id.container, ErrorFragment.newInstance(ErrorFragment.Type.SERVER))
            .commit()
    }

    override fun showNetworkError() {
        // This follows the same pattern as showServerError: the container is replaced and no
        // back-stack entry is added.
        childFragmentManager.beginTransaction()
            .replace(CoreUiR.id.container, ErrorFragment.newInstance(ErrorFragment.Type.NETWORK))
            .commit()
    }

    override fun createFragment(tag: String?, data: Any?): Fragment? {
        return null
    }

    override fun executeFeatureAction(action: FeatureAction) {
        // Actions of any other type fall through the when and are ignored.
        when (action) {
            is GuestModeFeature.Action -> {
                handleGuestModeAction(action)
            }
            is ForceUpdateFeature.Action -> {
                handleUpdateAction(action)
            }
            is ChatConversationsFeature.Action -> {
                handleConversationsAction(action)
            }
        }
    }

    override fun showGuestMode() {
        // The guest screen hides the back button, shows the cart button and reports MESSAGES as
        // its entrance source. Like the error screens, it is committed without a back-stack entry.
        val fragment = GuestModeFeature.createFragment(
            GuestModeFeature.UIParams(
                getString(ResourceIds.guestTitle),
                getString(ResourceIds.guestDescription),
                showBackButton = false,
                showCartButton = true
            ),
            GuestModeEntranceSource.MESSAGES
        )
        childFragmentManager.beginTransaction()
            .replace(CoreUiR.id.container, fragment)
            .commit()
    }

    // Exposes this flow's component to child fragments looking up their parent component.
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent {
        // The ViewModel is returned as the HostComponent, so child lookups through component
        // receive the same graph that injected this fragment.
        return getPresenterComponent()
    }

    override fun getStartScreen(): String? {
        return null
    }

    override fun showChatUpdateRequired(appUpdateInfo: VersionInfo) {
        // The update dialog shows the cart button but no back button, and it replaces whatever
        // child is currently in the container.
        val fragment = ForceUpdateFeature.createChatUpdateDialogFragment(
            appUpdateInfo,
            ForceUpdateFeature.UIParams(showBackButton = false, showCartButton = true)
        )
        childFragmentManager.beginTransaction()
            .replace(CoreUiR.id.container, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the injected fields are already set for
        // anything the base class runs during creation.
        getPresenterComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onExit() {
        // Exiting from a child callback is forwarded as the tab's Exit action, the same one the
        // guest and update flows send.
        coordinator.execute(MessagesTabFeature.Action.Exit())
    }

    companion object {

        fun newInstance(): MessagesFlowFragment {
            return MessagesFlowFragment()
        }
    }
}
