/*
 * Bundles the group-conversation details screen: a Dagger component built from a conversation id
 * plus a Dependencies object, a module with one retained binding, the actions the screen reports
 * outward, and a factory for its fragment. The component also implements pay-now's dependency
 * interface, so it can be handed where pay-now needs its dependencies. Its coordinator module
 * routes pay-now actions to the host router.
 */
package com.ixbevex.chat

import app.route.AppScreen
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.presentation.conversationinfo.details.GroupConversationDetailsPresenter
import com.ixbevex.chat.ui.conversationinfo.details.GroupConversationDetailsFragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import ui.BaseFragment
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule

import dagger.BindsInstance
import dagger.Provides

object ChatGroupConversationDetailsFeature {

    //region Dependencies interface
    interface Dependencies : ChatGroupConversationDetailsFeatureDependencies {

        /**
         * These two are added on top of the shared list, and the info component implements this
         * interface, so it must expose both as well.
         */
        val chatInteractor: ChatInteractor

        val chatErrorHandler: ChatErrorHandler

    }
    //.endregion

    //region Component
    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            Module::class,
            PayNowModule::class,
            ChatGroupConversationDetailsFeatureCoordinatorModule::class
        ]
    )
    abstract class Component : HostComponent(), PayNowFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {

            /**
             * The conversation id is bound as an unqualified String, so any String injected in
             * this graph receives it.
             */
            fun create(
                @BindsInstance conversationId: String,
                dependencies: Dependencies
            ): Component
        }

        //region Presenters
        abstract fun getPresenter(): GroupConversationDetailsPresenter
        //endregion

        //region Injectors
        abstract fun inject(fragment: GroupConversationDetailsFragment)
        //endregion

    }
    //.endregion

    //region Module
    @dagger.Module
    class Module {

        /**
         * Bound under the inferred type of the constant and created once per component because of
         * FeatureRetainScope.
         */
        @Provides
        @FeatureRetainScope
        fun providePayNowScreen() = AppScreen.GROUP_CONVERSATION_SETTINGS

    }
    //.endregion

    //region API actions
    sealed class Action : FeatureAction {

        /**
         * These are plain classes, not data classes, so two instances of the same action compare
         * equal only if they are the same object.
         */
        class Done : Action()

        class AddMember : Action()

        class OpenCallSupport(val phoneNumber: String) : Action()

        class OpenSupportConversation(
            val trigger: SupportConversationTrigger?
        ) : Action()

        class Exit : Action()

    }
    //.endregion

    fun createFragment(
        conversationId: String,
        isSupportConversation: Boolean
    ): BaseFragment {
        // Passes the id and support flag straight through; the result must be assignable to
        // BaseFragment.
        return GroupConversationDetailsFragment.create(
            conversationId,
            isSupportConversation
        )
    }

}
