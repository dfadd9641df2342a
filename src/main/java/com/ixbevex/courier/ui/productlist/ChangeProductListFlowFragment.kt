/*
 * Hosts the custom product list screen and a media picker as child screens, routing their feature
 * actions to the router or up to the injected coordinator. Its Dagger component is built lazily as
 * a ViewModel from the parent fragment's or the activity's dependencies. onCreate injects from
 * that component before the base class runs. When the list asks to add media, the product id is
 * remembered and kept in saved state. Images picked later are then published under that id through
 * the shared observable value, while save and exit requests go to the coordinator.
 */
package com.ixbevex.courier.ui.productlist

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.R
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.ui.showMediaViewer
import com.ixbevex.coreui.utils.argument
import com.ixbevex.courier.entity.product.SelectedProductMedia
import com.ixbevex.courier.entity.service.CourierType
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductListFeature
import com.ixbevex.mediaviewer.entity.Media
import com.ixbevex.mediaviewer.entity.MediaType
import com.selneza.mediapicker.MediaPickerFeature
import javax.inject.Inject

class ChangeProductListFlowFragment: FlowFragment() {

    @Inject
    lateinit var coordinator: FeatureCoordinator<ChangeProductListFeature.Action>

    @Inject
    internal lateinit var selectedMediaItemsObservableValue: ObservableValue<SelectedProductMedia>

    private var lastSelectedCustomProductId: String? = null

    /**
     * Kept in this fragment's own ViewModelStore, so the same component instance survives
     * configuration changes instead of being rebuilt each time.
     */
    private val featureComponent: ChangeProductListFeature.Component by createViewModelLazy(
        ChangeProductListFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    val factory = DaggerChangeProductListFeature_Component.factory()
                    // Dependencies come from the parent fragment, falling back to the activity
                    val dependencies = (parentFragment as? ComponentOwner)?.component as? ChangeProductListFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? ChangeProductListFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${this@ChangeProductListFlowFragment.javaClass.name}")
                    // If neither owner exposes the dependencies, the exception surfaces the first
                    // time the component is read, which is the inject call in onCreate.
                    return factory.create(dependencies) as VM
                }
            }
        }
    )

    /**
     * These delegates read the bundle built in create, so the key constants there and here must
     * stay identical.
     */
    private val courierType: CourierType by argument(ARG_TYPE)
    private val showCustomItemsPriceError: Boolean by argument(ARG_SHOW_PRICE_ERROR)

    private val isEditMode: Boolean by argument(ARG_EDIT_MODE)

    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent {
        return featureComponent
    }

    /**
     * The picker expects data to be an Int holding how many images the product already has, and
     * the picker's limit here is 5. Any other data type makes the cast throw.
     */
    override fun createFragment(key: String?, data: Any?): Fragment? = when(key) {
        CUSTOM_PRODUCTS_SCREEN -> CustomProductListFeature.createFragment(courierType, showCustomItemsPriceError, isEditMode)
        SELECT_IMAGES_SCREEN -> MediaPickerFeature.createFragment(
            titleRes = R.string.common_media_selector_camera_roll,
            buttonTextRes = R.string.common_button_save,
            errorTextRes = R.string.common_media_selector_error_max_media_reached,
            pickedEarlierImagesQuantity = data as Int,
            maxPickedImagesQuantity = 5
        )
        else -> null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the coordinator and observable value are already
        // set when the base class starts its own setup.
        featureComponent.inject(this)
        // Null on first creation. After recreation it restores the product that was waiting for
        // picked images.
        lastSelectedCustomProductId = savedInstanceState?.getString(STATE_LAST_SELECTED_PRODUCT_ID)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved after the base state so the pending product id outlives recreation while the
        // picker screen is open.
        outState.putString(STATE_LAST_SELECTED_PRODUCT_ID, lastSelectedCustomProductId)
    }

    override fun onExit() {
        coordinator.execute(ChangeProductListFeature.Action.Exit())
    }

    /**
     * Actions from other features fall through silently.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is CustomProductListFeature.Action -> executeCustomProductList(action)
            is MediaPickerFeature.Action -> executeMediaPicker(action)
        }
    }

    private fun executeCustomProductList(action: CustomProductListFeature.Action) {
        when (action) {
            is CustomProductListFeature.Action.AddMedia -> {
                // The picker's SelectImages result carries only uris. This stored id is what ties
                // those images back to the product that requested them.
                lastSelectedCustomProductId = action.productId
                router.navigateTo(SELECT_IMAGES_SCREEN, action.earlierAddedCount)
            }
            is CustomProductListFeature.Action.Exit -> router.exit()
            is CustomProductListFeature.Action.Save -> coordinator.execute(
                ChangeProductListFeature.Action.Save(action.products, action.maxPrice)
            )

            is CustomProductListFeature.Action.OpenMedia -> childFragmentManager.showMediaViewer(
                media = Media(action.imageUri, MediaType.IMAGE, action.imageUri),
                canSaveImage = false
            )
        }
    }

    private fun executeMediaPicker(action: MediaPickerFeature.Action) {
        when (action) {
            is MediaPickerFeature.Action.Exit -> router.exit()
            is MediaPickerFeature.Action.SelectImages -> {
                // The picker screen is closed first, returning to the product list, and only then
                // is the selection published.
                router.exit()

                selectedMediaItemsObservableValue.set(
                    SelectedProductMedia(
                        lastSelectedCustomProductId!!,
                        action.uris
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * The flow always opens on the custom product list. The picker is reached only through
     * AddMedia.
     */
    override fun getStartScreen(): String = CUSTOM_PRODUCTS_SCREEN

    companion object {
        private const val CUSTOM_PRODUCTS_SCREEN = "custom_products_screen"
        private const val SELECT_IMAGES_SCREEN = "select_images_screen"

        private const val ARG_TYPE = "arg_type"
        private const val ARG_SHOW_PRICE_ERROR = "arg_show_price_error"
        private const val ARG_EDIT_MODE = "arg_edit_mode"
        private const val STATE_LAST_SELECTED_PRODUCT_ID = "state_last_selected_product_id"

        /**
         * Builds the argument bundle that the courierType, showCustomItemsPriceError and
         * isEditMode delegates read back.
         */
        fun create(
            courierType: CourierType,
            showCustomItemsPriceError: Boolean,
            isEditMode: Boolean
        ): ChangeProductListFlowFragment = ChangeProductListFlowFragment().apply {
            arguments = bundleOf(
                ARG_TYPE to courierType,
                ARG_SHOW_PRICE_ERROR to showCustomItemsPriceError,
                ARG_EDIT_MODE to isEditMode
            )
        }
    }

}
