package app.coordinator

import app.sellalia.SellaLiaFeature
import com.ixbevex.chatconversationflow.ui.ChatConversationFlowFeature
import com.ixbevex.chatshare.ChatShareFeature
import app.torbefen.ChooseCityFeature
import app.compoundorders.CompoundOrdersFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.courier.CourierFeature
import com.ixbevex.delivery.DeliveryFeature
import app.dp.checkout.DigitalProductPurchaseFeature
import com.ixbevex.faq.FaqFeature
import app.loyalty.ui.LoyaltyFeature
import app.messaging.ConsumerHandle
import com.ixbevex.more.ui.changeemail.ChangeEmailFeature
import app.injection.router.OrderLoadFeature
import app.di16.OrderMapFeature
import app.product.ProductFeature
import app.referral.ui.ReferralFeature
import com.ixbevex.wallet.WalletTransactionsFeature
import com.ixbevex.wallet.WalletSubscriptionsFeature
import com.ixbevex.wallet.WalletTopUpFeature

/**
 * Each getter returns the handle's source, typed for one feature's Action. Generics are erased at
 * runtime, so `as` checks only that source is a FeatureCoordinator, never its Action type. If the
 * handle belongs to another feature, the cast still passes. The mismatch then surfaces later as a
 * ClassCastException where an action is handled. If source is not a FeatureCoordinator at all, the
 * cast throws here. Callers must pass the ConsumerHandle created for the feature named in the
 * method.
 */
class CoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * The precondition is that cicerone.source drives SellaLiaFeature.Action. Nothing in
     * this method checks it.
     */
    fun getSellaLiaCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<SellaLiaFeature.Action> {
        return cicerone.source as FeatureCoordinator<SellaLiaFeature.Action>
    }

    fun getChangeEmailCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<ChangeEmailFeature.Action> {
        return cicerone.source as FeatureCoordinator<ChangeEmailFeature.Action>
    }

    fun getChatConversationFlowCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<ChatConversationFlowFeature.Action> {
        return cicerone.source as FeatureCoordinator<ChatConversationFlowFeature.Action>
    }

    fun getChatShareCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<ChatShareFeature.Action> {
        return cicerone.source as FeatureCoordinator<ChatShareFeature.Action>
    }

    fun getChooseCityCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<ChooseCityFeature.Action> {
        return cicerone.source as FeatureCoordinator<ChooseCityFeature.Action>
    }

    fun getCompoundOrdersCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<CompoundOrdersFeature.Action> {
        return cicerone.source as FeatureCoordinator<CompoundOrdersFeature.Action>
    }

    fun getCourierCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<CourierFeature.Action> {
        return cicerone.source as FeatureCoordinator<CourierFeature.Action>
    }

    fun getDeliveryCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<DeliveryFeature.Action> {
        return cicerone.source as FeatureCoordinator<DeliveryFeature.Action>
    }

    /**
     * This getter follows the same unchecked rule as the others. A handle from another wallet or
     * checkout screen would still be accepted here.
     */
    fun getDigitalProductPurchaseCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<DigitalProductPurchaseFeature.Action> {
        return cicerone.source as FeatureCoordinator<DigitalProductPurchaseFeature.Action>
    }

    fun getFaqCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<FaqFeature.Action> {
        return cicerone.source as FeatureCoordinator<FaqFeature.Action>
    }

    fun getLoyaltyCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<LoyaltyFeature.Action> {
        return cicerone.source as FeatureCoordinator<LoyaltyFeature.Action>
    }

    fun getOrderLoadCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<OrderLoadFeature.Action> {
        return cicerone.source as FeatureCoordinator<OrderLoadFeature.Action>
    }

    fun getOrderMapCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<OrderMapFeature.Action> {
        return cicerone.source as FeatureCoordinator<OrderMapFeature.Action>
    }

    fun getProductCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<ProductFeature.Action> {
        return cicerone.source as FeatureCoordinator<ProductFeature.Action>
    }

    fun getReferralCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<ReferralFeature.Action> {
        return cicerone.source as FeatureCoordinator<ReferralFeature.Action>
    }

    fun getWalletSubscriptionsCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<WalletSubscriptionsFeature.Action> {
        return cicerone.source as FeatureCoordinator<WalletSubscriptionsFeature.Action>
    }

    fun getWalletTopUpCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<WalletTopUpFeature.Action> {
        return cicerone.source as FeatureCoordinator<WalletTopUpFeature.Action>
    }

    /**
     * This method's name says Transactions, but the type is WalletTransactionsFeature.Action.
     * Callers must supply that feature's handle.
     */
    fun getTransactionsCoordinator(cicerone: ConsumerHandle): FeatureCoordinator<WalletTransactionsFeature.Action> {
        return cicerone.source as FeatureCoordinator<WalletTransactionsFeature.Action>
    }
}
