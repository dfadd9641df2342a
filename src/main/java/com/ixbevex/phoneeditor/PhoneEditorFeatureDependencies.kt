/*
 * Lists what the phone editor flow needs from its host. Dagger matches these values by type, not
 * by name. So optionalObservableValue serves EditPhoneFeature's verificationCodeObservableValue,
 * and appEnvironment serves ChooseCountryFeature's environment. phoneEditorFeatureCoordinator
 * receives the flow's own PhoneEditorFeature.Action values.
 */
package com.ixbevex.phoneeditor

import com.ixbevex.core.model.data.phone.PhoneInteractor
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.auth.VerificationCode
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import java.util.Optional

interface PhoneEditorFeatureDependencies {
    val phoneInteractor: PhoneInteractor
    val phoneFormatter: PhoneFormatter
    val countryEnvironmentInteractor: CountryEnvironmentInteractor
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val optionalObservableValue: ObservableValue<Optional<VerificationCode>>
    val phoneEditorFeatureCoordinator: FeatureCoordinator<PhoneEditorFeature.Action>
    val appEnvironment: AppEnvironment
}
