/*
 * Dagger component for the taxi activity. It takes AppComponent as a dependency and serves as
 * GuestModeFeature's dependencies.
 */
package com.ixbevex.toyou.android.ui.screens.taxi

import com.ixbevex.coredi.scope.ActivityScope
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.toyou.android.di.AppComponent

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(
    dependencies = [AppComponent::class],
)
interface TaxiFeatureComponent : GuestModeFeature.Dependencies {

    fun inject(activity: TaxiActivity)

    @Component.Factory
    interface Factory {
        // The coordinator is bound as an instance, so the graph can provide it alongside what
        // AppComponent exposes.
        fun create(
            @BindsInstance
            guestModeCoordinator: FeatureCoordinator<GuestModeFeature.Action>,
            appComponent: AppComponent,
        ): TaxiFeatureComponent
    }
}
