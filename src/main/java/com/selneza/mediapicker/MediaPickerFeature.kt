/*
 * Declares the media picker feature: its Dagger component, the dependencies it needs from the
 * host, its launch arguments and the actions it emits. A host gets the screen from createFragment,
 * which packs the five values into Args for the flow fragment. The component is built through its
 * factory from a string state model and the dependencies, and then injects that fragment. It also
 * serves as the dependencies for the nested picker and media capture features.
 */
package com.selneza.mediapicker

import androidx.fragment.app.Fragment
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.selneza.mediapicker.ui.MediaPickerFlowFragment
import com.selneza.mediapicker.ui.mediapicker.PickerFeature
import dagger.BindsInstance
import java.io.Serializable

object MediaPickerFeature {

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [MediaPickerFeatureCoordinatorModule::class]
    )
    abstract class Component :
        HostComponent(),
        PickerFeature.Dependencies,
        MediaCaptureFeature.Dependencies {

        abstract fun inject(target: MediaPickerFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            // The state model is bound straight into the graph, so anything in the component can
            // inject it.
            fun create(
                @BindsInstance takenPictureStateModel: StateModel<String>,
                dependencies: Dependencies
            ): Component
        }
    }

    interface Dependencies :
        MediaPickerFeatureDependencies

    /**
     * The two quantities are passed through unchanged, with no checks here.
     */
    fun createFragment(
        titleRes: Int,
        buttonTextRes: Int,
        errorTextRes: Int,
        pickedEarlierImagesQuantity: Int,
        maxPickedImagesQuantity: Int
    ): Fragment = MediaPickerFlowFragment.create(
        Args(titleRes, buttonTextRes, errorTextRes, pickedEarlierImagesQuantity, maxPickedImagesQuantity)
    )

    data class Args(
        val titleRes: Int,
        val buttonTextRes: Int,
        val errorTextRes: Int,
        val pickedEarlierImagesQuantity: Int,
        val maxPickedImagesQuantity: Int
    ) : Serializable

    sealed class Action : FeatureAction {

        /**
         * Picked media are carried as URI strings.
         */
        class SelectImages(
            val uris: List<String>
        ) : Action()

        class Exit : Action()
    }
}
