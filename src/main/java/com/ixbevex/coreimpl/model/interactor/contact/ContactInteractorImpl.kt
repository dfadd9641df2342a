/*
 * Keeps an in-memory list of the phone's contacts, each merged with the matching server users that
 * the API finds. A refresh first checks the upload permission. It then reads the phone contacts
 * and asks the API to match them by phone number. mergeContacts combines the two lists, and the
 * result is stored in contactsObservableValue. getContacts serves that stored value when there is
 * one and otherwise refreshes first. refreshContacts exposes the same shared refresh pipeline.
 */
package com.ixbevex.coreimpl.model.interactor.contact

import androidx.annotation.VisibleForTesting
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.ContactUser
import com.ixbevex.coreentity.entity.exception.UploadContactsIsNotAllowedException
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ContactRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ContactUserRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ContactResponse
import com.ixbevex.coreimpl.model.data.system.PhoneContactDataSource
import com.ixbevex.coreimpl.model.data.system.response.PhoneContact
import com.ixbevex.corestorage.model.session.SessionStorage
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID
import javax.inject.Inject

@ApplicationScope
internal class ContactInteractorImpl @Inject constructor(
    phoneContactDataSource: PhoneContactDataSource,
    private val api: IxbeVexApi,
    sessionStorage: SessionStorage,
    private val schedulerProvider: SchedulerProvider
) : ContactInteractor {

    /**
     * This is the only store of merged contacts; only the refresh pipeline writes to it.
     */
    @VisibleForTesting
    internal val contactsObservableValue = ObservableValue<List<Contact>>()

    /**
     * share lets subscribers who arrive while a refresh is running join that one run instead of
     * starting another. After it ends, the next subscription starts a new run, because defer
     * builds the chain again. ignoreElements drops the list, so results can only be read through
     * contactsObservableValue.
     */
    private val refreshContactsInternal: Completable =
        Observable.defer<List<Contact>> {
            // Only the first permission value counts. If it is false, the throw inside
            // flatMapObservable fails the refresh with UploadContactsIsNotAllowedException, and
            // the stored contacts are left as they were.
            sessionStorage.isAllowUploadContacts()
                .firstOrError()
                .flatMapObservable { isAllowUploadContacts ->
                    if (!isAllowUploadContacts) {
                        throw UploadContactsIsNotAllowedException()
                    } else {
                        phoneContactDataSource.getPhoneContacts()
                            .flatMap { phoneContacts ->
                                api.matchContacts(
                                    ContactRequest(
                                        phoneContacts.map {
                                            // Emails are always sent empty, so the server can
                                            // match on phone numbers only.
                                            ContactUserRequest(
                                                id = it.id,
                                                emails = emptyList(),
                                                phoneNumbers = it.phoneNumbers
                                            )
                                        }
                                    )
                                )
                                    .map { matchedContacts ->
                                        mergeContacts(
                                            phoneResult = phoneContacts,
                                            networkResult = matchedContacts
                                        )
                                    }
                                    .doOnSuccess { newContacts ->
                                        contactsObservableValue.set(newContacts)
                                    }
                                    .subscribeOn(schedulerProvider.io())
                            }
                            .toObservable()
                    }
                }
        }
            .share()
            .ignoreElements()
            .observeOn(schedulerProvider.result())

    override fun getContacts(): Observable<List<Contact>> = Observable.defer {
        // Because of defer, this check runs at each subscription and not when getContacts is
        // called. If a value is already stored, it is returned without a refresh.
        if (contactsObservableValue.hasValue()) {
            contactsObservableValue.value
        } else {
            // andThen subscribes to the stored value only after the refresh completes, and by then
            // doOnSuccess has set it. A failed refresh, such as one without upload permission,
            // passes its error on.
            refreshContactsInternal.andThen(contactsObservableValue.value)
        }
    }

    override fun refreshContacts(): Completable = refreshContactsInternal

    private fun mergeContacts(
        phoneResult: List<PhoneContact>,
        networkResult: List<ContactResponse>
    ): List<Contact> {
        // If two responses share an id, associateBy keeps the last one.
        val networkContactsById = networkResult.associateBy { it.id }
        return phoneResult.map { phoneContact ->
            val contactResponse = networkContactsById[phoneContact.id]
            // A phone contact with no matching response becomes a contact made only of phone
            // users. Each of its numbers gets a new random id, so these ids change on every
            // refresh; for example, two numbers give two Phone users with new ids.
            if (contactResponse == null) {
                // There aren't any others system users
                Contact(
                    id = phoneContact.id,
                    name = phoneContact.name,
                    avatarUri = phoneContact.avatarUri,
                    users = phoneContact.phoneNumbers.map {
                        ContactUser.Phone(
                            id = UUID.randomUUID().toString(),
                            phoneNumber = it
                        )
                    }
                )
            } else {
                // The id comes from the response, while the name and avatar still come from the
                // phone. Only server users are listed, so a matched contact shows none of its
                // phone-only numbers.
                Contact(
                    id = contactResponse.id,
                    name = phoneContact.name,
                    avatarUri = phoneContact.avatarUri,
                    users = contactResponse.users
                        .filter { contactResponse ->
                            contactResponse.phoneNumber != null
                        }
                        .map {
                            ContactUser.Ixbevex(
                                id = it.id,
                                phoneNumber = requireNotNull(it.phoneNumber)
                            )
                        }
                )
            }
        }
    }
}
