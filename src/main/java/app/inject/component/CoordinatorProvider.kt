package app.inject.component

import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle

class CoordinatorProvider : BaseFeatureCoordinator() {
    /**
     * Unchecked cast of the handle's source; a source of another type is not caught here and fails
     * only later, when an action is delivered.
     */
    fun addressPickerCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<AddressMapPickerFeature.Action> =
        cicerone.getSource() as FeatureCoordinator<AddressMapPickerFeature.Action>
    /**
     * Same unchecked cast as above, typed for checkout actions.
     */
    fun acceptOrderCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<CheckoutFlowFactory.CheckoutAction> =
        cicerone.getSource() as FeatureCoordinator<CheckoutFlowFactory.CheckoutAction>
}
