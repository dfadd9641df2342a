/*
 * Hands Dagger a typed FeatureCoordinator for the phone editor and for the auth code screen by
 * casting the injected Cicerone's router to each type. The casts are unchecked, so a mismatch
 * would only surface when an action is executed.
 */
package app.di3

import com.ixbevex.authcode.EnterAuthCodeFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseCoordinatorModule
import ru.terrakok.cicerone.Cicerone
import dagger.Module
import dagger.Provides

@Module
class CoordinatorModule : BaseCoordinatorModule() {
    @Provides
    fun providePhoneEditorCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PhoneEditorFeature.Action> {
        return cicerone.router as FeatureCoordinator<PhoneEditorFeature.Action>
    }

    @Provides
    fun provideEnterAuthCodeCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<EnterAuthCodeFeature.Action> {
        return cicerone.router as FeatureCoordinator<EnterAuthCodeFeature.Action>
    }
}
