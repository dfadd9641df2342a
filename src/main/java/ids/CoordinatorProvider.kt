/*
 * A Dagger module that turns one navigation router into typed coordinators for many features. Each
 * provider takes the Cicerone instance from the graph, reads its router and returns it as
 * FeatureCoordinator for one feature's Action type. As a result, every feature that injects a
 * coordinator sends its actions to the same router object. A Cicerone binding must therefore exist
 * in the component that installs this module. The providers use no state inherited from
 * BaseFeatureCoordinator.
 */
package ids

import com.ixbevex.addresspicker.AddressListFeature
import com.ixbevex.addresspicker.CreateFavoriteAddressFeature
import com.ixbevex.addresspicker.EditAddressInfoFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.more.ChooseCityFeature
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
 * Every provider returns the same cicerone.router object, cast to a coordinator for a different
 * action type; because of generic erasure the casts never fail at this point, and a mismatch would
 * surface only when an action reaches the coordinator.
 */
@Module
class CoordinatorProvider : BaseFeatureCoordinator()
{

    /**
     * Providers are unscoped, so each injection reads cicerone.router again and returns whatever
     * the handle holds at that moment.
     */
    @Provides
    fun addressListCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<AddressListFeature.Action>
    {
        // To add a feature, add another provider of this shape. Two providers with the same
        // FeatureCoordinator return type would be a duplicate binding, which Dagger rejects when
        // it builds the component.
        return cicerone.router as FeatureCoordinator<AddressListFeature.Action>
    }

    @Provides
    fun createFavoriteAddressCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<CreateFavoriteAddressFeature.Action>
    {
        // Favorite-address creation and address editing each get their own binding, even though
        // the object returned is the same router.
        return cicerone.router as FeatureCoordinator<CreateFavoriteAddressFeature.Action>
    }
    @Provides
    fun editAddressInfoCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<EditAddressInfoFeature.Action>
    {
        return cicerone.router as FeatureCoordinator<EditAddressInfoFeature.Action>
    }

    /**
     * The phone-change flow injects this binding to send its actions to the shared router.
     */
    @Provides
    fun changePhoneCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ChangePhoneFeature.Action>
    {
        return cicerone.router as FeatureCoordinator<ChangePhoneFeature.Action>
    }

    @Provides
    fun chatMediaSettingsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ChatMediaSettingsFeature.Action>
    {
        return cicerone.router as FeatureCoordinator<ChatMediaSettingsFeature.Action>
    }

    @Provides
    fun chatPhotosSettingsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ChatPhotosSettingsFeature.Action>
    {
        return cicerone.router as FeatureCoordinator<ChatPhotosSettingsFeature.Action>
    }

    /**
     * Dagger matches bindings by return type, so this method supplies the
     * ChatVideosSettingsFeature coordinator, whatever the method is called.
     */
    @Provides
    fun jalsaRenCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ChatVideosSettingsFeature.Action>
    {
        return cicerone.router as FeatureCoordinator<ChatVideosSettingsFeature.Action>
    }

    /**
     * The type argument of Cicerone is star-projected, so the same provider works whichever router
     * subtype the Cicerone was built with.
     */
    @Provides
    fun chooseCityCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ChooseCityFeature.Action>
    {
        return cicerone.router as FeatureCoordinator<ChooseCityFeature.Action>
    }

    @Provides
    fun mediaCaptureCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<MediaCaptureFeature.Action>
    {
        return cicerone.router as FeatureCoordinator<MediaCaptureFeature.Action>
    }

    @Provides
    fun aboutCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<AboutFeature.Action>
    {
        return cicerone.router as FeatureCoordinator<AboutFeature.Action>
    }

    @Provides
    fun editProfileCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<EditProfileFeature.Action>
    {
        return cicerone.router as FeatureCoordinator<EditProfileFeature.Action>
    }

    @Provides
    fun favoriteMerchantsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FavoriteMerchantsFeature.Action>
    {
        return cicerone.router as FeatureCoordinator<FavoriteMerchantsFeature.Action>
    }

    /**
     * Payment methods and favorite merchants come from modules outside the "more" package but are
     * routed through the same router.
     */
    @Provides
    fun paymentMethodsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<PaymentMethodsFeature.Action>
    {
        return cicerone.router as FeatureCoordinator<PaymentMethodsFeature.Action>
    }

    /**
     * The list screen of the More section uses the same coordinator path as the sub-screens it
     * opens.
     */
    @Provides
    fun moreListCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<MoreListFeature.Action>
    {
        return cicerone.router as FeatureCoordinator<MoreListFeature.Action>
    }
}
