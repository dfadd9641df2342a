/*
 * Returns the Cicerone router cast to a FeatureCoordinator of delivery or address results. Since
 * generic types are erased at runtime, the cast checks only FeatureCoordinator and throws
 * ClassCastException otherwise.
 */
package addresspicker

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

/** Exposes the cicerone's source as the coordinator of each feature. */
class FeatureCoordinatorCastsBackup : BaseFeatureCoordinator() {

    fun mapPickerCoordinator(cicerone: Cicerone<*>) = cicerone.router as FeatureCoordinator<DeliveryFragments.DeliveryResult>

    fun editAddressInfoCoordinator(cicerone: Cicerone<*>) = cicerone.router as FeatureCoordinator<AddressFragments.AddressResult>
}
