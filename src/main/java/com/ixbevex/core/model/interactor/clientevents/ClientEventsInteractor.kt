package com.ixbevex.core.model.interactor.clientevents

import io.reactivex.Completable

interface ClientEventsInteractor {

    /**
     * Both the result and its parameters are nullable, so callers must handle a null Completable
     * as well as null arguments.
     */
    fun sendClientEvent(eventType: String?, params: Map<String?, Any?>?): Completable?

}
