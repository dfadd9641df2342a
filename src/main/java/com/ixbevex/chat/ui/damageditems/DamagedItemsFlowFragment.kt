/*
 * Runs a two-screen flow for damaged items, a photo list screen and a media picker, both built as
 * child fragments from the DamagedItemsContent passed in the arguments. A component is kept in
 * this fragment's ViewModelStore and built from that content plus dependencies found on the parent
 * fragment or the activity. It injects the coordinator, the photo state model and the localizator.
 * Child screens send their actions to executeFeatureAction, which navigates the router, and
 * leaving the flow sends Exit to the coordinator.
 */
package com.ixbevex.chat.ui.damageditems

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.chat.DaggerDamagedItemsFeature_Component
import com.ixbevex.chat.DamagedItemsFeature
import com.ixbevex.chat.entity.damaged.DamagedItemsContent
import com.ixbevex.chat.ui.damageditems.picker.DamagedNormeLixFeature
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.R
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.BackClickable
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.selneza.mediapicker.MediaPickerFeature
import javax.inject.Inject

class DamagedItemsFlowFragment : FlowFragment() {

    companion object {

        private const val DAMAGED_ITEMS_SCREEN = "damaged_items_screen"
        private const val MEDIA_PICKER_SCREEN = "media_picker_screen"
        private const val ARG_DAMAGED_CONTENT = "arg_damaged_content"

        /**
         * The content travels in the argument bundle so it is restored along with the fragment,
         * which means it must be a type that bundleOf accepts.
         */
        fun create(damagedItemsContent: DamagedItemsContent): DamagedItemsFlowFragment {
            val fragment = DamagedItemsFlowFragment()
            fragment.arguments = bundleOf(ARG_DAMAGED_CONTENT to damagedItemsContent)
            return fragment
        }
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<DamagedItemsFeature.Action>

    @Inject
    internal lateinit var damagedPhotosStateModel: StateModel<List<String>>

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    /**
     * A value of the wrong type throws ClassCastException naming the key, and a missing value also
     * fails, at the cast to the non-null type.
     */
    private val damagedItemsContent: DamagedItemsContent by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_DAMAGED_CONTENT)
        if (value != null && value !is DamagedItemsContent) {
            throw ClassCastException("Property $ARG_DAMAGED_CONTENT has different class type")
        }
        value as DamagedItemsContent
    }

    override fun getStartScreen(): String = DAMAGED_ITEMS_SCREEN

    /**
     * Because the component is held as a ViewModel, one instance lasts as long as the
     * ViewModelStore. It is built on first access, which happens in onCreate through inject.
     */
    private val featureComponent: DamagedItemsFeature.Component by createViewModelLazy(
        DamagedItemsFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // Dependencies come from the parent fragment, or else from the hosting activity
                    val dependencies =
                        ((parentFragment as? ComponentOwner)?.component as? DamagedItemsFeature.Dependencies)
                            ?: ((activity as? ComponentOwner)?.component as? DamagedItemsFeature.Dependencies)
                            ?: throw Exception(
                                "ParentComponent not provided for ${this@DamagedItemsFlowFragment.javaClass.name}"
                            )
                    return DaggerDamagedItemsFeature_Component.factory().create(
                        damagedItemsContent,
                        dependencies
                    ) as VM
                }
            }
        }
    )

    /**
     * For the picker, data must be the Int count of photos picked earlier, for example 2 sent by
     * OpenPhotoPicker. Any unknown key gives null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return if (screenKey == MEDIA_PICKER_SCREEN) {
            MediaPickerFeature.createFragment(
                R.string.messages_damaged_items_image_picker_title,
                R.string.common_button_select,
                R.string.messages_damaged_items_image_picker_error,
                data as Int,
                damagedItemsContent.numberOfPhotos
            )
        } else if (screenKey == DAMAGED_ITEMS_SCREEN) {
            DamagedNormeLixFeature.createFragment(damagedItemsContent.numberOfPhotos)
        } else null
    }

    override val component: Any?
        get() = getComponent()

    /**
     * Both the component property and this method hand out the same featureComponent.
     */
    override fun getComponent(): HostComponent = featureComponent

    override fun onExit() {
        coordinator.execute(DamagedItemsFeature.Action.Exit())
    }

    /**
     * If the visible child screen handles back itself, it gets the event. Otherwise back closes
     * the whole flow through the coordinator.
     */
    override fun onBackPressed() {
        val screen = childFragmentManager.findFragmentById(com.ixbevex.addresspicker.R.id.container)
        if (screen is BackClickable) {
            screen.onBackPressed()
        } else {
            coordinator.execute(DamagedItemsFeature.Action.Exit())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any setup in
        // the base class.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Actions of any other type are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        if (action is DamagedNormeLixFeature.Action) {
            executeDamagedNormeLixAction(action)
        } else if (action is MediaPickerFeature.Action) {
            executeMediaPickerAction(action)
        }
    }


    /**
     * Exit from the list screen only pops the router. It does not tell the coordinator, unlike
     * onExit.
     */
    private fun executeDamagedNormeLixAction(action: DamagedNormeLixFeature.Action) {
        when (action) {
            is DamagedNormeLixFeature.Action.Exit -> {
                router.exit()
            }
            is DamagedNormeLixFeature.Action.OpenPhotoPicker -> {
                router.navigateTo(
                    MEDIA_PICKER_SCREEN,
                    action.pickedEarlierPhotosQuantity
                )
            }
        }
    }

    /**
     * Picked URIs are published to the shared state model before the picker closes, so the list
     * screen sees them when it is shown again. Other picker actions do nothing.
     */
    private fun executeMediaPickerAction(action: MediaPickerFeature.Action) {
        if (action is MediaPickerFeature.Action.SelectImages) {
            damagedPhotosStateModel.accept(action.uris)
            router.exit()
        } else if (action is MediaPickerFeature.Action.Exit) {
            router.exit()
        }
    }
}
