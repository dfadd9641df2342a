/*
 * Lists everything the host must provide to build the registration component, which receives it
 * through RegistrationFeature.Dependencies. This covers validation, session, locale, location,
 * file helpers and error handling. It also carries the coordinator that receives the flow's
 * Actions.
 */
package com.ixbevex.auth.ui.registration

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.utils.EmailValidator
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler

interface RegistrationFeatureDependencies {
    /**
     * The host-side target for OpenSettings, ContinueAuthorization and Exit actions.
     */
    val registrationFeatureCoordinator: FeatureCoordinator<RegistrationFeature.Action>
    val errorHandler: ErrorHandler
    val emailValidator: EmailValidator
    val sessionInteractor: SessionInteractor
    val localeManager: LocaleManager
    val locationAllowedHelper: LocationAllowedHelper
    val fileHelper: FileHelper
    /**
     * Owned by the host rather than created in the feature scope, unlike the avatar value.
     */
    val authTokensObservableValue: ObservableValue<AuthTokens>
}
