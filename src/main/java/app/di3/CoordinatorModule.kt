package app.di3

import com.ixbevex.authcode.EnterAuthCodeFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseCoordinatorModule
import app.messaging.ConsumerHandle
import dagger.Module
import dagger.Provides

@Module
class CoordinatorModule : BaseCoordinatorModule() {
    /**
     * These casts are unchecked; they hold only if the handle's source coordinates actions of the
     * requested type.
     */
    @Provides
    fun providePhoneEditorCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<PhoneEditorFeature.Action> {
        return cicerone.source as FeatureCoordinator<PhoneEditorFeature.Action>
    }

    @Provides
    fun provideEnterAuthCodeCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<EnterAuthCodeFeature.Action> {
        return cicerone.source as FeatureCoordinator<EnterAuthCodeFeature.Action>
    }
}
