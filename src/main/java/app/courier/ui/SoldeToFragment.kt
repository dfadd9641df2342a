/*
 * Hosts a navigation stack that starts on the custom product list and can push a camera capture
 * screen, turning the child screens' actions into navigation or outward actions. onCommand
 * dispatches by action family. Results leaving the flow go through the coordinator, while a
 * cropped photo is written to the media stream for the product that asked for it. The view model
 * also serves as the navigation host and is attached in onCreate before the base class runs. The
 * id of the product awaiting a photo survives state saving.
 */
package app.courier.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.chat.state.ValueStream
import app.core.args.LazyValue
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.courier.ui.CourierFragmentFactory.SoldeToAction
import app.courier.ui.CourierFragmentFactory.SoldeToParentComponent
import app.courier.ui.CourierFragmentFactory.SoldeToViewModel
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductListFeature
import app.customproduct.CustomProductListFeature.Action.AddCameraPhotoAction
import app.customproduct.CustomProductListFeature.Action.OpenMediaAction
import app.customproduct.CustomProductListFeature.Action.ReturnAction
import app.customproduct.CustomProductListFeature.Action.SaveAction
import app.soldeto.SelectedProductMedia
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import com.ixbevex.mediacapture.MediaCaptureFeature
import app.di.screen.MediaCaptureFeature.Action.Confirm
import app.di.screen.Crop
import app.di.screen.MediaCaptureFeature.Action.Dismiss
import app.order5.CourierKind
import app.ui.NavContainerFragment
import app.ui.showSingleMediaViewer
import media.model.Media
import media.model.MediaType

class SoldeToFragment : NavContainerFragment() {
    companion object {
        private const val ARG_TYPE = "arg_type"
        private const val ARG_SHOW_PRICE_ERROR = "arg_show_price_error"
        private const val ARG_EDIT_MODE = "arg_edit_mode"
        private const val CUSTOM_PRODUCTS_SCREEN = "custom_products_screen"
        private const val CAPTURE_PHOTO_SCREEN = "capture_photo_screen"

        /**
         * Stores the kind and both flags in the arguments so they survive recreation; the lazy
         * properties below read them back by the same keys.
         */
        fun newInstance(courierKind: CourierKind, showPriceError: Boolean, editMode: Boolean): SoldeToFragment {
            return SoldeToFragment().apply {
                arguments = bundleOf(
                    ARG_TYPE to courierKind,
                    ARG_SHOW_PRICE_ERROR to showPriceError,
                    ARG_EDIT_MODE to editMode,
                )
            }
        }

        // Builds the view model component from the parent fragment's component, falling back to the activity's.
        private fun resolveViewModel(fragment: SoldeToFragment): SoldeToViewModel {
            // The parent fragment's component is tried first. If there is no parent, it owns no
            // component, or its component is another type, the activity is tried the same way. If
            // both fail, an Exception naming this fragment's class is thrown.
            return DaggerCourierFragmentFactory_SoldeToViewModel.factory()
                .create(
                    (fragment.parentFragment as? ComponentProvider)?.component as? SoldeToParentComponent
                        ?: (fragment.activity as? ComponentProvider)?.component as? SoldeToParentComponent
                        ?: throw Exception("ParentComponent not provided for ${fragment::class.java.name}")
                )
        }
    }

    /**
     * Read from the arguments on first access; a stored value of another type raises
     * ClassCastException naming the key.
     */
    private val courierKind: CourierKind by LazyValue { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_TYPE)
        if (value != null && value !is CourierKind) {
            throw ClassCastException("Property $ARG_TYPE has different class type")
        }
        value as CourierKind
    }
    private val showCustomItemsPriceError: Boolean by LazyValue { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SHOW_PRICE_ERROR)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_SHOW_PRICE_ERROR has different class type")
        }
        value as Boolean
    }
    private val isEditMode: Boolean by LazyValue { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_EDIT_MODE)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_EDIT_MODE has different class type")
        }
        value as Boolean
    }

    /**
     * Neither lateinit field is assigned in this file, so both must be set before a handler uses
     * them, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var selectedMediaItemsObservableValue: ValueStream<SelectedProductMedia>
    lateinit var coordinator: FeatureCoordinator<SoldeToAction>
    /**
     * Remembers which product asked for a camera photo, so the later Crop result can be tied to
     * it.
     */
    private var selectedProductId: String? = null

    /**
     * Created on first access through a factory that ignores the requested class and returns the
     * view model built from the parent component.
     */
    private val viewModel
            by viewModels<SoldeToViewModel>(factoryProducer = { object : ViewModelProvider.Factory {
                override fun <T: ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return resolveViewModel(this@SoldeToFragment) as T
                }
            } })

    override fun onCommand(action: ProductListView) {
        when (action) {
            is CustomProductListFeature.Action -> handleSoldeToAction(action)
            is MediaCaptureFeature.Action -> handleCaptureAction(action)
        }
    }

    private fun handleSoldeToAction(action: CustomProductListFeature.Action) {
        when (action) {
            is AddCameraPhotoAction -> {
                // The id is kept before navigating because the Crop action handled below supplies
                // only an image.
                selectedProductId = action.productId
                router.navigateTo(CAPTURE_PHOTO_SCREEN)
            }

            is ReturnAction -> router.exit()

            is SaveAction -> {
                // Saving is not done here; the products and maximum price are forwarded unchanged
                // to the coordinator.
                coordinator.execute(SoldeToAction.Save(action.products, action.maxPrice))
            }

            is OpenMediaAction -> {
                // The single URI serves as both media arguments, and the viewer opens at position
                // 0 since only one item is shown.
                showSingleMediaViewer(
                    childFragmentManager,
                    media = Media(action.imageUri, MediaType.IMAGE, action.imageUri),
                    position = 0
                )
            }
        }
    }

    private fun handleCaptureAction(action: MediaCaptureFeature.Action) {
        when (action) {
            is Dismiss -> router.exit()
            is Crop -> {
                // Closes the capture screen first, then publishes the image; with no stored
                // product id the cropped image is dropped.
                router.exit()
                selectedProductId?.let {
                    selectedMediaItemsObservableValue.value = SelectedProductMedia(it, listOf(action.imageUri))
                }
            }

            is Confirm -> {
                // Forwarded as a product confirmation without leaving the capture screen here.
                coordinator.execute(SoldeToAction.ConfirmProductsAction())
            }
        }
    }

    /**
     * The list screen receives the three argument values, and unknown keys yield null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? = when (screenKey) {
        CUSTOM_PRODUCTS_SCREEN -> CustomProductListFeature.newInstance(
            courierKind, showCustomItemsPriceError, isEditMode
        )
        CAPTURE_PHOTO_SCREEN -> MediaCaptureFeature.createFragment(MediaCaptureFeature.CaptureMode.CameraPicture())
        else -> null
    }
    override val ciceroneHost: BaseComponentActivity get() = viewModel
    override val initialScreen: String get() = CUSTOM_PRODUCTS_SCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        // attach runs before super.onCreate so whatever it sets up on this fragment exists before
        // the base class's onCreate. It is also the first access of viewModel, which creates it.
        viewModel.attach(this)
        super.onCreate(savedInstanceState)
        // Null on a fresh start, when there is no saved state.
        selectedProductId = savedInstanceState?.getString("last_selected_custom_product_id")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onCreate reads back.
        outState.putString("last_selected_custom_product_id", selectedProductId)
    }

    override fun provide(): Any = ciceroneHost

    override fun onRootScreenExit() {
        // Leaving the first screen of the stack clears the products through the coordinator.
        coordinator.execute(SoldeToAction.ClearProductsAction())
    }
}
