/*
 * Separates reading contacts, which is an Observable stream of lists, from a Completable refresh
 * call that returns no data.
 */
package com.ixbevex.core.model.interactor.contact

import com.ixbevex.coreentity.entity.contact.Contact

import io.reactivex.Completable
import io.reactivex.Observable

interface ContactInteractor {

    fun getContacts(): Observable<List<Contact>>

    fun refreshContacts(): Completable

}
