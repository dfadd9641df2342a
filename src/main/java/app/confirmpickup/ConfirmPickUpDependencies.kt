/*
 * Bundles the collaborators that ConfirmPickUpScreen.Factory.create takes as one argument, so a
 * host supplies every service in a single object rather than as separate parameters.
 */
package app.confirmpickup

import app.callbacks4.FlagSource
import app.callbacks4.ProviderSet
import app.callbacks4.ResultListener
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.crashreporting.Logger
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.coreui.ui.ErrorHandler

interface ConfirmPickUpDependencies {
    val logger: Logger

    val membersInjector: FeatureCoordinator<FeatureAction>

    val providerSet: ProviderSet

    val flagSource: FlagSource

    val errorHandler: ErrorHandler

    val resultListener: ResultListener

    val locationInteractor: LocationInteractor
}
