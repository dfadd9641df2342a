/*
 * Loads FAQ topics from IxbeVexApi, subscribing on the provider's io scheduler and delivering on
 * its result scheduler.
 */
package com.ixbevex.coreimpl.model.interactor.faq

import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.faq.FaqTopic
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi

import io.reactivex.Single

import javax.inject.Inject

/**
 * Реализация интерактора [FaqInteractor]
 */
@ApplicationScope
internal class FaqInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val schedulerProvider: SchedulerProvider
) : FaqInteractor {

    /**
     * Being a getter, each read returns a new Single; nothing is cached between reads, and the
     * list comes from the API unchanged.
     */
    override val faqTopicList: Single<List<FaqTopic>> get() =
        ixbeVexApi.getFaqTopics()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

}
