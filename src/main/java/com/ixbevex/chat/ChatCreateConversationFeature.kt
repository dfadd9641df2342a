/*
 * Describes the flow for starting a new conversation: the actions it emits, the fragment factory,
 * and a Dagger component built from host-supplied Dependencies. The component implements the
 * dependency interfaces of the peer-to-peer and group creation features and of the
 * permission-denied and allow-contact features. Those nested features are therefore served from
 * this graph, and their coordinators come from ChatCreateConversationFeatureCoordinatorModule.
 */
package com.ixbevex.chat

import androidx.fragment.app.Fragment

import com.ixbevex.chat.ui.createconversation.CreateConversationFlowFragment
import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.permissiondenied.PermissionDeniedFeature

object ChatCreateConversationFeature {

    sealed class Action : FeatureAction {
        class OpenConversation(val conversationId: String) : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class Exit : Action()
    }

    fun createCreateConversationFragment(): Fragment =
        CreateConversationFlowFragment.create()

    /**
     * Adds no members, so the host provides exactly what ChatCreateConversationFeatureDependencies
     * lists.
     */
    interface Dependencies : ChatCreateConversationFeatureDependencies

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [ChatCreateConversationFeatureCoordinatorModule::class]
    )
    abstract class Component : HostComponent(),
        ChatCreatePeerToPeerConversationFeature.Dependencies,
        ChatCreateGroupConversationFeature.Dependencies,
        PermissionDeniedFeature.Dependencies,
        AllowContactFeature.Dependencies {

        abstract fun inject(fragment: CreateConversationFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
