package com.ixbevex.more

import com.ixbevex.addresspicker.AddressListFeature
import com.ixbevex.catalog.FavoriteMerchantsFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.ixbevex.more.ui.about.AboutFeature
import com.ixbevex.more.ui.chatsettings.allmedia.ChatMediaSettingsFeature
import com.ixbevex.more.ui.chatsettings.photos.ChatPhotosSettingsFeature
import com.ixbevex.more.ui.chatsettings.videos.JalsaRenFeature
import com.ixbevex.more.ui.editprofile.EditProfileFeature
import com.ixbevex.more.ui.more.MoreListFeature
import com.ixbevex.more.ui.preferreddrivers.PreferredDriversFeature
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

/**
 * Routes the hosted screens' actions to the More flow's own router, so MoreFlowFragment handles
 * them before anything goes up to the host.
 */
@Module
class MoreFeatureCoordinatorModule : HostModule() {
    @Provides
    fun provideMoreListFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<MoreListFeature.Action> {
        // Unchecked cast: the flow's router implements FeatureCoordinator for every action type.
        return cicerone.router as FeatureCoordinator<MoreListFeature.Action>
    }

    @Provides
    fun provideAddressListFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<AddressListFeature.Action> {
        return cicerone.router as FeatureCoordinator<AddressListFeature.Action>
    }

    @Provides
    fun provideEditProfileFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<EditProfileFeature.Action> {
        return cicerone.router as FeatureCoordinator<EditProfileFeature.Action>
    }

    @Provides
    fun providePreferredDriversFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PreferredDriversFeature.Action> {
        return cicerone.router as FeatureCoordinator<PreferredDriversFeature.Action>
    }

    @Provides
    fun provideChooseCityFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ChooseCityFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChooseCityFeature.Action>
    }

    @Provides
    fun provideFavoriteMerchantsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<FavoriteMerchantsFeature.Action> {
        return cicerone.router as FeatureCoordinator<FavoriteMerchantsFeature.Action>
    }

    @Provides
    fun provideChatMediaSettingsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ChatMediaSettingsFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChatMediaSettingsFeature.Action>
    }

    @Provides
    fun provideChatPhotosSettingsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ChatPhotosSettingsFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChatPhotosSettingsFeature.Action>
    }

    @Provides
    fun provideJalsaRenFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<JalsaRenFeature.Action> {
        return cicerone.router as FeatureCoordinator<JalsaRenFeature.Action>
    }

    @Provides
    fun provideMediaCaptureFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<MediaCaptureFeature.Action> {
        return cicerone.router as FeatureCoordinator<MediaCaptureFeature.Action>
    }

    @Provides
    fun providePaymentMethodsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PaymentMethodsFeature.Action> {
        return cicerone.router as FeatureCoordinator<PaymentMethodsFeature.Action>
    }

    @Provides
    fun provideAboutFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<AboutFeature.Action> {
        return cicerone.router as FeatureCoordinator<AboutFeature.Action>
    }
}
