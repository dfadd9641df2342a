/*
 * Groups the More section's navigation actions, the contract for its hosting component, a small
 * Dagger module and a fragment factory in one object. Actions are modelled as a sealed hierarchy
 * so that handlers can branch over a closed set. MoreFeature is an activity base that implements
 * the dependency interfaces of many screens at once. Because of that, one instance can act as the
 * dependency source for each screen it hosts.
 */
package ids

import addresspicker.AddressFragments
import addresspicker.AddressListScreens
import addresspicker.FavoriteAddressFragments
import app.chatmedia.ChatMediaSettingsScreen
import app.chatphotos.di.ChatPhotosSettingsScreen
import jalsaren.JalsaRenScreen
import app.di.screen.CropImageScreens
import app.di3.PhoneEditorRouter
import app.editprofile.EditProfileEntry
import app.favorites.FavoriteMerchantsEntry
import app.help.MoreListDependencies
import app.injection.MoreFragment
import app.injection2.AboutEntry
import app.injection5.PayLaterScreens
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.messaging.MessageSenderBase
import app.avatar.AvatarRelay
import app.nav.FaqSource
import app.chat.state.ValueStream
import com.ixbevex.coreentity.entity.catalog.Merchant
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

object MoreFragments {

    /**
     * The subclasses are plain classes rather than objects or data classes, so two instances of
     * the same action are never equal. Only OpenFaqAction and OpenMerchantAction expose a public
     * payload.
     */
    sealed class MoreAction : ProductListView {
        class LogoutAction : MoreAction()
        class DeleteAccountAction : MoreAction()
        class EditProfileAction : MoreAction()
        class ChangePhoneAction : MoreAction()
        class SettingsAction : MoreAction()
        class OpenFaqAction(val faqSource: FaqSource) : MoreAction()
        class HelpAction : MoreAction()
        class AboutAction : MoreAction()
        class OpenMerchantAction(val merchant: Merchant) : MoreAction()
        class FavoritesAction : MoreAction()
        class PaymentMethodsAction : MoreAction()
        class OpenUrlAction(private val text: String? = null) : MoreAction()
        class MediaAction : MoreAction()
    }


    /**
     * A concrete subclass must implement every inherited dependency interface as well as
     * navigateTo. That makes this one object the provider for address, chat media, profile,
     * payment and about screens.
     */
    abstract class MoreFeature : BaseComponentActivity()
        , AddressListScreens.AddressPickerComponent
        , ChatMediaSettingsScreen.ChatMediaComponent
        , ChatPhotosSettingsScreen.ChatPhotosComponent
        , JalsaRenScreen.ChatVideosComponent
        , MessageSenderBase.CartListener
        , PhoneEditorRouter.ChangePhoneComponent
        , EditProfileEntry.EditProfileDependencies
        , FavoriteMerchantsEntry.FavoriteMerchantsComponent
        , CropImageScreens.CropImageComponent
        , MoreListDependencies
        , PayLaterScreens.PayLaterDependencies
        , AboutEntry.AboutDependencies
        , FavoriteAddressFragments.FavoriteAddressScope
        , AddressFragments.AddressScope
    {
        abstract fun navigateTo(fragment: MoreFragment)

        // As a fun interface, the factory can be written as a lambda that receives the avatar
        // relay and router and returns the feature.
        fun interface MoreFeatureFactory {
            fun create(avatarRelay: AvatarRelay, router: MoreRouter): MoreFeature
        }
    }

    @Module
    class MoreModule {

        /**
         * Consumers receive the relay's hide() result, typed as an Observable, rather than the
         * AvatarRelay instance itself.
         */
        @Provides
        fun avatarStream(avatarRelay: AvatarRelay): Observable<Optional<String>> {
            return avatarRelay.hide()
        }


        /**
         * The provider is unscoped, so each injection point receives its own new ValueStream, and
         * no state is shared between them.
         */
        @Provides
        fun createEmptyState(): ValueStream {
            return ValueStream()
        }

    }

    interface MoreRouter : FavoriteAddressSource

    /**
     * Each call delegates to MoreFragment's own factory, so callers need not refer to MoreFragment
     * directly.
     */
    fun createFragment(): Fragment {
        return MoreFragment.createFragment()
    }
}
