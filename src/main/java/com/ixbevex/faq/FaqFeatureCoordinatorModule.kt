/*
 * Gives each child screen a coordinator for its own action type by returning the flow's Cicerone
 * router, cast. As a result, FaqTopicListFeature and FaqTopicFeature actions both land in the same
 * router object.
 */
package com.ixbevex.faq

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.faq.ui.main.FaqTopicListFeature
import com.ixbevex.faq.ui.topic.FaqTopicFeature
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@dagger.Module
class FaqFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideFaqTopicListFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<FaqTopicListFeature.Action> {
        // The router behind HostRouter must also be a FeatureCoordinator, because the erased type
        // argument itself is not checked by this cast.
        return cicerone.getRouter() as FeatureCoordinator<FaqTopicListFeature.Action>
    }

    @Provides
    fun provideFaqTopicFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<FaqTopicFeature.Action> {
        return cicerone.getRouter() as FeatureCoordinator<FaqTopicFeature.Action>
    }

}
