/*
 * Shows a radio-group screen for choosing when chat videos are auto-saved and forwards user
 * choices and navigation clicks to JalsaRenPresenter. The feature component is kept in the
 * fragment's ViewModelStore, so it outlives configuration changes, and it is built from whichever
 * of the parent fragment or activity supplies JalsaRenFeature.Dependencies. The component has to
 * exist before onCreate injects it and before the presenter is read from it. The presenter pushes
 * the current setting through showContent, which checks the matching button and then starts
 * listening for user changes.
 */
package com.ixbevex.more.ui.chatsettings.videos

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.chat.AutoSaveSetting
import ui.BaseFragment
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.more.R
import com.ixbevex.more.databinding.FragmentChatVideoSettingsBinding
import com.ixbevex.more.presentation.chatsettings.videos.JalsaRenPresenter
import com.ixbevex.more.presentation.chatsettings.videos.JalsaRenView

import moxy.ktx.moxyPresenter

class JalsaRenFragment :
    BaseFragment(),
    JalsaRenView {

    companion object {
        fun create() = JalsaRenFragment()
    }

    override val layoutRes: Int = R.layout.fragment_chat_video_settings

    /**
     * Reading this property creates the component on first access and returns the same instance
     * from the ViewModelStore afterwards.
     */
    private val component: JalsaRenFeature.Component by createViewModelLazy(
        JalsaRenFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    val factory = DaggerJalsaRenFeature_Component.factory()
                    // Dependencies come from the parent fragment if it provides them, otherwise from the activity
                    val dependencies =
                        (parentFragment as? ComponentOwner)?.component as? JalsaRenFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? JalsaRenFeature.Dependencies
                            ?: throw Exception(
                                "ParentComponent not provided for " + this@JalsaRenFragment.javaClass.name,
                            )
                    // The unchecked cast relies on the generated component being the ViewModel
                    // subclass that createViewModelLazy requested.
                    return factory.create(dependencies) as VM
                }
            }
        },
    )

    /**
     * Built from the retained component, so the presenter instance comes from the same Dagger
     * graph that injected this fragment.
     */
    private val presenter by moxyPresenter { component.presenter }

    private val binding: FragmentChatVideoSettingsBinding by viewBindings {
        FragmentChatVideoSettingsBinding.bind(requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are already set when the base
        // class's onCreate logic runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setThrottledNavigationOnClickListener { presenter.onBackClicked() }
        binding.settingsNoWriteAccessView.setOnGoToSettingsClickListener { presenter.onGoToSettingsClicked() }
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun showContent(setting: AutoSaveSetting) {
        with(binding) {
            // The listener is removed first so that checking a button in code is not reported back
            // to the presenter as a user change. It is attached again below.
            settingsRadioGroup.setOnCheckedChangeListener(null)
            when (setting) {
                AutoSaveSetting.NEVER -> {
                    settingsNeverRadioButton.isChecked = true
                }

                AutoSaveSetting.SAVE_ONLY_WIFI -> {
                    settingsSaveOnlyWifiRadioButton.isChecked = true
                }

                AutoSaveSetting.SAVE -> {
                    settingsSaveWifiAndCellularRadioButton.isChecked = true
                }
            }
            // The no-write-access view is shown only when saving is enabled on API levels below Q.
            // For example, SAVE_ONLY_WIFI on API 28 shows it, while NEVER hides it on every
            // version.
            settingsNoWriteAccessView.updateVisibility(
                setting != AutoSaveSetting.NEVER && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q,
            )

            binding.settingsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                settingsNoWriteAccessView.updateVisibility(
                    checkedId != R.id.settingsNeverRadioButton && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q,
                )
                // Any checked id other than the two saving buttons maps to NEVER.
                val value = when (checkedId) {
                    R.id.settingsSaveOnlyWifiRadioButton -> AutoSaveSetting.SAVE_ONLY_WIFI
                    R.id.settingsSaveWifiAndCellularRadioButton -> AutoSaveSetting.SAVE
                    else -> AutoSaveSetting.NEVER
                }
                presenter.onVideoSettingsChanged(value)
            }
        }
    }
}
