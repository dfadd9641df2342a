/*
 * Builds the contact-list screen of the share flow: createChatShareListFragment passes a
 * SharedMessage to ChatShareFragment.create. The nested component receives the same message
 * through its Factory, injects that fragment and exposes its ChatSharePresenter. It also
 * implements PayNowFeature.Dependencies and includes PayNowModule, with Module fixing the
 * AppScreen value in the graph. Screen changes leave as Action subclasses through
 * chatShareListFeatureCoordinator.
 */
package com.ixbevex.chatshare

import androidx.fragment.app.Fragment

import app.route.AppScreen
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.chatshare.presentation.chatshare.ChatSharePresenter
import com.ixbevex.chatshare.ui.chatshare.ChatShareFragment
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule

import dagger.BindsInstance
import dagger.Provides

object ChatShareListFeature {

    fun createChatShareListFragment(shareMessage: SharedMessage): Fragment {
        return ChatShareFragment.create(shareMessage)
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class, PayNowModule::class, ChatShareListFeatureCoordinatorModule::class]
    )
    abstract class Component : HostComponent(), PayNowFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {
            fun create(
                @BindsInstance shareMessage: SharedMessage,
                dependencies: Dependencies
            ): Component
        }

        abstract fun inject(fragment: ChatShareFragment)
        /**
         * Lets whoever holds the component fetch the presenter directly, without going through
         * inject.
         */
        abstract val presenter: ChatSharePresenter
    }

    @dagger.Module
    class Module {
        /**
         * Always yields LIST_OF_CONTACTS_SHARING; the scope annotation makes the component keep
         * one instance for its lifetime.
         */
        @Provides
        @FeatureRetainScope
        fun providePayNowScreen(): AppScreen = AppScreen.LIST_OF_CONTACTS_SHARING
    }

    /**
     * Adds seven services on top of the base list; within the chat-share flow,
     * ChatShareFeature.Component implements this interface and so acts as the supplier.
     */
    interface Dependencies : ChatShareListFeatureDependencies {
        val appInfo: AppInfo
        val appUpdateInteractor: AppUpdateInteractor
        val contactInteractor: ContactInteractor
        val chatInteractor: ChatInteractor
        val catalogInteractor: CatalogInteractor
        val fileHelper: FileHelper
        val phoneFormatter: PhoneFormatter
    }

    sealed class Action : FeatureAction {
        class OpenChatUpdate(val versionInfo: VersionInfo) : Action()
        class OpenContactsNotAllowed() : Action()
        class OpenGuestMode() : Action()
        class OpenSystemPreferences() : Action()
        class OpenPermissionDenied() : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class Exit : Action()
    }

}
