/*
 * Lists what the host must supply to this feature: error handling, file access and the coordinator
 * that receives MediaCaptureFeature.Action results.
 */
package com.ixbevex.mediacapture

import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler

interface MediaCaptureFeatureDependencies {
    val errorHandler: ErrorHandler
    val fileHelper: FileHelper
    val mediaCaptureFeatureCoordinator: FeatureCoordinator<MediaCaptureFeature.Action>
}
