/*
 * Hands out a Cicerone router as typed coordinators for the address picker and the checkout
 * feature. Because generic types are erased at runtime, each cast checks only that the router is a
 * FeatureCoordinator, not which action type it handles.
 */
package acceptorder.ui

import com.ixbevex.acceptorder.ui.acceptdeliveryorder.AcceptOrderCheckoutFeature
import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class CoordinatorFactory : BaseFeatureCoordinator() {

    fun provideAddressPickerCoordinator(cicerone: Cicerone): FeatureCoordinator<AddressMapPickerFeature.Action> =
        cicerone.getRouter() as FeatureCoordinator<AddressMapPickerFeature.Action>

    fun provideAcceptOrderCoordinator(cicerone: Cicerone): FeatureCoordinator<AcceptOrderCheckoutFeature.Action> =
        cicerone.getRouter() as FeatureCoordinator<AcceptOrderCheckoutFeature.Action>
}
