/*
 * Dagger component for the find-ride screen, scoped to one activity. It draws its provisions from
 * AppComponent and fills the fragment's fields through inject. The factory binds the force-update
 * coordinator into the graph, and that graph also serves ForceUpdateFeature.Dependencies.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.findride

import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.coredi.scope.ActivityScope
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.toyou.android.di.AppComponent
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface TaxiFindRideComponent : ForceUpdateFeature.Dependencies {
    fun inject(fragment: TaxiFindRideFragment)

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance forceUpdateCoordinator: FeatureCoordinator<ForceUpdateFeature.Action>,
            appComponent: AppComponent
        ): TaxiFindRideComponent
    }
}
