/*
 * Builds and describes the messages tab feature. A Dagger component scoped with FeatureRetainScope
 * is created from a Dependencies instance through its factory. It injects the flow fragment and
 * hands out the presenter. createFragment returns the entry fragment. Action lists the navigation
 * requests the feature sends to its coordinator.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations

import androidx.fragment.app.Fragment
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.app.presentation.chat.conversations.MessagesPresenter
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper

object MessagesTabFeature {

    @FeatureRetainScope
    @dagger.Component(
        modules = [
            MessagesTabFeatureCoordinatorModule::class
        ],
        dependencies = [Dependencies::class]
    )
    /**
     * Implementing the three child features' Dependencies interfaces lets this one component be
     * passed as the dependency source when those nested features are built.
     */
    abstract class Component : HostComponent(),
        ChatConversationsFeature.Dependencies,
        GuestModeFeature.Dependencies,
        ForceUpdateFeature.Dependencies {

        abstract fun inject(fragment: MessagesFlowFragment)

        abstract fun getPresenter(): MessagesPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(deps: Dependencies): Component
        }


    }

    /**
     * The factory's only input: app update and session pieces on top of the shared tab
     * dependencies, each exposed to the graph as a binding.
     */
    interface Dependencies : MessagesTabFeatureDependencies {
        val appUpdaterInteractor: AppUpdateInteractor
        val appInfo: AppInfo
        val appUpdateInfoWrapper: AppUpdateInfoWrapper
        val appSessionInteractor: AppSessionInteractor

    }

    fun createFragment(): Fragment {
        return MessagesFlowFragment.newInstance()
    }

    sealed class Action : FeatureAction {
        class OpenCart : Action()
        class OpenAppUpdate(val url: String) : Action()
        class OpenLogin : Action()
        class OpenConversation(val conversationId: String) : Action()
        class OpenCreateConversation : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class Exit : Action()
    }
}
