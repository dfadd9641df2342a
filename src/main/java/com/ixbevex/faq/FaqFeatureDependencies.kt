/*
 * Lists what the host's component must expose to build FaqFeature.Component. FaqFlowFragment gets
 * the coordinator injected and sends Exit and OpenSupportConversation to it.
 */
package com.ixbevex.faq

import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler

interface FaqFeatureDependencies {

    val faqFeatureCoordinator: FeatureCoordinator<FaqFeature.Action>

    val errorHandler: ErrorHandler

    val schedulerProvider: SchedulerProvider

    val faqInteractor: FaqInteractor

    val sessionInteractor: SessionInteractor

}
