/*
 * Moves actions from the two nested features to one navigator: each provider casts the HostRouter
 * held in the injected Cicerone to that feature's FeatureCoordinator type. Both features therefore
 * send their actions to the same router object.
 */
package com.ixbevex.chat

import com.ixbevex.chat.ui.damageditems.picker.DamagedNormeLixFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.selneza.mediapicker.MediaPickerFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
internal class DamagedItemsFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideDamagedNormeLixFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<DamagedNormeLixFeature.Action> {
        // Generic type arguments are erased at runtime, so this cast checks only the
        // FeatureCoordinator interface and not the Action type.
        @Suppress("UNCHECKED_CAST")
        return cicerone.router as FeatureCoordinator<DamagedNormeLixFeature.Action>
    }

    @Provides
    fun provideMediaPickerFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<MediaPickerFeature.Action> {
        // Returns the same router instance as the provider above.
        @Suppress("UNCHECKED_CAST")
        return cicerone.router as FeatureCoordinator<MediaPickerFeature.Action>
    }
}
