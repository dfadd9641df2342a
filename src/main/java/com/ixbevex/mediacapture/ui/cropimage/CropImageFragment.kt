/*
 * Shows a full-screen dialog that loads the image at the argument URI into a cropping view and
 * lets the user save a crop. The Dagger component is kept in the fragment's ViewModelStore and
 * must inject the fields before super.onCreate runs. Tapping the toolbar close button sends Exit.
 * The crop menu item writes a JPEG into a new cache file asynchronously. The completion listener
 * then sends that file's URI as SelectCroppedImage, or passes the failure to the error handler.
 */
package com.ixbevex.mediacapture.ui.cropimage

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.BaseDialogFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.mediacapture.R
import com.ixbevex.mediacapture.databinding.FragmentCropImageBinding
import com.ixbevex.mediacapture.ui.cropimage.CropImageFeature.Action
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import javax.inject.Inject
import com.ixbevex.coreui.R as CoreUiR

class CropImageFragment : BaseDialogFragment() {
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<Action>

    @Inject
    internal lateinit var errorHandler: ErrorHandler

    @Inject
    internal lateinit var fileHelper: FileHelper

    /**
     * The ViewModel factory runs only when the store holds no component yet, so findDependencies
     * is called on first access and the same instance is reused afterwards.
     */
    private val component: CropImageFeature.Component by createViewModelLazy(
        CropImageFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerCropImageFeature_Component.factory().create(findDependencies()) as VM
            }
        }
    )
    private val binding by viewBindings { FragmentCropImageBinding.bind(requireView()) }
    /**
     * Reads the URI stored by create. A value of another type throws a ClassCastException naming
     * the key, and a missing argument makes the non-null cast fail.
     */
    private val uri: Uri by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_URI)
        if (value != null && value !is Uri) {
            throw ClassCastException("Property $ARG_URI has different class type")
        }
        value as Uri
    }

    // The parent fragment's component is preferred over the activity's one
    private fun findDependencies(): CropImageFeature.Dependencies =
        (parentFragment as? ComponentOwner)?.component as? CropImageFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? CropImageFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are already set when
        // base-class code runs.
        component.inject(this)
        super.onCreate(savedInstanceState)

        // STYLE_NO_FRAME combined with a full-screen window theme makes the dialog fill the screen
        // without the default frame.
        setStyle(STYLE_NO_FRAME, CoreUiR.style.Theme_ToYou_Dialog_FullScreenWindow)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_crop_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            navigationIcon = requireContext().getCompatDrawable(CoreUiR.drawable.ic_close_vect)
            setThrottledNavigationOnClickListener { coordinator.execute(Action.Exit()) }

            inflateMenu(R.menu.menu_crop_image)
            // Returning true marks the crop item as handled, while any other item id returns
            // false.
            setThrottledOnMenuItemClickListener { item ->
                if (item.itemId == R.id.cropImage) {
                    // Saving is asynchronous, and the result arrives in the completion listener
                    // set below. The crop is saved as a JPEG at quality 90 with a requested width
                    // and height of 512.
                    binding.cropImageView.saveCroppedImageAsync(
                        makeTempFileUri(),
                        Bitmap.CompressFormat.JPEG,
                        COMPRESS_QUALITY,
                        CROPPED_IMAGE_WIDTH,
                        CROPPED_IMAGE_HEIGHT
                    )
                    true
                } else {
                    false
                }
            }
        }

        binding.cropImageView.apply {
            guidelines = CropImageView.Guidelines.ON
            setImageUriAsync(uri)
            // Editing is done
            setOnCropImageCompleteListener { _, result ->
                if (result.isSuccessful) {
                    // A successful result with a null uri sends no action, so the dialog stays
                    // open.
                    result.uri?.let { uri ->
                        coordinator.execute(Action.SelectCroppedImage(uri))
                    }
                } else {
                    errorHandler.proceed(result.error)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Requests dark status-bar icons, through WindowInsetsController from API 30 and through
        // systemUiVisibility below that. This happens in onStart, when the dialog window exists.
        dialog?.window?.decorView?.let { decor ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decor.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * Creates a date-named cache file with the JPEG_ prefix and returns a shareable URI for it,
     * which the cropper writes into.
     */
    private fun makeTempFileUri(): Uri {
        val photoFile = File(
            fileHelper.getCacheDirectory(),
            fileHelper.generateDateFileName("JPEG_", ".jpg")
        )
        return fileHelper.createShareableUriForFile(photoFile)
    }

    companion object {
        private const val ARG_URI = "arg_uri"
        private const val COMPRESS_QUALITY = 90
        private const val CROPPED_IMAGE_HEIGHT = 512
        private const val CROPPED_IMAGE_WIDTH = 512

        /**
         * The source URI is kept in the arguments bundle, so the uri delegate can still read it
         * after the fragment is recreated.
         */
        fun create(uri: Uri) = CropImageFragment().apply {
            arguments = bundleOf(ARG_URI to uri)
        }
    }
}
