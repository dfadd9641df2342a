/*
 * Declares the Tabby registration contract: a membership check, a contact URL, starting a
 * registration session, submitting its result and unregistering.
 */
package com.ixbevex.core.model.interactor.tabby

import com.ixbevex.coreentity.entity.tabby.TabbyRegistrationResult
import com.ixbevex.coreentity.entity.tabby.TabbyRegistrationSessionParams
import io.reactivex.Completable
import io.reactivex.Single

interface TabbyInteractor {
    fun isUserRegisteredInTabby(): Single<Boolean>
    fun getTabbyContactUrl(): Single<String>
    fun startRegistrationSession(): Single<TabbyRegistrationSessionParams>
    /**
     * The sessionId ties the submitted result to a session opened by startRegistrationSession.
     */
    fun submitRegistrationResult(sessionId: String, result: TabbyRegistrationResult): Completable
    fun unregister(): Completable
}
