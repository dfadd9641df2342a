/*
 * Casts a Cicerone router to a FeatureCoordinator typed for delivery or address results. Because
 * of erasure, only FeatureCoordinator itself is checked, so any other router throws
 * ClassCastException.
 */
package addresspicker

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone

/** Exposes the cicerone's source as the coordinator of each feature. */
class FeatureCoordinatorCasts : BaseFeatureCoordinator() {

    fun mapPickerCoordinator(cicerone: Cicerone<*>) = cicerone.router as FeatureCoordinator<DeliveryFragments.DeliveryResult>

    fun editAddressInfoCoordinator(cicerone: Cicerone<*>) = cicerone.router as FeatureCoordinator<AddressFragments.AddressResult>
}
