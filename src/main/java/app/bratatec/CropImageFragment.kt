/*
 * Shows a full-screen dialog where the user crops an image given by URI, saves the crop as a JPEG
 * in the cache directory, and sends either the result URI or a cancel to the injected feature
 * coordinator. The URI arrives through the arguments bundle that newInstance sets. The coordinator
 * view model is built on first access in onCreate, from dependencies found on the parent fragment
 * or the activity. Once the view exists, the toolbar's crop item starts an asynchronous crop, and
 * its completion callback either forwards the output URI or passes the error to the error handler.
 */
package app.bratatec

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.args.LazyValue
import app.card.getTintedDrawable
import app.card.setDebouncedMenuItemClick
import app.card.setOnBackClick
import app.card.viewBoundValue
import com.canhub.cropper.CropImageView
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.mediacapture.databinding.FragmentCropImageBinding
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import java.io.File
import javax.inject.Inject
import app.bratatec.CropScreens.CropAction
import app.bratatec.CropScreens.CropCoordinator
import app.bratatec.CropScreens.CropDependencies
import app.resources.DrawableIds
import app.di.screen.ResourceIdsGroupOne
import app.di.screen.ResourceIdsGroupThree
import app.di.screen.ResourceIdsGroupTwo
import app.callbacks4.MediaStorage
import app.theme5.AppTheme
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.InsetsMvpFragment

class CropImageFragment : InsetsMvpFragment() {

    /**
     * The factory ignores modelClass and always returns the coordinator from resolveCoordinator,
     * so the unchecked cast holds only while this property asks for a CropCoordinator.
     */
    private val viewModel: CropCoordinator by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                resolveCoordinator(this@CropImageFragment) as T
        }
    }
    /**
     * Binds to the root view that is already inflated, through requireView, so reading it before
     * onCreateView returns throws.
     */
    private val binding: FragmentCropImageBinding by viewBoundValue { createBinding(this) }
    /**
     * Reads the URI from the arguments once. A non-null value of any other type throws
     * ClassCastException, and a missing value fails at the final cast, so the fragment has to be
     * created through newInstance.
     */
    private val uriArgument: Uri by LazyValue { thisRef: Fragment ->
        @Suppress("DEPRECATION")
        val value = thisRef.arguments?.get(ARG_URI)
        if (value != null && value !is Uri) {
            throw ClassCastException("Property $ARG_URI has different class type")
        }
        value as Uri
    }

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var fileHelper: MediaStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading viewModel here runs the factory, so the host component is looked up and the
        // coordinator receives this fragment before the superclass onCreate runs.
        viewModel.attachFragment(this)
        super.onCreate(savedInstanceState)

        // Makes the dialog frameless with the full-screen theme. setStyle has to be called before
        // the dialog is created, which is why it runs in onCreate.
        setStyle(
            /* style = */ STYLE_NO_FRAME,
            /* theme = */ AppTheme.fullScreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        val view = inflater.inflate(
            ResourceIdsGroupTwo.resourceId,
            container,
            false
        )
        return view
    }

    override fun onStart() {
        super.onStart()
        // Dark status bar icons are requested only when a dialog window exists. API 30 and later
        // use the insets controller, and older versions use the deprecated visibility flag.
        dialog?.window?.decorView?.let { decorView ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.windowInsetsController?.setSystemBarsAppearance(
                    APPEARANCE_LIGHT_STATUS_BARS,
                    APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            navigationIcon = requireContext().getTintedDrawable(
                DrawableIds.navigationIcon
            )

            setOnBackClick()
            inflateMenu(ResourceIdsGroupThree.resourceId)
            setDebouncedMenuItemClick {
                onCropMenuItemSelected(it)
            }
        }

        binding.cropImageView.run {
            setGuidelines(CropImageView.Guidelines.ON)
            // The image loads asynchronously. onCropImageComplete fires only after
            // croppedImageAsync is called from the crop menu item.
            setImageUriAsync(uriArgument)
            setOnCropImageCompleteListener(::onCropImageComplete)
        }
    }

    /**
     * Back is sent to the coordinator as a cancel action instead of being handled here.
     */
    override fun onBackPressed() {
        coordinator.execute(CropAction.CancelAction())
    }

    /**
     * Returns true only for the crop item, which starts an asynchronous JPEG crop requested at 512
     * by 512 into a new cache file. Other items are left unhandled.
     */
    private fun onCropMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            ResourceIdsGroupOne.firstResourceId -> {
                binding.cropImageView.croppedImageAsync(
                    saveCompressFormat = Bitmap.CompressFormat.JPEG,
                    reqWidth = 512,
                    reqHeight = 512,
                    customOutputUri = createOutputUri()
                )
                true
            }
            else -> false
        }
    }

    private fun onCropImageComplete(
        view: CropImageView,
        result: CropImageView.CropResult
    ) {
        // A successful result without uriContent is dropped with no action. A failure is wrapped
        // so that the handler gets the crop error as the cause.
        if (result.isSuccessful) {
            result.uriContent?.let {
                coordinator.execute(CropAction.ImageCropped(uri = it))
            }
        } else {
            errorHandler.handle(Throwable(result.error))
        }
    }

    /**
     * Each call builds a new timestamped name with the JPEG_ prefix and .jpg suffix in the cache
     * directory, and MediaStorage turns that file into a shareable URI for the cropper to write
     * to.
     */
    private fun createOutputUri(): Uri {
        return fileHelper.getShareableUri(
            File(
                fileHelper.getCacheDirectory(),
                fileHelper.createTimestampedName(prefix = "JPEG_", suffix = ".jpg")
            )
        )
    }

    // Dependencies come from the parent fragment's component, else from the activity's.
    private fun resolveCoordinator(fragment: CropImageFragment): CropCoordinator =
        FragmentBuilder.coordinatorFactory()
            .createCoordinator(
                (fragment.parentFragment as? ComponentProvider)?.component as? CropDependencies
                    ?: (fragment.activity as? ComponentProvider)?.component as? CropDependencies
                    ?: throw Exception("ParentComponent not provided for " + fragment.javaClass.name)
            )

    /**
     * Takes the fragment as a parameter because it is called from the viewBoundValue initializer.
     */
    private fun createBinding(f: CropImageFragment) =
        FragmentCropImageBinding.bind(f.requireView())

    companion object {
        private const val ARG_URI = "arg_uri"

        // Stores the URI under arg_uri, which is where uriArgument reads it.
        fun newInstance(uri: Uri) = CropImageFragment().apply {
            arguments = bundleOf(ARG_URI to uri)
        }
    }
}
