/*
 * Defines the share feature's public surface: its Dagger component, the actions it sends out to
 * its host, and the factories hosts use to open its screens. The component is built from a
 * host-supplied Dependencies object and injects both share UI fragments. It also implements
 * ChatShareFeature.Dependencies, so it can serve as the dependency source for the chat share
 * screens nested in the flow.
 */
package com.ixbevex.share

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.ixbevex.chatshare.ChatShareFeature
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.share.ui.ShareFlowFragment
import com.ixbevex.share.ui.UnsupportedFileTypeDialogFragment

object ShareFeature {
    interface Dependencies : ShareFeatureDependencies

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [ShareFeatureCoordinatorModule::class],
    )
    /**
     * The component extends HostComponent, which ShareFlowFragment stores in its ViewModelStore,
     * so one instance lives as long as that store does.
     */
    abstract class Component : HostComponent(), ChatShareFeature.Dependencies {
        abstract fun inject(fragment: ShareFlowFragment)

        abstract fun inject(dialogFragment: UnsupportedFileTypeDialogFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    sealed class Action : FeatureAction {
        class OpenLogin : Action()

        class OpenCallSupport(val phoneNumber: String) : Action()

        /**
         * The trigger is nullable and is passed through unchanged from the chat share action.
         */
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()

        class Exit : Action()
    }

    /**
     * The message is put into the fragment's arguments, so it survives the fragment being
     * recreated.
     */
    fun createShareFragment(shareMessage: SharedMessage): Fragment {
        return ShareFlowFragment.create(shareMessage)
    }

    fun createUnsupportedFileTypeDialogFragment(): DialogFragment {
        return UnsupportedFileTypeDialogFragment()
    }
}
