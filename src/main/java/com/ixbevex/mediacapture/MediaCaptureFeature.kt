/*
 * Exposes the media capture feature. A caller picks a Mode and gets the flow fragment from
 * createCaptureFragment. The Dagger Component, built from Dependencies, injects that fragment, and
 * results leave the feature as Action values.
 */
package com.ixbevex.mediacapture

import android.net.Uri
import androidx.fragment.app.Fragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.MediaType
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.mediacapture.ui.MediaCaptureFlowFragment
import com.ixbevex.mediacapture.ui.cropimage.CropImageFeature
import java.io.Serializable

/**
 * Public facade of the media capture feature.
 */
object MediaCaptureFeature {
    fun createCaptureFragment(mode: Mode): Fragment =
        MediaCaptureFlowFragment.create(mode)

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [MediaCaptureFeatureCoordinatorModule::class]
    )
    /**
     * Also implements CropImageFeature.Dependencies, so this one component can supply the nested
     * crop feature's dependencies, with the crop coordinator coming from
     * MediaCaptureFeatureCoordinatorModule.
     */
    abstract class Component : HostComponent(), CropImageFeature.Dependencies {
        abstract fun inject(fragment: MediaCaptureFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * Serializable, so a Mode can be put in a Bundle. shouldCropAfterCapture defaults to false, so
     * CameraPicture() skips cropping.
     */
    sealed class Mode : Serializable {

        data class CameraPicture(
            val shouldCropAfterCapture: Boolean = false,
        ) : Mode()

        object CameraVideo : Mode()

        data class GalleryPicture(
            val shouldCropAfterCapture: Boolean = false,
        ) : Mode()

        object GalleryVideo : Mode()
    }

    sealed class Action : FeatureAction {
        class SelectMedia(val uri: Uri, val mediaType: MediaType) : Action()
        class Exit : Action()
    }

    interface Dependencies : MediaCaptureFeatureDependencies
}
