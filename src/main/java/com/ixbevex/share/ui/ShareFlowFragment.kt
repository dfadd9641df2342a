/*
 * Runs the share flow as its own navigation container. It builds ShareFeature.Component, injects
 * itself, shows the chat share screen with the message from its arguments, and turns the chat
 * share screen's actions into local navigation or into ShareFeature actions for the host. The
 * component is kept in the fragment's ViewModelStore, so a configuration change reuses it rather
 * than rebuilding it. Its dependencies come from the component of a parent fragment or activity
 * that is a ComponentOwner. Screen keys resolve through createFragment for fragments and through
 * createActivityIntent for system settings.
 */
package com.ixbevex.share.ui

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixbevex.chatshare.ChatShareFeature
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.AppUtils
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.createAppSystemSettingsIntent
import com.ixbevex.share.DaggerShareFeature_Component
import com.ixbevex.share.ShareFeature

import java.io.Serializable

import javax.inject.Inject

class ShareFlowFragment : FlowFragment() {
    companion object {
        private const val ARG_SHARED_MESSAGE = "arg:shared_message"

        const val CHAT_SHARE_SCREEN = "share_screen"
        const val SYSTEM_PREFERENCES_SCREEN = "system_preferences_screen"

        /**
         * The cast throws if the given SharedMessage is not Serializable.
         */
        fun create(sharedMessage: SharedMessage): ShareFlowFragment {
            return ShareFlowFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SHARED_MESSAGE, sharedMessage as Serializable)
                }
            }
        }
    }

    /**
     * A value of the wrong type fails with the explicit ClassCastException. A missing argument
     * also fails, because the unchecked null cast to the non-null type throws.
     */
    private val sharedMessage: SharedMessage by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SHARED_MESSAGE)
        if (value != null && value !is SharedMessage) {
            throw ClassCastException("Property $ARG_SHARED_MESSAGE has different class type")
        }
        value as SharedMessage
    }

    override fun getStartScreen(): String = CHAT_SHARE_SCREEN

    @Inject
    lateinit var coordinator: FeatureCoordinator<ShareFeature.Action>

    /**
     * The factory runs only when this fragment's store holds no component, for example on first
     * creation but not after a rotation.
     */
    private val featureComponent: ShareFeature.Component by createViewModelLazy(
        ShareFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // Dependencies come from the parent fragment's component, or else the activity's
                    val dependencies =
                        (parentFragment as? ComponentOwner)?.component as? ShareFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? ShareFeature.Dependencies
                            ?: throw Exception(
                                "ParentComponent not provided for ${this@ShareFlowFragment.javaClass.name}"
                            )
                    // The cast to VM holds because modelClass is always ShareFeature.Component
                    // here, and the generated component extends it.
                    return DaggerShareFeature_Component.factory()
                        .create(dependencies) as VM
                }
            }
        },
    )

    /**
     * Both accessors return the same lazily built featureComponent; whichever is read first
     * triggers its creation.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    /**
     * Only CHAT_SHARE_SCREEN produces a fragment; any other key yields null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            CHAT_SHARE_SCREEN -> ChatShareFeature.createChatShareFragment(sharedMessage)
            else -> null
        }
    }

    /**
     * SYSTEM_PREFERENCES_SCREEN opens the app's system settings as an activity, not as a fragment.
     */
    override fun createActivityIntent(screenKey: String?, data: Any?): Intent? {
        return when (screenKey) {
            SYSTEM_PREFERENCES_SCREEN -> {
                return requireContext().createAppSystemSettingsIntent()
            }

            else -> null
        }
    }

    /**
     * When the flow exits, the host learns of it through the Exit action.
     */
    override fun onExit() {
        coordinator.execute(ShareFeature.Action.Exit())
    }

    /**
     * Actions that are not ChatShareFeature actions are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is ChatShareFeature.Action -> {
                executeChatShareFeatureAction(action)
            }
        }
    }

    /**
     * Call support, support conversation and login are passed on to the host. Preferences and Exit
     * stay inside this flow's router, and the update link opens directly in a browser tab.
     */
    private fun executeChatShareFeatureAction(action: ChatShareFeature.Action) {
        when (action) {
            is ChatShareFeature.Action.OpenCallSupport -> {
                coordinator.execute(ShareFeature.Action.OpenCallSupport(action.phoneNumber))
            }

            is ChatShareFeature.Action.OpenSupportConversation -> {
                coordinator.execute(ShareFeature.Action.OpenSupportConversation(action.trigger))
            }

            is ChatShareFeature.Action.OpenSystemPreferences -> {
                // createActivityIntent resolves this key to the system settings intent.
                router.navigateTo(SYSTEM_PREFERENCES_SCREEN)
            }

            is ChatShareFeature.Action.OpenUpdateApp -> {
                AppUtils.showChromeTabScreen(requireContext(), action.url)
            }

            is ChatShareFeature.Action.OpenLogin -> {
                coordinator.execute(ShareFeature.Action.OpenLogin())
            }

            is ChatShareFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    /**
     * Injection runs before super.onCreate so that the lateinit coordinator is set before any
     * creation logic in the base class runs. Reading the field earlier would throw
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }
}
