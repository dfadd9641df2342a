/*
 * Defines the contract for the crop-image feature. The host supplies a coordinator, an error
 * handler and a file helper through Dependencies. A retain-scoped Dagger component injects these
 * into CropImageFragment, and the fragment reports Exit or SelectCroppedImage actions back to that
 * coordinator.
 */
package com.ixbevex.mediacapture.ui.cropimage

import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler

object CropImageFeature {
    interface Dependencies {
        val cropImageCoordinator: FeatureCoordinator<Action>
        val errorHandler: ErrorHandler
        val fileHelper: FileHelper
    }

    /**
     * Dagger generates DaggerCropImageFeature_Component from this, and the fragment builds it
     * through Factory.create using the host's Dependencies.
     */
    @dagger.Component(dependencies = [Dependencies::class])
    @FeatureRetainScope
    abstract class Component : ScopedComponent() {
        abstract fun inject(fragment: CropImageFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    sealed class Action : FeatureAction {
        class Exit : Action()
        class SelectCroppedImage(val uri: Uri) : Action()
    }

    fun createDialogFragment(uri: Uri): DialogFragment {
        return CropImageFragment.create(uri)
    }
}
