package com.ixbevex.more

import android.net.Uri
import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.AddressListFeature
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.catalog.FavoriteMerchantsFeature
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.ixbevex.more.ui.MoreFlowFragment
import com.ixbevex.more.ui.about.AboutFeature
import com.ixbevex.more.ui.chatsettings.allmedia.ChatMediaSettingsFeature
import com.ixbevex.more.ui.chatsettings.photos.ChatPhotosSettingsFeature
import com.ixbevex.more.ui.chatsettings.videos.JalsaRenFeature
import com.ixbevex.more.ui.editprofile.EditProfileFeature
import com.ixbevex.more.ui.more.MoreListFeature
import com.ixbevex.more.ui.preferreddrivers.PreferredDriversFeature
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import com.jakewharton.rxrelay2.Relay
import dagger.BindsInstance
import dagger.Provides
import io.reactivex.Observable

/**
 * Entry point of the More tab: a flow that hosts the More list and the screens opened from it
 * (addresses, profile, drivers, cities, favourite merchants, chat settings, payments). Whatever
 * leaves the tab goes up to the host as an Action.
 */
object MoreFeature {

    fun createFragment(): Fragment = MoreFlowFragment.create()

    /**
     * Actions the flow hands to the host; each is a plain class, so two instances never compare
     * equal.
     */
    sealed class Action : FeatureAction {
        class AddNewAddress : Action()
        class OpenAddress(val deliveryAddress: DeliveryLocation.Defined) : Action()
        class ApplyChangedLanguage : Action()
        class CompleteLogout : Action()
        class OpenCart : Action()
        class OpenChangeEmail : Action()
        class OpenChangePhone : Action()
        class OpenLogin : Action()
        class OpenTopUp : Action()
        class OpenTabby : Action()

        /**
         * A null subscriptionId opens the subscriptions without a specific one chosen.
         */
        class OpenSubscriptions(val subscriptionId: String? = null) : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger? = null) : Action()

        /**
         * The requestCode travels with the request so the host can route the selected location
         * back.
         */
        class OpenLocationSelector(
            val requestCode: String,
            val deliveryLocation: DeliveryLocation.Defined?,
        ) : Action()

        class OpenMedia(val mediaItems: List<MediaItem>, val itemPosition: Int) : Action()
        class OpenSearch(val searchSourceScreen: CatalogFeature.SearchSourceScreen) : Action()
        class ShareMerchant(val merchant: Merchant) : Action()
        class ShareProduct(
            val product: Product,
            val options: Set<CartItemOptionValue>,
            val count: Int,
            val note: String,
        ) : Action()
        class Exit : Action()
    }

    interface Dependencies : MoreFeatureDependencies

    /**
     * Implements the Dependencies of every screen the flow hosts, so it serves as their parent
     * graph; the avatar relay is shared by the flow fragment and the screens that show the avatar.
     */
    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class, MoreFeatureCoordinatorModule::class]
    )
    abstract class Component : HostComponent(),
        MoreListFeature.Dependencies,
        AddressListFeature.Dependencies,
        EditProfileFeature.Dependencies,
        PreferredDriversFeature.Dependencies,
        ChooseCityFeature.Dependencies,
        FavoriteMerchantsFeature.Dependencies,
        ChatMediaSettingsFeature.Dependencies,
        ChatPhotosSettingsFeature.Dependencies,
        JalsaRenFeature.Dependencies,
        MediaCaptureFeature.Dependencies,
        PaymentMethodsFeature.Dependencies,
        AboutFeature.Dependencies {

        @dagger.Component.Factory
        interface Factory {
            fun create(
                @BindsInstance avatarRelay: Relay<Uri>,
                parentComponent: Dependencies
            ): Component
        }

        abstract fun inject(fragment: MoreFlowFragment)
    }

    @dagger.Module
    class Module {
        /**
         * Screens only read the avatar, so they get the relay as a plain Observable.
         */
        @Provides
        fun provideAvatarObservable(avatarRelay: Relay<Uri>): Observable<Uri> = avatarRelay
    }
}
