/*
 * Wires the Dagger graph for creating a one-to-one conversation. The component is
 * feature-retained, takes the host's Dependencies, combines Module, PayNowModule and the
 * peer-to-peer coordinator module, exposes CreatePeerToPeerConversationPresenter and injects
 * CreatePeerToPeerConversationFragment. Since it also implements PayNowFeature.Dependencies, those
 * getters must all be resolvable inside this graph. Action carries the results the feature hands
 * to its coordinator, and createCreateConversationFragment builds the screen's fragment.
 */
package com.ixbevex.chat

import app.route.AppScreen
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.presentation.createconversation.peertopeer.CreatePeerToPeerConversationPresenter
import com.ixbevex.chat.ui.createconversation.peertopeer.CreatePeerToPeerConversationFragment
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import ui.BaseFragment
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule

import dagger.Provides

object ChatCreatePeerToPeerConversationFeature {

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class, PayNowModule::class, ChatCreatePeerToPeerConversationFeatureCoordinatorModule::class]
    )
    abstract class Component : HostComponent(), PayNowFeature.Dependencies {

        abstract val presenter: CreatePeerToPeerConversationPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }

        abstract fun inject(fragment: CreatePeerToPeerConversationFragment)
    }

    /**
     * Each action is a plain class rather than an object or data class, so two instances, such as
     * two Exit values, are never equal; receivers should tell them apart by type.
     */
    sealed class Action : FeatureAction {
        class ShowCreateGroup : Action()
        class OpenConversation(val conversationId: String) : Action()
        class OpenContactPermissionDenied : Action()
        class OpenContactNotAllowed : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class Exit : Action()
    }

    interface Dependencies : ChatCreatePeerToPeerConversationFeatureDependencies {
        val chatInteractor: ChatInteractor
        val contactInteractor: ContactInteractor
        val chatErrorHandler: ChatErrorHandler
        val phoneFormatter: PhoneFormatter
    }

    @dagger.Module
    class Module {

        /**
         * Scoped to the component instance; every AppScreen injected inside this graph is this
         * peer-to-peer contacts screen.
         */
        @Provides
        @FeatureRetainScope
        fun providePayNowScreen(): AppScreen = AppScreen.LIST_OF_CONTACTS_CREATE_CHAT

    }

    fun createCreateConversationFragment(): BaseFragment = CreatePeerToPeerConversationFragment.create()
}
