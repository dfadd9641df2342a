/*
 * Shows the chat-video auto-save choice as three radio buttons, plus a view for when write-storage
 * permission is missing. The view model is built from dependencies supplied by a parent component,
 * and it supplies the presenter. The fragment attaches itself to the view model in onCreate, and
 * the presenter pushes the stored mode in through showContent. Radio changes go back to the
 * presenter through applySetting.
 */
package jalsaren

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.card.PermissionsResult
import app.card.launchPermission
import app.card.registerPermissionResult
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.content2.ContentView
import app.autosave.SaveMode
import ui.BaseFragment
import com.ixbevex.more.R
import com.ixbevex.more.databinding.FragmentChatVideoSettingsBinding
import com.ixbevex.more.presentation.chatsettings.videos.JalsaRenPresenter
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import moxy.ktx.moxyPresenter

class JalsaRenFragment : BaseFragment(), ContentView {

    override val layoutRes: Int = R.layout.fragment_chat_video_settings

    /**
     * Binds the already inflated layout; requireView throws if this is read before the view exists
     * or after it is destroyed.
     */
    private val binding: FragmentChatVideoSettingsBinding by viewBoundValue() {
        FragmentChatVideoSettingsBinding.bind(requireView())
    }

    companion object {
        fun create(): JalsaRenFragment {
            return JalsaRenFragment()
        }
    }

    /**
     * The factory is only used when no view model is stored yet. The unchecked cast assumes
     * modelClass is the JalsaRenViewModel type requested here.
     */
    private val viewModel: JalsaRenScreen.JalsaRenViewModel by viewModels() {
        object : ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                createViewModel() as T
        }
    }

    /**
     * The presenter is not built here; it is taken from the view model, so it belongs to whatever
     * view model createViewModel produced.
     */
    private val presenter: JalsaRenPresenter by moxyPresenter() { createPresenter() }

    /**
     * Registered in a property initializer, so the launcher exists before any lifecycle callback
     * runs; results arrive in onPermissionResult.
     */
    private var permissionLauncher = registerPermissionResult { result -> onPermissionResult(result) }

    /**
     * Throws unless the parent fragment or the activity provides JalsaRenDependencies,
     * so this fragment must be hosted under one that does.
     */
    private fun createViewModel(): JalsaRenScreen.JalsaRenViewModel {
        // Dependencies come from the parent fragment, falling back to the activity
        return JalsaRenComponent
            .create()
            .create(
                (parentFragment as? ComponentProvider)?.component as? JalsaRenScreen.JalsaRenDependencies
                    ?: (activity as? ComponentProvider)?.component as? JalsaRenScreen.JalsaRenDependencies
                    ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
            )
    }

    private fun createPresenter(): JalsaRenPresenter {
        return viewModel.getPresenter()
    }

    /**
     * Back presses go to the presenter's openVideoAutoSave and not to the default back handling.
     */
    override fun onBackPressed() {
        presenter.openVideoAutoSave()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attached before super.onCreate, so the view model already holds this fragment when the
        // base class's creation runs.
        viewModel.attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnBackClick()

        with(binding.noWriteAccessView) {
            setOnGoToSettingsClickListener { onGoToSettingsClick() }
            setOnRequestPermissionClickListener { onRequestPermissionClick() }
        }
    }

    override fun showContent(setting: SaveMode) {
        with(binding) {
            // The listener is detached first because setChecked on a button fires the group's
            // checked-change listener, which would send the stored value straight back to
            // applySetting.
            radioGroup.setOnCheckedChangeListener(null)
            when (setting) {
                SaveMode.NEVER -> primaryRadio.setChecked(true)
                SaveMode.SAVE_ONLY_WIFI -> secondaryRadio.setChecked(true)
                SaveMode.SAVE -> tertiaryRadio.setChecked(true)
            }
            noWriteAccessView.setVisible(false)
            // Reattached only after the stored mode is shown, so from here on only user changes
            // reach onSettingChecked.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                onSettingChecked(group, checkedId)
            }
        }
    }

    private fun onSettingChecked(group: RadioGroup, checkedId: Int) {
        binding.noWriteAccessView.setVisible(false)
        // Only the secondary and tertiary ids map explicitly; the primary id, and -1 when the
        // group is cleared, both fall to NEVER.
        val settingValue = when (checkedId) {
            R.id.secondaryRadio -> SaveMode.SAVE_ONLY_WIFI
            R.id.tertiaryRadio -> SaveMode.SAVE
            else -> SaveMode.NEVER
        }
        presenter.applySetting(settingValue)
    }

    /**
     * Shows the no-access view while the write permission is not granted, and hides it once it is.
     */
    private fun onPermissionResult(result: PermissionsResult) {
        binding.noWriteAccessView.setVisible(!result.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    private fun onGoToSettingsClick() {
        presenter.openVideoQuality()
    }

    private fun onRequestPermissionClick() {
        // Requests WRITE_EXTERNAL_STORAGE; onPermissionResult then shows or hides the no-access
        // view from the outcome.
        permissionLauncher.launchPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
