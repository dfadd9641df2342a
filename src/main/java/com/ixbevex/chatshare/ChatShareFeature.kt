/*
 * Entry point of the chat-sharing flow: createChatShareFragment wraps ChatShareFlowFragment.create
 * around a SharedMessage. The nested Dagger component is built from Dependencies through its
 * Factory and injects that fragment. The component also implements the Dependencies interfaces of
 * five child features, so each child graph can be built on top of this one. The flow's own exits
 * are Action subclasses, sent through the coordinator that Dependencies exposes.
 */
package com.ixbevex.chatshare

import androidx.fragment.app.Fragment

import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.chatshare.ui.ChatShareFlowFragment
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.permissiondenied.PermissionDeniedFeature

object ChatShareFeature {

    fun createChatShareFragment(shareMessage: SharedMessage): Fragment {
        return ChatShareFlowFragment.create(shareMessage)
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [ChatShareFeatureCoordinatorModule::class]
    )
    /**
     * Because this component implements each child's Dependencies, every property those interfaces
     * declare must be resolvable here, from Dependencies or ChatShareFeatureCoordinatorModule, or
     * the graph fails to compile.
     */
    abstract class Component : HostComponent(),
        ChatShareListFeature.Dependencies,
        AllowContactFeature.Dependencies,
        GuestModeFeature.Dependencies,
        PermissionDeniedFeature.Dependencies,
        ForceUpdateFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }

        abstract fun inject(fragment: ChatShareFlowFragment)
    }


    interface Dependencies : ChatShareFeatureDependencies

    sealed class Action : FeatureAction {
        class OpenLogin : Action()
        class OpenUpdateApp(val url: String) : Action()
        class OpenSystemPreferences : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        /**
         * The trigger may be null, so handlers of this action must accept a missing trigger.
         */
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class Exit : Action()
    }

}
