package app.di.builder

import com.ixbevex.courier.ui.confirmpickup.ConfirmPickUpFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.courier.ui.merchantlist.MerchantListFeature
import app.messaging.b_2

/**
 * Gets the typed coordinators of the child features from the same cicerone.
 */
class CoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * Unchecked cast: it fails later, at use, if the cicerone holds a coordinator for a different
     * action type.
     */
    fun getConfirmPickUpCoordinator(cicerone: b_2): FeatureCoordinator<ConfirmPickUpFeature.Action> =
        cicerone.c() as FeatureCoordinator<ConfirmPickUpFeature.Action>

    fun getMerchantListCoordinator(cicerone: b_2): FeatureCoordinator<MerchantListFeature.Action> =
        cicerone.c() as FeatureCoordinator<MerchantListFeature.Action>
}
