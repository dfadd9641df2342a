/*
 * Runs a media picker flow with two screens, a picker and a camera capture screen, backed by a
 * Dagger component kept in this fragment's ViewModelStore so it outlives configuration changes.
 * The component is built lazily on first access, which onCreate triggers when it injects the
 * coordinator. Picker actions are either turned into MediaPickerFeature actions for the
 * coordinator or open the capture screen. A captured picture's URI is pushed into the component's
 * takenPictureStateModel before the flow returns to the picker.
 */
package com.selneza.mediapicker.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.selneza.mediapicker.DaggerMediaPickerFeature_Component
import com.selneza.mediapicker.MediaPickerFeature
import com.selneza.mediapicker.ui.mediapicker.PickerFeature
import javax.inject.Inject

class MediaPickerFlowFragment : FlowFragment() {

    /**
     * The factory runs only when the store holds no component yet, so createPickerComponent is
     * called once per store and later reads get the stored instance.
     */
    private val pickerComponent: MediaPickerFeature.Component by createViewModelLazy(
        MediaPickerFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = createPickerComponent() as VM
            }
        }
    )

    /**
     * Passed into the component on creation. A recreated fragment gets a fresh StateModel while
     * the retained component keeps the first, so a picture taken on the capture screen is
     * written to the component's takenPictureStateModel, which the picker observes.
     */
    private val takenPictureStateModel: StateModel<String> = StateModel()

    private fun createPickerComponent(): MediaPickerFeature.Component {
        // Dependencies come from the parent fragment, falling back to the host activity
        val dependencies = (parentFragment as? ComponentOwner)?.component as? MediaPickerFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? MediaPickerFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return DaggerMediaPickerFeature_Component
            .factory()
            .create(takenPictureStateModel, dependencies)
    }

    override fun getComponent(): HostComponent = pickerComponent
    override val component: Any? get() = pickerComponent
    /**
     * Reads the Args that create put in the Bundle; getSerializable gives null when no arguments
     * were set.
     */
    override fun getStartData(): Any? = arguments?.getSerializable(ARG_TYPE)
    override fun getStartScreen(): String = SCREEN_PICKER

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<MediaPickerFeature.Action>

    /**
     * Any screen key other than the two constants yields null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? = when (screenKey) {
        SCREEN_PICKER -> {
            // The cast relies on getStartData having supplied the Args from create, and the picker
            // receives the same five values from them.
            val args = data as MediaPickerFeature.Args
            PickerFeature.createFragment(
                PickerFeature.Args(
                    args.titleRes,
                    args.buttonTextRes,
                    args.errorTextRes,
                    args.pickedEarlierImagesQuantity,
                    args.maxPickedImagesQuantity
                )
            )
        }
        SCREEN_CAPTURE -> MediaCaptureFeature.createCaptureFragment(MediaCaptureFeature.Mode.CameraPicture())
        else -> null
    }

    override fun onExit() = coordinator.execute(MediaPickerFeature.Action.Exit())

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the first access to pickerComponent, so it creates or fetches the component, and
        // coordinator is set before the base class's onCreate runs.
        pickerComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Actions of any other type fall through the when and are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is PickerFeature.Action -> executePickerAction(action)
            is MediaCaptureFeature.Action -> executeMediaCaptureAction(action)
        }
    }

    private fun executePickerAction(action: PickerFeature.Action) {
        when (action) {
            is PickerFeature.Action.SelectImages -> coordinator.execute(MediaPickerFeature.Action.SelectImages(action.uris))
            is PickerFeature.Action.TakePicture -> router.navigateTo(SCREEN_CAPTURE)
            is PickerFeature.Action.Exit -> coordinator.execute(MediaPickerFeature.Action.Exit())
        }
    }

    private fun executeMediaCaptureAction(action: MediaCaptureFeature.Action) {
        when (action) {
            is MediaCaptureFeature.Action.SelectMedia -> {
                // The URI is stored as a string, then router.exit leaves the capture screen so the
                // picker sees the new value.
                pickerComponent.takenPictureStateModel.accept(action.uri.toString())
                router.exit()
            }
            is MediaCaptureFeature.Action.Exit -> router.exit()
        }
    }

    companion object {
        private const val SCREEN_PICKER = "screen_picker"
        private const val SCREEN_CAPTURE = "screen_capture"

        private const val ARG_TYPE = "ARG_TYPE"
        /**
         * Args travel in the Bundle as a Serializable under ARG_TYPE and are read back by
         * getStartData.
         */
        fun create(args: MediaPickerFeature.Args) = MediaPickerFlowFragment().apply {
            arguments = bundleOf(ARG_TYPE to args)
        }
    }
}
