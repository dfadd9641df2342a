/*
 * Turns the router held by a Cicerone instance into a FeatureCoordinator typed for one feature's
 * Action. Every getter has the same shape: it reads cicerone.router and casts it, keeping no state
 * and creating no objects. So all getters called on one Cicerone hand back the same router
 * instance under different type arguments. Callers pick the getter that matches the feature whose
 * actions they will execute, and the router itself must already implement FeatureCoordinator.
 */
package app.coordinator

import app.sellalia.SellaLiaFeature
import com.ixbevex.chatconversationflow.ui.ChatConversationFlowFeature
import com.ixbevex.chatshare.ChatShareFeature
import com.ixbevex.more.ChooseCityFeature
import app.compoundorders.CompoundOrdersFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.courier.CourierFeature
import com.ixbevex.delivery.DeliveryFeature
import app.dp.checkout.DigitalProductPurchaseFeature
import com.ixbevex.faq.FaqFeature
import app.loyalty.ui.LoyaltyFeature
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.more.ui.changeemail.ChangeEmailFeature
import app.injection.router.OrderLoadFeature
import app.di16.OrderMapFeature
import app.product.ProductFeature
import app.referral.ui.ReferralFeature
import com.ixbevex.wallet.WalletTransactionsFeature
import com.ixbevex.wallet.WalletSubscriptionsFeature
import com.ixbevex.wallet.WalletTopUpFeature

/**
 * Holds no fields of its own, and each getter depends only on the Cicerone passed in, so calls may
 * come in any order and be repeated.
 */
class CoordinatorProvider : BaseFeatureCoordinator() {

    /**
     * The precondition is that cicerone.router drives SellaLiaFeature.Action. Nothing in
     * this method checks it.
     */
    fun getSellaLiaCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<SellaLiaFeature.Action> {
        // Generic type arguments are erased at runtime, so this cast only checks that the router
        // is a FeatureCoordinator. A router of another type throws ClassCastException here, while
        // a wrong Action type passes and fails only once an action reaches code that expects
        // another type.
        return cicerone.router as FeatureCoordinator<SellaLiaFeature.Action>
    }

    fun getChangeEmailCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ChangeEmailFeature.Action> {
        // This is the same cast as in every other getter, and the returned object is the router
        // itself, not a wrapper, so any state the router keeps is shared across features.
        return cicerone.router as FeatureCoordinator<ChangeEmailFeature.Action>
    }

    fun getChatConversationFlowCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ChatConversationFlowFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChatConversationFlowFeature.Action>
    }

    fun getChatShareCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ChatShareFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChatShareFeature.Action>
    }

    fun getChooseCityCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ChooseCityFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChooseCityFeature.Action>
    }

    fun getCompoundOrdersCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<CompoundOrdersFeature.Action> {
        return cicerone.router as FeatureCoordinator<CompoundOrdersFeature.Action>
    }

    fun getCourierCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<CourierFeature.Action> {
        return cicerone.router as FeatureCoordinator<CourierFeature.Action>
    }

    fun getDeliveryCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<DeliveryFeature.Action> {
        return cicerone.router as FeatureCoordinator<DeliveryFeature.Action>
    }

    fun getDigitalProductPurchaseCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<DigitalProductPurchaseFeature.Action> {
        return cicerone.router as FeatureCoordinator<DigitalProductPurchaseFeature.Action>
    }

    fun getFaqCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<FaqFeature.Action> {
        return cicerone.router as FeatureCoordinator<FaqFeature.Action>
    }

    fun getLoyaltyCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<LoyaltyFeature.Action> {
        return cicerone.router as FeatureCoordinator<LoyaltyFeature.Action>
    }

    fun getOrderLoadCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<OrderLoadFeature.Action> {
        return cicerone.router as FeatureCoordinator<OrderLoadFeature.Action>
    }

    fun getOrderMapCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<OrderMapFeature.Action> {
        return cicerone.router as FeatureCoordinator<OrderMapFeature.Action>
    }

    fun getProductCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ProductFeature.Action> {
        return cicerone.router as FeatureCoordinator<ProductFeature.Action>
    }

    fun getReferralCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<ReferralFeature.Action> {
        return cicerone.router as FeatureCoordinator<ReferralFeature.Action>
    }

    fun getWalletSubscriptionsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<WalletSubscriptionsFeature.Action> {
        return cicerone.router as FeatureCoordinator<WalletSubscriptionsFeature.Action>
    }

    fun getWalletTopUpCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<WalletTopUpFeature.Action> {
        return cicerone.router as FeatureCoordinator<WalletTopUpFeature.Action>
    }

    /**
     * Unlike its siblings, the name drops the Wallet prefix, but it returns the coordinator for
     * WalletTransactionsFeature.Action.
     */
    fun getTransactionsCoordinator(cicerone: Cicerone<*>): FeatureCoordinator<WalletTransactionsFeature.Action> {
        return cicerone.router as FeatureCoordinator<WalletTransactionsFeature.Action>
    }
}
