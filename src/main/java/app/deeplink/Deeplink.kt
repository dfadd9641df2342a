/*
 * Defines a closed set of deep link cases as one sealed hierarchy with two branches.
 * DeeplinkAction holds screen targets, some carrying ids, names or whole Order objects.
 * ExtraDeeplink holds card registration, payment status and email verification cases. Cases
 * without data are data objects; the rest are data classes compared by value.
 */
package app.deeplink

import app.catalog.model.ImageSize
import com.ixbevex.coreentity.entity.order.Order

/**
 * A `when` over Deeplink with no else branch must list every case, so adding a subtype stops such
 * code compiling until it handles the new case.
 */
sealed interface Deeplink {
    sealed interface DeeplinkAction : Deeplink {
        data object OpenHome : DeeplinkAction
        /**
         * name defaults to null, so OpenAnyC3(url) equals OpenAnyC3(url, null).
         */
        data class OpenAnyC3(val url: String, val name: String? = null) : DeeplinkAction
        data class OpenCategories(val categoryId: String,val categoryName: String) : DeeplinkAction
        /**
         * Unlike OpenCategories, categoryName here may be null.
         */
        data class OpenCategory(val categoryId: String,val categoryName: String?) : DeeplinkAction
        data class OpenCheckoutTopUp(val topUpId: String) : DeeplinkAction
        data class OpenDigitalProductCheckout(val productId :String,val merchantId: String) : DeeplinkAction
        data object OpenWallet : DeeplinkAction
        data class OpenDirectScreen(val screenId :String) : DeeplinkAction
        data object OpenSearch : DeeplinkAction
        data object OpenCart : DeeplinkAction
        data object OpenProfile : DeeplinkAction
        /**
         * Only merchantId is required; the other three default to null and can be passed by name
         * in any subset.
         */
        data class OpenMerchantDetails(
            val merchantId: String,
            val groupId: String? = null,
            val tagId: String? = null,
            val merchantHeaderKind: ImageSize? = null,
        ) : DeeplinkAction

        /**
         * Details and Taxi carry a whole Order while Progress carries only an id, so a handler
         * matching `is OpenOrder` cannot assume an Order is present.
         */
        sealed interface OpenOrder :DeeplinkAction{
            data class Details(val order: Order) : OpenOrder
            data class Progress(val orderId: String) : OpenOrder
            data class Taxi(val order: Order) : OpenOrder
        }

        data object OpenNotifications : DeeplinkAction
        data object OpenSettings : DeeplinkAction

         /**
          * Regular and Digital are separate types, so Regular("5") does not equal Digital("5").
          */
         sealed interface OpenProduct : DeeplinkAction{
            data class Regular(val productId: String) : OpenProduct
            data class Digital(val productId: String) : OpenProduct
        }

        data object OpenHelp : DeeplinkAction
        data object OpenFavorites : DeeplinkAction

        /**
         * id may be null, so handlers must cover a story link with no id.
         */
        data class OpenStory(val id: String?) : DeeplinkAction

        data class OpenSubscription(val subscriptionId: String) : DeeplinkAction

        data object OpenPromotions : DeeplinkAction
        data object OpenWishlist : DeeplinkAction
        data object OpenOffers : DeeplinkAction
        data object OpenReviews : DeeplinkAction
    }


    sealed interface ExtraDeeplink : Deeplink {
        data object CardRegisterStart : ExtraDeeplink
        data class CardRegisterSuccess(val sessionId: String) : ExtraDeeplink
        data object CardRegisterCancel : ExtraDeeplink
        data object CardRegisterRetry : ExtraDeeplink


        data class LormeRixCardPaymentCompleted(val id: String) : ExtraDeeplink
        data object PaymentPending : ExtraDeeplink
        data object PaymentFailed : ExtraDeeplink
        data object PaymentCancelled : ExtraDeeplink
        data object PaymentRefunded : ExtraDeeplink
        data object PaymentReceipt : ExtraDeeplink
        data object PaymentAuthorized : ExtraDeeplink
        data object PaymentDeclined : ExtraDeeplink

       data class VerifyEmail(val secretQuery: String) : ExtraDeeplink
    }

}
