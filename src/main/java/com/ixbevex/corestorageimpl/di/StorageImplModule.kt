/*
 * Dagger module that tells the dependency graph which concrete class to build whenever one of the
 * storage interfaces is requested. Each abstract @Binds method maps an implementation to its
 * interface, and Dagger constructs that implementation through its own injectable constructor. The
 * ApplicationScope on every binding keeps one instance per component of that scope, so all callers
 * of an interface share the same stored state. Any component that installs this module also gets
 * the bindings of StorageModule, which it includes.
 */
package com.ixbevex.corestorageimpl.di

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.analytics.AnalyticsStorage
import com.ixbevex.corestorage.model.cashpayment.CashPaymentStorage
import com.ixbevex.corestorage.model.chat.ChatAutoSaveStorage
import com.ixbevex.corestorage.model.creditcardtype.CreditCardTypeRulesStorage
import com.ixbevex.corestorage.model.deliverydistance.DeliveryDistanceStorage
import com.ixbevex.corestorage.model.download.DownloadFilePathStorage
import com.ixbevex.corestorage.model.emailbanner.EmailBannerStorage
import com.ixbevex.corestorage.model.favorites.FavoritesStorage
import com.ixbevex.corestorage.model.guestmodeaddresses.GuestModeAddressesStorage
import com.ixbevex.corestorage.model.installationid.InstallationIdStorage
import com.ixbevex.corestorage.model.locale.LocaleStorage
import com.ixbevex.corestorage.model.notification.NotificationStorage
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage
import com.ixbevex.corestorage.model.ordervideo.OrderVideoStorage
import com.ixbevex.corestorage.model.pushtoken.PushTokenStorage
import com.ixbevex.corestorage.model.rating.RateStorage
import com.ixbevex.corestorage.model.session.SessionStorage
import com.ixbevex.corestorage.model.settings.FeatureTogglesStorage
import com.ixbevex.corestorage.model.shoppingcart.ShoppingCartStorage
import com.ixbevex.corestorageimpl.model.analytics.AnalyticsStorageImpl
import com.ixbevex.corestorageimpl.model.cashpayment.CashPaymentStorageImpl
import com.ixbevex.corestorageimpl.model.chat.ChatAutoSaveStorageImpl
import com.ixbevex.corestorageimpl.model.creditcardtype.CreditCardTypeRulesStorageImpl
import com.ixbevex.corestorageimpl.model.deliverydistance.DeliveryDistanceStorageImpl
import com.ixbevex.corestorageimpl.model.download.DownloadFilePathStorageImpl
import com.ixbevex.corestorageimpl.model.emailbanner.EmailBannerStorageImpl
import com.ixbevex.corestorageimpl.model.favorites.FavoritesStorageImpl
import com.ixbevex.corestorageimpl.model.guestmodeaddress.GuestModeAddressesStorageImpl
import com.ixbevex.corestorageimpl.model.installationid.InstallationIdStorageImpl
import com.ixbevex.corestorageimpl.model.locale.LocaleStorageImpl
import com.ixbevex.corestorageimpl.model.notification.NotificationStorageImpl
import com.ixbevex.corestorageimpl.model.wellelor.WelleLorStorageImpl
import com.ixbevex.corestorageimpl.model.ordervideo.OrderVideoStorageImpl
import com.ixbevex.corestorageimpl.model.pushtoken.PushTokenStorageImpl
import com.ixbevex.corestorageimpl.model.rating.RateStorageImpl
import com.ixbevex.corestorageimpl.model.session.SessionStorageImpl
import com.ixbevex.corestorageimpl.model.settings.FeatureTogglesStorageImpl
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartStorageImpl

import dagger.Binds
import dagger.Module

/**
 * Including StorageModule means a component only needs to list this module. If both modules bind
 * the same interface, Dagger reports a duplicate binding when it generates code.
 */
@[
Module
(
    includes =
    [
        StorageModule::class
    ]
)
]
internal abstract class StorageImplModule
{
    // The scope is set on each binding, so the interface resolves to a cached instance. Without
    // it, every injection of the interface would construct a new implementation.
    @[
    ApplicationScope
    Binds
    ]
    // The parameter type must be a subtype of the return type, or Dagger refuses the binding.
    // AnalyticsStorageImpl also carries ApplicationScope on its class, so both the implementation
    // and its interface resolve to the same single instance.
    internal abstract fun bindAnalyticsStorage
            (
                analyticsStorageImpl: AnalyticsStorageImpl,
            ): AnalyticsStorage

    @[
    ApplicationScope
    Binds
    ]
    // The implementation needs an @Inject constructor or a binding of its own elsewhere in the
    // graph. Otherwise Dagger fails when it generates code, not at runtime.
    internal abstract fun bindCashPaymentStorage
            (
                cashPaymentStorageImpl: CashPaymentStorageImpl,
            ): CashPaymentStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindChatAutoSaveStorage
            (
                chatAutoSaveStorageImpl: ChatAutoSaveStorageImpl,
            ): ChatAutoSaveStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindCreditCardTypeRulesStorage
            (
                creditCardTypeRulesStorageImpl: CreditCardTypeRulesStorageImpl,
            ): CreditCardTypeRulesStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindDeliveryDistanceStorage
            (
                deliveryDistanceStorageImpl: DeliveryDistanceStorageImpl,
            ): DeliveryDistanceStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindDownloadFilePathStorage
            (
                downloadFilePathStorageImpl: DownloadFilePathStorageImpl,
            ): DownloadFilePathStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindEmailBannerStorage
            (
                emailBannerStorageImpl: EmailBannerStorageImpl,
            ): EmailBannerStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindFavoritesStorage
            (
                favoritesStorageImpl: FavoritesStorageImpl,
            ): FavoritesStorage

    @[
    ApplicationScope
    Binds
    ]
    // For @Binds only the parameter's type matters, so its shorter name has no effect on the
    // binding.
    internal abstract fun bindFeatureTogglesStorage
            (
                impl: FeatureTogglesStorageImpl,
            ): FeatureTogglesStorage

    @[
    ApplicationScope
    Binds
    ]
    // The implementation is imported from the guestmodeaddress package while its interface is in
    // guestmodeaddresses. Renaming or moving either one means updating its import here.
    internal abstract fun bindGuestModeAddressesStorage
            (
                guestModeAddressesStorageImpl: GuestModeAddressesStorageImpl,
            ): GuestModeAddressesStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindInstallationIdStorage
            (
                installationIdStorageImpl: InstallationIdStorageImpl,
            ): InstallationIdStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindLocaleStorage
            (
                localeStorageImpl: LocaleStorageImpl,
            ): LocaleStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindNotificationStorage
            (
                notificationStorageImpl: NotificationStorageImpl,
            ): NotificationStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindWelleLorStorage
            (
                welleLorStorageImpl: WelleLorStorageImpl,
            ): WelleLorStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindOrderVideoStorage
            (
                orderVideoStorageImpl: OrderVideoStorageImpl,
            ): OrderVideoStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindPushTokenStorage
            (
                pushTokenStorageImpl: PushTokenStorageImpl,
            ): PushTokenStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindRateStorage
            (
                rateStorageImpl: RateStorageImpl,
            ): RateStorage

    @[
    ApplicationScope
    Binds
    ]
    internal abstract fun bindSessionStorage
            (
                sessionStorageImpl: SessionStorageImpl,
            ): SessionStorage

    @[
    ApplicationScope
    Binds
    ]
    // The scope annotation must match the scope of the component that installs this module. A
    // component with a different scope rejects the binding when Dagger generates code.
    internal abstract fun bindShoppingCartStorage
            (
                shoppingCartStorageImpl: ShoppingCartStorageImpl,
            ): ShoppingCartStorage
}
