package ids

import com.ixbevex.addresspicker.AddressListFeature
import com.ixbevex.addresspicker.CreateFavoriteAddressFeature
import com.ixbevex.addresspicker.EditAddressInfoFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import app.messaging.ConsumerHandle
import torbefen.ChooseCityFeature
import dagger.Module
import dagger.Provides
import com.ixbevex.catalog.FavoriteMerchantsFeature
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.ixbevex.more.ui.about.AboutFeature
import com.ixbevex.more.ui.changephoneflow.ChangePhoneFeature
import com.ixbevex.more.ui.chatsettings.allmedia.ChatMediaSettingsFeature
import com.ixbevex.more.ui.chatsettings.photos.ChatPhotosSettingsFeature
import more.ui.chatsettings.videos.ChatVideosSettingsFeature
import com.ixbevex.more.ui.editprofile.EditProfileFeature
import com.ixbevex.more.ui.more.MoreListFeature
import com.ixbevex.paymentmethods.PaymentMethodsFeature

/**
 * Every provider returns the same cicerone.source object, cast to a coordinator for a different
 * action type; because of generic erasure the casts never fail at this point, and a mismatch would
 * surface only when an action reaches the coordinator.
 */
@Module
class CoordinatorProvider : BaseFeatureCoordinator()
{

    /**
     * Providers are unscoped, so each injection reads cicerone.source again and returns whatever
     * the handle holds at that moment.
     */
    @Provides
    fun addressListCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<AddressListFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<AddressListFeature.Action>
    }

    @Provides
    fun createFavoriteAddressCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<CreateFavoriteAddressFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<CreateFavoriteAddressFeature.Action>
    }
    @Provides
    fun editAddressInfoCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<EditAddressInfoFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<EditAddressInfoFeature.Action>
    }

    @Provides
    fun changePhoneCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<ChangePhoneFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<ChangePhoneFeature.Action>
    }

    @Provides
    fun chatMediaSettingsCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<ChatMediaSettingsFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<ChatMediaSettingsFeature.Action>
    }

    @Provides
    fun chatPhotosSettingsCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<ChatPhotosSettingsFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<ChatPhotosSettingsFeature.Action>
    }

    @Provides
    fun jalsaRenCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<ChatVideosSettingsFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<ChatVideosSettingsFeature.Action>
    }

    @Provides
    fun chooseCityCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<ChooseCityFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<ChooseCityFeature.Action>
    }

    @Provides
    fun mediaCaptureCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<MediaCaptureFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<MediaCaptureFeature.Action>
    }

    @Provides
    fun aboutCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<AboutFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<AboutFeature.Action>
    }

    @Provides
    fun editProfileCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<EditProfileFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<EditProfileFeature.Action>
    }

    @Provides
    fun favoriteMerchantsCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<FavoriteMerchantsFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<FavoriteMerchantsFeature.Action>
    }

    @Provides
    fun paymentMethodsCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<PaymentMethodsFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<PaymentMethodsFeature.Action>
    }

    /**
     * Adding a new feature here requires only another provider of this shape; the shared source
     * must accept that feature's action type as well.
     */
    @Provides
    fun moreListCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<MoreListFeature.Action>
    {
        return cicerone.source as FeatureCoordinator<MoreListFeature.Action>
    }
}
