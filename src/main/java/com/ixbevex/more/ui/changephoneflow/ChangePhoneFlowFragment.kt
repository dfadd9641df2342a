/*
 * Hosts the change-phone flow as a nested navigation container: it starts on the phone editor,
 * moves to code entry once a phone is selected, and passes outcomes to the parent coordinator. Its
 * Dagger component lives in this fragment's ViewModelStore, so it is kept across configuration
 * changes and is offered to child features through component and getComponent. In onCreate the
 * fragment injects itself and hands its SMS-retriever launcher to the shared manager, which
 * onDestroy clears. Child actions arrive in executeFeatureAction and are routed by their type.
 */
package com.ixbevex.more.ui.changephoneflow

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.authcode.EnterAuthCodeFeature
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.phone.FormattedPhoneData
import com.ixbevex.coreui.R
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager
import com.ixbevex.phoneeditor.PhoneEditorFeature
import com.ixbevex.universalsmsretriever.UniversalSmsRetrieverLibrary
import com.ixbevex.coreui.di.HostComponent
import javax.inject.Inject

internal class ChangePhoneFlowFragment : FlowFragment() {
    companion object {
        /**
         * Screen keys passed to router.navigateTo and resolved in createFragment; the phone editor
         * key is also the start screen.
         */
        private const val SCREEN_PHONE_EDITOR = "screen_phone_editor"
        private const val SCREEN_CODE_EDITOR = "screen_code_editor"

        fun create() = ChangePhoneFlowFragment()
    }

    override fun getStartScreen(): String = SCREEN_PHONE_EDITOR

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<ChangePhoneFeature.Action>

    @Inject
    internal lateinit var smsRetrieverActivityLauncherManager: SmsRetrieverActivityLauncherManager

    /**
     * Built lazily on first access and kept in this fragment's ViewModelStore, so a stored
     * instance is reused rather than rebuilt. The parent fragment's component is tried first, then
     * the activity's, and if neither implements Dependencies an exception is thrown.
     */
    private val featureComponent: ChangePhoneFeature.Component by createViewModelLazy(ChangePhoneFeature.Component::class, { this.viewModelStore }, factoryProducer = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // Dependencies come from the parent fragment, otherwise from the host activity
                return DaggerChangePhoneFeature_Component
                    .factory()
                    .create(
                        (parentFragment as? ComponentOwner)?.component as? ChangePhoneFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? ChangePhoneFeature.Dependencies
                            ?: throw Exception("ParentComponent not provided for ${this@ChangePhoneFlowFragment.javaClass.name}")
                    ) as VM
            }
        }
    })

    override fun getComponent(): HostComponent = featureComponent

    override val component: Any?
        get() = featureComponent

    /**
     * Registered in a property initializer, so it happens while the fragment is being constructed,
     * before it is created, as the Activity Result API requires.
     */
    private val smsRetrieverActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        UniversalSmsRetrieverLibrary.createSmsActivityResultContract(),
        UniversalSmsRetrieverLibrary.createSmsActivityResultCallback()
    )

    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        when (screenKey) {
            SCREEN_PHONE_EDITOR -> {
                val uiParams = PhoneEditorFeature.UIParams(
                    titleRes = R.string.more_profile_change_phone_title,
                    descriptionRes = R.string.more_profile_change_phone_description,
                    showTermsAndConditions = false
                )
                return PhoneEditorFeature.createFragment(uiParams)
            }
            SCREEN_CODE_EDITOR -> {
                // The cast assumes the caller passed FormattedPhoneData, as
                // executePhoneEditorAction does for this key; any other data throws
                // ClassCastException.
                return EnterAuthCodeFeature.createFragment(data as FormattedPhoneData)
            }
            else -> return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the coordinator and manager are set before any
        // work in the base class begins.
        featureComponent.inject(this)
        smsRetrieverActivityLauncherManager.setActivityResultLauncher(smsRetrieverActivityLauncher)
        super.onCreate(savedInstanceState)
    }

    override fun onExit() {
        // Leaving the flow goes through the parent coordinator, not through this fragment's own
        // router.
        coordinator.execute(ChangePhoneFeature.Action.Exit())
    }

    override fun onDestroy() {
        // Drops the launcher handed over in onCreate, so the manager keeps no launcher from a
        // destroyed fragment.
        smsRetrieverActivityLauncherManager.clear()
        super.onDestroy()
    }

    override fun executeFeatureAction(action: FeatureAction) {
        // Actions that are neither phone-editor nor auth-code actions are ignored.
        when {
            action is PhoneEditorFeature.Action -> executePhoneEditorAction(action)
            action is EnterAuthCodeFeature.Action -> executeEnterAuthCodeAction(action)
        }
    }

    private fun executePhoneEditorAction(action: PhoneEditorFeature.Action) {
        when {
            // Editor exit and URL requests are handled differently: exit pops within this flow's
            // router, while URLs go up to the parent.
            action is PhoneEditorFeature.Action.Exit -> router.exit()
            action is PhoneEditorFeature.Action.OpenUrl -> coordinator.execute(ChangePhoneFeature.Action.OpenUrl(action.url))
            // For example, selecting a phone opens the code screen with that FormattedPhoneData,
            // which createFragment then casts back.
            action is PhoneEditorFeature.Action.SelectPhone -> router.navigateTo(SCREEN_CODE_EDITOR, action.formattedPhoneData)
        }
    }

    private fun executeEnterAuthCodeAction(action: EnterAuthCodeFeature.Action) {
        when {
            // A successful verification is reported upward as a completed phone change; the flow
            // does not close itself here.
            action is EnterAuthCodeFeature.Action.SuccessVerification -> coordinator.execute(ChangePhoneFeature.Action.SuccessPhoneChanged())
            action is EnterAuthCodeFeature.Action.Exit -> router.exit()
        }
    }
}
