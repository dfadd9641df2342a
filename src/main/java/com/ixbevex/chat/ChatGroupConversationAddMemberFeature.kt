/*
 * Wires the Dagger graph for adding members to an existing group conversation. The factory binds
 * the conversation id together with the host's Dependencies; the component pulls in Module,
 * PayNowModule and ChatGroupConversationAddMemberFeatureCoordinatorModule, exposes
 * GroupConversationAddMemberPresenter and injects GroupConversationAddMemberFragment. It also
 * implements PayNowFeature.Dependencies, so those getters resolve from this graph. createFragment
 * is the entry point and receives the id that identifies the conversation.
 */
package com.ixbevex.chat

import app.route.AppScreen
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.presentation.conversationinfo.addmember.GroupConversationAddMemberPresenter
import com.ixbevex.chat.ui.conversationinfo.addmember.GroupConversationAddMemberFragment
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import ui.BaseFragment
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule

import dagger.BindsInstance
import dagger.Provides

object ChatGroupConversationAddMemberFeature {

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class, PayNowModule::class, ChatGroupConversationAddMemberFeatureCoordinatorModule::class]
    )
    abstract class Component : HostComponent(), PayNowFeature.Dependencies {

        abstract val presenter: GroupConversationAddMemberPresenter

        @dagger.Component.Factory
        interface Factory {
            /**
             * BindsInstance makes conversationId the graph's unqualified String binding, so any
             * plain String injected here resolves to it, and adding another unqualified String
             * binding would clash.
             */
            fun create(@BindsInstance conversationId: String, dependencies: Dependencies): Component
        }

        abstract fun inject(fragment: GroupConversationAddMemberFragment)
    }

    sealed class Action : FeatureAction {
        class OpenContactNotAllowed : Action()
        class OpenContactPermissionDenied : Action()
        class Done : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class Exit : Action()
    }

    interface Dependencies : ChatGroupConversationAddMemberFeatureDependencies {
        val chatInteractor: ChatInteractor
        val contactInteractor: ContactInteractor
        val chatErrorHandler: ChatErrorHandler
        val phoneFormatter: PhoneFormatter
    }

    @dagger.Module
    class Module {

        /**
         * Component-scoped constant; every AppScreen injected in this graph is the add-member
         * contacts screen.
         */
        @Provides
        @FeatureRetainScope
        fun providePayNowScreen(): AppScreen = AppScreen.LIST_OF_CONTACTS_ADD_MEMBER_TO_GROUP
    }

    fun createFragment(conversationId: String): BaseFragment = GroupConversationAddMemberFragment.create(conversationId)
}
