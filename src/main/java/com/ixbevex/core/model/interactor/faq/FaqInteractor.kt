/*
 * Exposes FAQ topics as a property that returns a Single list.
 */
package com.ixbevex.core.model.interactor.faq

import com.ixbevex.coreentity.entity.faq.FaqTopic

import io.reactivex.Single

interface FaqInteractor {

    val faqTopicList: Single<List<FaqTopic>>

}
