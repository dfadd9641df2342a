package app.conversation.injection

import app.core.coordinator.MembersInjector
import app.core.viewmodel.BaseFeatureCoordinator

class FeatureCoordinators : BaseFeatureCoordinator() {
    /**
     * All four methods cast c() unchecked; a result that is not a MembersInjector throws
     * ClassCastException here, not at use.
     */
    fun payNowCoordinator(cicerone: hE.b_2): MembersInjector<*> {
        return cicerone.c() as MembersInjector<*>
    }

    fun payNowSubscriptionCoordinator(cicerone: hE.b_2): MembersInjector<*> {
        return cicerone.c() as MembersInjector<*>
    }

    fun payNowWidgetCoordinator(cicerone: hE.b_2): MembersInjector<*> {
        return cicerone.c() as MembersInjector<*>
    }

    fun selectPayNowPaymentCoordinator(cicerone: hE.b_2): MembersInjector<*> {
        return cicerone.c() as MembersInjector<*>
    }
}
