/*
 * Wires the Dagger graph for creating a group conversation. A feature-retained component takes the
 * host's Dependencies, adds Module, PayNowModule and the coordinator module, then exposes
 * CreateGroupConversationPresenter and injects CreateGroupConversationFragment. Because Component
 * also implements PayNowFeature.Dependencies, every getter of that interface must be satisfiable
 * from this same graph, or Dagger fails at compile time. Action is the set of results the feature
 * can emit through its typed coordinator.
 */
package com.ixbevex.chat

import app.route.AppScreen
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.presentation.createconversation.group.CreateGroupConversationPresenter
import com.ixbevex.chat.ui.createconversation.group.CreateGroupConversationFragment
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import ui.BaseFragment
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule

import dagger.Provides

object ChatCreateGroupConversationFeature {

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class, PayNowModule::class, ChatCreateGroupConversationFeatureCoordinatorModule::class]
    )
    abstract class Component : HostComponent(), PayNowFeature.Dependencies {

        abstract val presenter: CreateGroupConversationPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }

        abstract fun inject(fragment: CreateGroupConversationFragment)
    }

    sealed class Action : FeatureAction {
        class OpenConversation(val conversationId: String) : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class Exit : Action()

    }

    /**
     * Dagger treats each getter here, and each one inherited from
     * ChatCreateGroupConversationFeatureDependencies, as a binding the component can inject; this
     * list adds the chat, contact, user and phone formatting services.
     */
    interface Dependencies : ChatCreateGroupConversationFeatureDependencies {
        val chatInteractor: ChatInteractor
        val contactInteractor: ContactInteractor
        val chatErrorHandler: ChatErrorHandler
        val userInteractor: UserInteractor
        val phoneFormatter: PhoneFormatter
    }

    @dagger.Module
    class Module {

        /**
         * Scoped to the component, so every AppScreen request inside one component instance gets
         * this one constant.
         */
        @Provides
        @FeatureRetainScope
        fun providePayNowScreen(): AppScreen = AppScreen.LIST_OF_CONTACTS_CREATE_GROUP_CHAT
    }

    fun createCreateGroupConversationFragment(): BaseFragment = CreateGroupConversationFragment.create()
}
