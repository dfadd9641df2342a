package com.ixbevex.core.model.interactor.clientevents

import io.reactivex.Completable

interface ClientEventsInteractor {

    /**
     * Sends one event of the given type with its parameters; parameter values may be null.
     */
    fun sendClientEvent(eventType: String, params: Map<String, Any?>): Completable

}
