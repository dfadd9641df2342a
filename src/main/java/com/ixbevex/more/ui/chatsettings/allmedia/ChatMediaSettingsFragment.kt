/*
 * Shows the current photo and video auto-save settings and sends toolbar, row, back-press and
 * go-to-settings clicks to a Moxy presenter, which calls showContent with both values. The Dagger
 * component sits in a ViewModel-backed delegate, so it outlives configuration changes. The
 * presenter is taken from that component, and click listeners are wired only once the view exists.
 */
package com.ixbevex.more.ui.chatsettings.allmedia

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import ui.BaseFragment
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.more.R
import com.ixbevex.more.databinding.FragmentChatMediaSettingsBinding
import com.ixbevex.more.presentation.chatsettings.allmedia.ChatMediaSettingsPresenter
import com.ixbevex.more.presentation.chatsettings.allmedia.ChatMediaSettingsView
import moxy.ktx.moxyPresenter
import com.ixbevex.coreui.R as CoreUiR

class ChatMediaSettingsFragment : BaseFragment(), ChatMediaSettingsView {

    companion object {
        fun create() = ChatMediaSettingsFragment()
    }

    override val layoutRes: Int = R.layout.fragment_chat_media_settings

    /**
     * viewModels caches the instance in this fragment's ViewModelStore, so createComponent runs
     * only on first access and the same component is returned after recreation.
     */
    private val componentDelegate = viewModels<ChatMediaSettingsFeature.Component> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createComponent() as T
            }
        }
    }

    private val presenter by moxyPresenter {
        component.getPresenter()
    }

    private val binding by viewBindings<FragmentChatMediaSettingsBinding> {
        FragmentChatMediaSettingsBinding.bind(requireView())
    }

    // Dependencies come from the parent fragment first, then from the activity
    private fun createComponent(): ChatMediaSettingsFeature.Component {
        // If neither owner's component implements Dependencies, this throws, so a host must
        // provide it before the fragment is created.
        val dependencies =
            (parentFragment as? ComponentOwner)?.component as? ChatMediaSettingsFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? ChatMediaSettingsFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return DaggerChatMediaSettingsFeature_Component.factory().create(
            dependencies = dependencies
        )
    }

    private val component: ChatMediaSettingsFeature.Component
        get() = componentDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // The first access to component happens here and triggers createComponent, so the parent
        // lookup runs in onCreate, when parentFragment and activity are attached.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setThrottledNavigationOnClickListener {
            presenter.onBackClicked()
        }

        binding.settingImageBackgroundView.setThrottledClickListener {
            presenter.onPhotosSettingsClicked()
        }

        binding.settingVideoBackgroundView.setThrottledClickListener {
            presenter.onVideosSettingsClicked()
        }

        // This block is made visible only through showContent, and its button hands off to the
        // presenter.
        binding.settingsNoWriteAccessView.setOnGoToSettingsClickListener {
            presenter.onGoToSettingsClicked()
        }
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun showContent(imageSetting: AutoSaveSetting, videoSetting: AutoSaveSetting) {
        binding.settingImageValueTextView.text = imageSetting.toReadableString()
        binding.settingVideoValueTextView.text = videoSetting.toReadableString()

        // Ниже Android 10 при включённом автосохранении показываем блок об отсутствии доступа на запись
        val needVerify = (imageSetting != AutoSaveSetting.NEVER ||
                videoSetting != AutoSaveSetting.NEVER) &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        // Example: image SAVE_ONLY_WIFI and video NEVER on API 28 passes true, while both NEVER,
        // or any values on API 29 or higher, passes false.
        binding.settingsNoWriteAccessView.updateVisibility(needVerify)
    }

    /**
     * The when covers all three enum values, so a new AutoSaveSetting value fails compilation here
     * until it gets a label.
     */
    private fun AutoSaveSetting.toReadableString(): String {
        return when (this) {
            AutoSaveSetting.NEVER -> getString(CoreUiR.string.more_chat_autosave_mode_never)
            AutoSaveSetting.SAVE_ONLY_WIFI -> getString(CoreUiR.string.more_chat_autosave_mode_wifi)
            AutoSaveSetting.SAVE -> getString(CoreUiR.string.more_chat_autosave_mode_wifi_and_cellular)
        }
    }
}
