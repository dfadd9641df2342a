/*
 * Returns the router of a given Cicerone, cast to a feature coordinator for either confirm-pick-up
 * or merchant-list actions; because generic types are erased, the cast checks only that the router
 * is a FeatureCoordinator, not which action type it accepts.
 */
package app.di.builder

import com.ixbevex.courier.ui.confirmpickup.ConfirmPickUpFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.courier.ui.merchantlist.MerchantListFeature
import ru.terrakok.cicerone.Cicerone

class CoordinatorProvider : BaseFeatureCoordinator() {

    fun getConfirmPickUpCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ConfirmPickUpFeature.Action> =
        cicerone.router as FeatureCoordinator<ConfirmPickUpFeature.Action>

    fun getMerchantListCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<MerchantListFeature.Action> =
        cicerone.router as FeatureCoordinator<MerchantListFeature.Action>
}
