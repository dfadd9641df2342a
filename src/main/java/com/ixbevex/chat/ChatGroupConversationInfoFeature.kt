/*
 * Defines the group-conversation info flow: a Dagger component created from a Dependencies object
 * alone, the actions the flow reports outward, and a factory for its flow fragment. The component
 * implements the dependency interfaces of the add-member, details, permission-denied and
 * allow-contact features, so it can be passed to any of them as their dependency source. Its
 * coordinator module supplies a coordinator for each of those four action types.
 */
package com.ixbevex.chat

import androidx.fragment.app.Fragment

import com.ixbevex.chat.ui.conversationinfo.GroupConversationInfoFlowFragment
import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.permissiondenied.PermissionDeniedFeature

object ChatGroupConversationInfoFeature {

    //region Dependencies interface
    interface Dependencies : ChatGroupConversationInfoFeatureDependencies
    //.endregion

    //region Component
    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            ChatGroupConversationInfoFeatureCoordinatorModule::class
        ]
    )
    /**
     * Every member of the four implemented interfaces must be provided from Dependencies or from
     * the coordinator module, or Dagger cannot generate this component.
     */
    @SuppressWarnings("TooManyFunctions")
    abstract class Component :
        HostComponent(),
        ChatGroupConversationAddMemberFeature.Dependencies,
        ChatGroupConversationDetailsFeature.Dependencies,
        PermissionDeniedFeature.Dependencies,
        AllowContactFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {

            /**
             * No conversation id is bound in this graph; the id travels only through
             * createFragment.
             */
            fun create(
                dependencies: Dependencies
            ): Component
        }

        //region Injectors
        abstract fun inject(fragment: GroupConversationInfoFlowFragment)
        //endregion

    }
    //.endregion


    //region API actions
    sealed class Action : FeatureAction {

        /**
         * The info flow has no AddMember action, unlike the details feature.
         */
        class Done : Action()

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
    ): Fragment {
        // Returns the flow fragment typed as a plain androidx Fragment.
        return GroupConversationInfoFlowFragment.create(
            conversationId,
            isSupportConversation
        )
    }

}
