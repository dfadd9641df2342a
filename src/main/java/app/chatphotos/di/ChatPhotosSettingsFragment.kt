/*
 * Shows a radio-group screen for picking a SaveMode and forwards each pick to the presenter. It
 * also handles the storage-permission prompt. The host ViewModel is built from a component found
 * on the parent fragment or the activity, and the host supplies the presenter. The presenter
 * pushes the stored mode through showContent. User picks come back through onSettingChanged into
 * applySetting.
 */
package app.chatphotos.di

import analytics2.ValueSource
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.autosave.SaveMode
import app.card.PermissionLauncherFactory
import app.card.PermissionsResult
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.content.ContentView
import ui.BaseFragment
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.more.R
import com.ixbevex.more.databinding.FragmentChatPhotosSettingsBinding
import com.ixbevex.more.presentation.chatsettings.photos.ChatPhotosSettingsPresenter
import moxy.ktx.moxyPresenter
import app.chatphotos.di.ChatPhotosSettings.ChatPhotosSettingsComponent
import app.chatphotos.di.ChatPhotosSettings.ChatPhotosSettingsHost

class ChatPhotosSettingsFragment : BaseFragment(), ContentView {

    override val layoutRes: Int = R.layout.fragment_chat_photos_settings

    /**
     * The factory lambda runs only when the fragment's ViewModelStore holds no host yet, so the
     * component lookup in createViewModel happens once per store.
     */
    private val viewModel: ChatPhotosSettingsHost by viewModels { viewModelFactoryOf { createViewModel() } }

    /**
     * The presenter instance comes from the host rather than being built here.
     */
    private val presenter: ChatPhotosSettingsPresenter by moxyPresenter { viewModel.presenter }

    /**
     * createBinding uses requireView, so reading binding before onViewCreated throws.
     */
    private val binding: FragmentChatPhotosSettingsBinding by viewBoundValue { createBinding() }

    /**
     * Registered from a field initializer, so registration happens during construction, before
     * onCreate.
     */
    private var permissionLauncher = PermissionLauncherFactory.registerPermissionResult(this) { onPermissionResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading viewModel here triggers createViewModel, so a missing parent component throws at
        // this point.
        viewModel.attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnBackClick()
        binding.noWriteAccessView.onGoToSettingsClickListener = { goToAppSettings() }
        binding.noWriteAccessView.onRequestPermissionClickListener = { requestStoragePermission() }
    }

    override fun showContent(setting: SaveMode) {
        // Detaching the listener first keeps the programmatic check below from calling
        // onSettingChanged and sending the same mode back to applySetting.
        binding.radioGroup.setOnCheckedChangeListener(null)
        when (setting) {
            SaveMode.NEVER -> binding.primaryRadio
            SaveMode.SAVE_ONLY_WIFI -> binding.secondaryRadio
            SaveMode.SAVE -> binding.tertiaryRadio
        }.isChecked = true
        binding.noWriteAccessView.setGranted(false)
        binding.radioGroup.setOnCheckedChangeListener { _, checkId -> onSettingChanged(checkId) }
    }

    override fun onBackPressed() {
        presenter.openPhotoAutoSave()
    }

    // Builds the host from the component exposed by the parent fragment or, failing that, the activity.
    private fun createViewModel(): ChatPhotosSettingsHost {
        val factory = DaggerChatPhotosSettings_ChatPhotosSettingsHost.factory()
        // A provider whose value is not a ChatPhotosSettingsComponent is treated like no provider,
        // and the lookup falls through to the next source.
        val parent = ((parentFragment as? ValueSource)?.provide() as? ChatPhotosSettingsComponent)
            ?: ((activity as? ValueSource)?.provide() as? ChatPhotosSettingsComponent)
            ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
        return factory.create(parent)
    }

    private fun createBinding(): FragmentChatPhotosSettingsBinding {
        return FragmentChatPhotosSettingsBinding.bind(requireView())
    }

    private fun goToAppSettings() {
        presenter.openPhotoQuality()
    }

    private fun requestStoragePermission() {
        PermissionLauncherFactory.launchPermission(permissionLauncher, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Any id other than secondaryRadio or tertiaryRadio, including primaryRadio, maps to NEVER.
     * For example, checking tertiaryRadio sends SAVE.
     */
    private fun onSettingChanged(checkId: Int) {
        binding.noWriteAccessView.setGranted(false)
        presenter.applySetting(
            when (checkId) {
                R.id.secondaryRadio -> SaveMode.SAVE_ONLY_WIFI
                R.id.tertiaryRadio -> SaveMode.SAVE
                else -> SaveMode.NEVER
            }
        )
    }

    private fun onPermissionResult(result: PermissionsResult) {
        binding.noWriteAccessView.setGranted(true)
    }

    companion object {
        fun newInstance(): ChatPhotosSettingsFragment {
            return ChatPhotosSettingsFragment()
        }
    }
}
