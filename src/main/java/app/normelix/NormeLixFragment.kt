/*
 * Hosts a screen where the user adds photos from the gallery or the camera, with the presenter
 * driving the view through the MessageDisplayPlugin callbacks. Picker and camera results tagged
 * "media_request_id" are pushed into the injected photosStateModel. Camera permission answers are
 * written into cameraPermissionFlow. The component, and with it the presenter, is built lazily
 * from the fragment arguments and a parent component found on the parent fragment or the activity.
 */
package app.normelix

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import analytics2.ValueSource
import app.media.MediaType
import app.media.picker.createCameraLauncher
import app.media.picker.createMediaPicker
import app.picker.AnalyticsEvent
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import app.conversation.injection.StringIds
import app.theme5.AppTheme
import app.theme.AppThemeContent
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import app.ui.extensions.args
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import com.ixbevex.chat.NormeLixFeature
import app.conversation.injection.NormeLixModule
import com.ixbevex.chat.R
import com.ixbevex.chat.databinding.FragmentDamagedNormeLixBinding
import com.ixbevex.coreui.utils.extensions.viewModels
import app.compose.LanveVia
import app.compose.LanveViaColors
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter

internal class NormeLixFragment : BaseFragment(), MessageDisplayPlugin {

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var photosStateModel: MutableSharedFlow<Any?>

    @Inject
    lateinit var cameraPermissionFlow: MutableStateFlow<Boolean>

    private val mediaLimit: Int

    init {
        // Despite its name, this holds the layout resource id that layoutRes returns.
        mediaLimit = R.layout.fragment_damaged_items_picker

    }

    /**
     * Built on first access through createComponent, which reads args, so the fragment arguments
     * and a parent component must be available by then.
     */
    private val viewModel by viewModels<NormeLixFeature.Component> { createComponent() }

    private val mediaPicker = createMediaPicker(this)

    private val cameraLauncher = createCameraLauncher(this)

    /**
     * Taken from the component, so resolving the presenter also triggers component creation.
     */
    private val presenter by moxyPresenter { viewModel.presenter }

    /**
     * Uses requireView, so the binding can only be read while the fragment has a view.
     */
    private val binding by viewBoundValue { FragmentDamagedNormeLixBinding.bind(requireView()) }

    private val args by args<NormeLixFeature.Args>()

    override val layoutRes: Int get() = mediaLimit

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.bind(this)
        super.onCreate(savedInstanceState)
        // The collectors run in the fragment's lifecycleScope, so they keep collecting across view
        // recreation until the fragment itself is destroyed.
        lifecycleScope.launch {
            mediaPicker.results.filter {
                // Only results for the id used in requestMediaPermission reach photosStateModel;
                // results for other ids are dropped.
                it.requestId == "media_request_id"
            }.collect {
                photosStateModel.emit(it.uris)
            }
        }
        lifecycleScope.launch {
            cameraLauncher.results.filter {
                // A capture is forwarded only when it matches the shared request id and is an
                // image; its single URI is wrapped in a list so subscribers get the same shape as
                // picker output.
                it.requestId == "media_request_id" && it.type == MediaType.IMAGE
            }.collect {
                photosStateModel.emit(listOf(it.uri))
            }
        }
        lifecycleScope.launch {
            cameraLauncher.permissionResults.collect {
                cameraPermissionFlow.value = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the background and tapping the close icon both take the same path as the system
        // back action.
        binding.rootView.setDebouncedClickListener {
            presenter.onBackPressed()
        }
        binding.closeImageView.setDebouncedClickListener {
            presenter.onBackPressed()
        }
        binding.damagedSelectButton.setDebouncedClickListener {
            presenter.loadItems()
        }
        with(binding) {
            // The photo count from the config is shown twice: once formatted on its own, and once
            // inside the hint string.
            subtitleView.text = uiLocalizator.formatInt((args.config.numberOfPhotos))
            detailFourView.text = args.config.title
            detailThreeView.text = getString(StringIds.photosCountHint, uiLocalizator.formatInt(args.config.numberOfPhotos))
        }
    }

    override fun requestMediaPermission(requests: Int) {
        // The request id here must match the filter in onCreate, or the picked media never reaches
        // photosStateModel.
        mediaPicker.pick(
            g.h_2.d_2,
            "media_request_id",
            requests
        )
    }

    override fun onPhotoCaptured(photoUri: Uri) {
        cameraLauncher.capture("media_request_id", photoUri)
    }

    override fun clearMediaSelection() {
        cameraLauncher.clear()
    }

    override fun setSelectEnabled(enabled: Boolean) {
        binding.damagedSelectButton.isEnabled = !enabled
    }

    override fun showContent(uiState: AnalyticsEvent) {
        with(binding) {
            // Each call replaces the whole composition, and user actions are forwarded to the
            // presenter. Tapping an existing media item does nothing.
            composeView.setContent {
                AppThemeContent {
                    LanveVia(
                        items = uiState.mediaItems,
                        colors =
                            LanveViaColors(
                                primaryColor = AppTheme.colorScheme.primary,
                                backgroundColor = AppTheme.colorScheme.background,
                                textPrimaryColor = AppTheme.colorScheme.textPrimary,
                                textSecondaryColor = AppTheme.colorScheme.textSecondary
                            ),
                        onCameraClick = presenter::onCameraClicked,
                        onAddMediaClick = presenter::onAddMediaClicked,
                        onMediaClick = { },
                        onRemoveMediaClick = presenter::onRemoveMediaClicked,
                        modifier = Modifier.padding(top = 5.dp, bottom = 12.dp),
                        contentPadding = PaddingValues(horizontal = 18.dp)
                    )
                }
            }
            // The button state and the selection text are refreshed from every new uiState.
            damagedSelectButton.isEnabled = uiState.isSelectEnabled
            detailOneView.text = uiState.selectionText
        }
    }

    override fun showDeleteConfirmation() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setMessage(StringIds.deleteConfirmationMessage)
        // Only the positive button notifies the presenter by calling close. Cancel just dismisses
        // the dialog.
        alertDialogBuilder.setPositiveButton(StringIds.confirm) { _, _ ->
            presenter.close()
        }
        alertDialogBuilder.setNegativeButton(StringIds.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialogBuilder.show()
    }

    private fun createComponent(): NormeLixFeature.Component {
        // The parent component is looked up first on the parent fragment and then on the activity.
        // A host counts only if it is a ValueSource whose provide() result is a ParentComponent;
        // if neither qualifies, an Exception naming this class is thrown. The config fields are
        // passed one by one, and the whole config is passed as well.
        return NormeLixModule.create()
            .create(
                args.config.numberOfPhotos,
                args.config.allowsGalleryImages,
                args.config.isSupportConversation,
                args.config,
                (parentFragment as? ValueSource)
                    ?.provide()
                    ?.let { it as? NormeLixFeature.ParentComponent }
                    ?: (activity as? ValueSource)
                        ?.provide()
                        ?.let { it as? NormeLixFeature.ParentComponent }
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
    }

    companion object
}
