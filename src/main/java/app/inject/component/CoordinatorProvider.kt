/*
 * Exposes one Cicerone router as typed feature coordinators for the address picker and the
 * accept-order flow.
 */
package app.inject.component

import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

class CoordinatorProvider : BaseFeatureCoordinator() {
    /**
     * Both methods return the same router object; generic erasure means the action type argument
     * is not checked at runtime.
     */
    fun addressPickerCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<AddressMapPickerFeature.Action> =
        cicerone.router as FeatureCoordinator<AddressMapPickerFeature.Action>
    fun acceptOrderCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<CheckoutFlowFactory.CheckoutAction> =
        cicerone.router as FeatureCoordinator<CheckoutFlowFactory.CheckoutAction>
}
