/*
 * Hands out the router of an injected Cicerone as a FeatureCoordinator; all four provider methods
 * have the same body, so whichever one is resolved yields the router of the Cicerone it receives.
 */
package app.confirmation

import com.github.terrakok.cicerone.Cicerone
import app.core.viewmodel.BaseFeatureCoordinator
import dagger.Provides
import com.ixbevex.coreui.presentation.FeatureCoordinator

class FaqCicerone : BaseFeatureCoordinator() {

    @Provides
    fun provideFaqCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        // A router that does not implement FeatureCoordinator fails here with ClassCastException
        // when the provider is called.
        return cicerone.router as FeatureCoordinator<*>
    }

    @Provides
    fun providePayLaterCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    @Provides
    fun providePaymentConfirmationCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

    @Provides
    fun provideWeb3DsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<*> {
        return cicerone.router as FeatureCoordinator<*>
    }

}
