/*
 * Hands out a Cicerone router viewed as a feature coordinator, either for custom product list
 * actions or for media capture actions.
 */
package app.courier.ui

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductListFeature
import com.ixbevex.mediacapture.MediaCaptureFeature
import ru.terrakok.cicerone.Cicerone

class CoordinatorProvider : BaseFeatureCoordinator() {
    /**
     * Because of type erasure, only the FeatureCoordinator type is checked at runtime, and the
     * action type argument is not verified.
     */
    fun provideSoldeToCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<CustomProductListFeature.Action> =
        cicerone.router as FeatureCoordinator<CustomProductListFeature.Action>
    fun provideMediaCaptureCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<MediaCaptureFeature.Action> =
        cicerone.router as FeatureCoordinator<MediaCaptureFeature.Action>
}
