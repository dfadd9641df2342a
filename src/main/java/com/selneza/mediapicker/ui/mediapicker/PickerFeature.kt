package com.selneza.mediapicker.ui.mediapicker

import androidx.fragment.app.Fragment
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor
import com.selneza.mediapicker.presentation.mediapicker.MediaPickerPresenter
import java.io.Serializable

/**
 * The gallery grid of the media picker flow: the user picks up to a limit of images or takes a
 * picture; the choice goes up to the flow as an Action.
 */
object PickerFeature {

    fun createFragment(args: Args): Fragment = MediaPickerFragment.create(args)

    /**
     * Serializable so the arguments survive in the fragment's bundle.
     */
    data class Args(
        val titleRes: Int,
        val buttonTextRes: Int,
        val errorTextRes: Int,
        val pickedEarlierImagesQuantity: Int,
        val maxPickedImagesQuantity: Int
    ) : Serializable

    interface Dependencies {
        val galleryInteractor: GalleryInteractor
        val takenPictureStateModel: StateModel<String>
        val errorHandler: ErrorHandler
        val pickerCoordinator: FeatureCoordinator<Action>
        val uiLocalizator: UiLocalizator
        val notificationManager: NotificationManager
        val resourceManager: ResourceManager
    }

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract fun getPresenter(): MediaPickerPresenter

        abstract fun inject(fragment: MediaPickerFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    sealed class Action : FeatureAction {
        class SelectImages(val uris: List<String>) : Action()
        class TakePicture : Action()
        class Exit : Action()
    }
}
