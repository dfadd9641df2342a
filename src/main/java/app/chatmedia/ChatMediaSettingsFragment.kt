/*
 * Shows the chat media auto-save settings screen, which displays the current image and video save
 * modes and a panel for the storage write permission. The fragment gets a ChatMediaSettingsHost
 * ViewModel from its own ViewModelStore, injects itself through it in onCreate, and then takes its
 * Moxy presenter from that host. Clicks on the image and video rows and on back go to the
 * presenter, which in turn calls showContent with both SaveMode values to fill the labels. The
 * view binding is tied to the view lifecycle, so it is only used from onViewCreated onward.
 */
package app.chatmedia

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.autosave.SaveMode
import app.card.PermissionLauncherFactory
import app.card.PermissionsResult
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.chatmedia.ChatMediaSettingsScreen.ChatMediaSettingsHost
import app.resources.ResourceIds
import app.mvp2.BaseMvpFragment
import analytics2.ValueSource
import com.ixbevex.more.databinding.FragmentChatMediaSettingsBinding
import com.ixbevex.more.presentation.chatsettings.allmedia.ChatMediaSettingsPresenter
import content.ContentView
import ids.LayoutIds
import moxy.ktx.moxyPresenter

class ChatMediaSettingsFragment :
    BaseMvpFragment(),
    ContentView {

    override val layoutRes: Int = LayoutIds.fragmentChatMediaSettings

    @Suppress("UNCHECKED_CAST")
    private val hostViewModel: ChatMediaSettingsHost by createViewModelLazy(
        ChatMediaSettingsHost::class,
        { this.viewModelStore },
        { this.defaultViewModelCreationExtras },
        {
            // The factory ignores modelClass and returns the resolved host for any request.
            // Because ViewModelProvider keeps the result in the fragment's store, resolveHost runs
            // only when the store has no host yet, for example not again after a configuration
            // change.
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return resolveHost() as T
                }
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the dependencies are in place before the
        // base class's creation logic runs. Reading hostViewModel here also builds the host on
        // first access.
        hostViewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    // Dependencies come from the parent fragment's component, else from the activity's
    private fun resolveHost(): ChatMediaSettingsHost {
        val module: ChatMediaSettingsHost.ChatMediaFragmentFactory = ChatMediaSettingsModule.create()
        // If the parent fragment is not a ValueSource, or it provides some other type, the
        // activity is tried next. If neither yields ChatMediaDependencies, an Exception naming
        // this class is thrown, so the fragment must sit under a provider of that type.
        val dependencies: ChatMediaSettingsScreen.ChatMediaDependencies =
            (parentFragment as? ValueSource)?.provide() as? ChatMediaSettingsScreen.ChatMediaDependencies
                ?: (activity as? ValueSource)?.provide() as? ChatMediaSettingsScreen.ChatMediaDependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

        return module.create(dependencies)
    }

    /**
     * The presenter is not built here: it is the one owned by the host, so the host must already
     * be injected when Moxy asks for it.
     */
    private val presenter: ChatMediaSettingsPresenter by moxyPresenter {
        hostViewModel.presenter
    }

    private val binding: FragmentChatMediaSettingsBinding
            by viewBoundValue(::createBinding)

    /**
     * requireView throws when no view exists, so the binding can only be read while the view is
     * alive.
     */
    private fun createBinding(): FragmentChatMediaSettingsBinding =
        FragmentChatMediaSettingsBinding.bind(requireView())

    /**
     * The launcher is created as a field initializer, so it exists from construction on, and every
     * permission result is forwarded to onPermissionResult.
     */
    private val permissionLauncher = PermissionLauncherFactory.create(this) { result ->
        onPermissionResult(result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setOnBackClick()
            settingImageBackgroundView.setDebouncedClickListener { onImageClick(it) }
            settingVideoBackgroundView.setDebouncedClickListener { onVideoClick(it) }
            noWriteAccessView.setOnGoToSettingsClickListener(::onGoToSettingsClick)
            noWriteAccessView.setOnRequestPermissionClickListener(::onRequestPermissionClick)
        }
    }

    private fun onImageClick(view: View) {
        presenter.openPhotoSettings()
    }

    private fun onVideoClick(view: View) {
        presenter.openVideoSettings()
    }

    private fun onGoToSettingsClick() {
        presenter.openPhotoSettings()
    }

    private fun onRequestPermissionClick() {
        PermissionLauncherFactory.launch(permissionLauncher, WRITE_EXTERNAL_STORAGE)
    }

    private fun onPermissionResult(result: PermissionsResult) {
        // The result is not inspected here. The panel is updated with true, while showContent
        // passes false.
        binding.noWriteAccessView.updateState(true)
    }

    /**
     * Called through ContentView. The image mode label goes into subtitleText and the video mode
     * label into footerText.
     */
    override fun showContent(imageSetting: SaveMode, videoSetting: SaveMode) {
        binding.subtitleText.setText(settingLabel(imageSetting))
        binding.footerText.setText(settingLabel(videoSetting))
        binding.noWriteAccessView.updateState(false)
    }

    /**
     * The when is an expression without an else, so a new SaveMode constant breaks compilation
     * until it is mapped. For example, SAVE_ONLY_WIFI maps to the autoSaveWifiOnly string.
     */
    private fun settingLabel(mode: SaveMode): String {
        return when (mode) {
            SaveMode.NEVER -> getString(ResourceIds.autoSaveNever)
            SaveMode.SAVE_ONLY_WIFI -> getString(ResourceIds.autoSaveWifiOnly)
            SaveMode.SAVE -> getString(ResourceIds.autoSaveAlways)
        }
    }

    /**
     * Back is handled by the presenter's openMediaAutoSave rather than by popping the fragment
     * directly.
     */
    override fun onBackPressed() {
        presenter.openMediaAutoSave()
    }
    companion object {

        fun create(): ChatMediaSettingsFragment {
            return ChatMediaSettingsFragment()
        }

    }
}
