/*
 * Shows the media auto-save setting as a radio group and passes the user's choices to the
 * presenter. The feature component lives in the fragment's ViewModel store. It is built from
 * Dependencies taken from the parent fragment or, failing that, from the activity. showContent
 * sets the checked button with its change listener detached, then reattaches the listener, so only
 * user taps reach the presenter. A no-write-access notice shows for any choice other than NEVER
 * below Android Q.
 */
package com.ixbevex.more.ui.chatsettings.photos

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import ui.BaseFragment
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.more.R
import com.ixbevex.more.databinding.FragmentChatPhotosSettingsBinding
import com.ixbevex.more.presentation.chatsettings.photos.ChatPhotosSettingsPresenter
import com.ixbevex.more.presentation.chatsettings.photos.ChatPhotosSettingsView
import moxy.ktx.moxyPresenter

class ChatPhotosSettingsFragment : BaseFragment(), ChatPhotosSettingsView {

    companion object {

        fun create() = ChatPhotosSettingsFragment()
    }

    override val layoutRes = R.layout.fragment_chat_photos_settings

    /**
     * Because the component is stored as a ViewModel, it outlives configuration changes, and the
     * factory runs only when no instance is stored yet. If neither the parent fragment nor the
     * activity owns a component implementing Dependencies, creation throws.
     */
    private val component by viewModels<ChatPhotosSettingsFeature.Component> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Dependencies come from the parent fragment first, then from the activity
                val dependencies = (parentFragment as? ComponentOwner)?.component as? ChatPhotosSettingsFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? ChatPhotosSettingsFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for " + this@ChatPhotosSettingsFragment.javaClass.name)
                return DaggerChatPhotosSettingsFeature_Component.factory().create(dependencies) as T
            }
        }
    }

    /**
     * The presenter instance comes from the component rather than being constructed here.
     */
    private val presenter by moxyPresenter { component.presenter }
    /**
     * The binding reads requireView(), so it must only be used once the view exists, from
     * onViewCreated onward.
     */
    private val binding by viewBindings { FragmentChatPhotosSettingsBinding.bind(requireView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's creation logic runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setThrottledNavigationOnClickListener(clickListener = { presenter.onBackClicked() })
        binding.settingsNoWriteAccessView.setOnGoToSettingsClickListener { presenter.onGoToSettingsClicked() }
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun showContent(setting: AutoSaveSetting) {
        // The listener is cleared first so that setting isChecked below does not fire
        // onPhotoSettingsChanged and echo the presenter's own value back to it.
        binding.settingsRadioGroup.setOnCheckedChangeListener(null)
        when (setting) {
            AutoSaveSetting.NEVER -> binding.settingsNeverRadioButton.isChecked = true
            AutoSaveSetting.SAVE_ONLY_WIFI -> binding.settingsSaveOnlyWifiRadioButton.isChecked = true
            AutoSaveSetting.SAVE -> binding.settingsSaveWifiAndCellularRadioButton.isChecked = true
        }
        // SAVE_ONLY_WIFI on API 28 shows the notice. The same setting on API 29 (Q) hides it, and
        // NEVER hides it on any version.
        binding.settingsNoWriteAccessView.updateVisibility(
                setting != AutoSaveSetting.NEVER &&
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        )
        binding.settingsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.settingsNoWriteAccessView.updateVisibility(
                    checkedId != R.id.settingsNeverRadioButton &&
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            )
            presenter.onPhotoSettingsChanged(
                    when (checkedId) {
                        R.id.settingsSaveOnlyWifiRadioButton -> AutoSaveSetting.SAVE_ONLY_WIFI
                        R.id.settingsSaveWifiAndCellularRadioButton -> AutoSaveSetting.SAVE
                        else -> AutoSaveSetting.NEVER
                    }
            )
        }
    }
}
