/*
 * Uploads the phone's contacts to the backend and keeps the merged result in a cache stream.
 * Subscribing to result() first reads the upload-allowed flag and the user profile from session
 * storage, and fails with UploadContactsIsNotAllowedException when the flag is false. It then
 * loads the local contacts, removes the user's own number, sends them through the API on the IO
 * scheduler, merges the server reply into Contact objects and writes them to the cache before
 * completing on the main scheduler. source() serves the cache when it already holds a value;
 * otherwise it runs that upload first and then follows the cache.
 */
package app.contacts.upload

import app.api.BackendApi
import com.ixbevex.core.model.utils.SchedulerProvider
import app.chat.state.ValueStream
import app.contact.model.PhoneContact
import app.contacts.UploadStep
import app.device.ContactsProvider
import com.ixbevex.corestorage.model.session.SessionStorage
import com.ixbevex.coreentity.entity.exception.UploadContactsIsNotAllowedException
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ContactRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ContactUserRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ContactResponse
import contact.Contact
import contact.ContactIdentity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.Optional
import java.util.UUID

class ContactsUploader(
    phoneContactDataSource: ContactsProvider,
    private val api: BackendApi,
    sessionStorage: SessionStorage,
    private val schedulerProvider: SchedulerProvider,
) : UploadStep {

    /**
     * Receives the merged list after a successful upload; resolveSessionData uses hasValue() on it
     * to decide whether an upload is still needed.
     */
    val cache: ValueStream<List<Contact>> = ValueStream<List<Contact>>()

    /**
     * Shared upload of the local phone book; completes once the contacts are uploaded and cached.
     */
    private val uploadResult: Completable = Observable.defer {
        // Deferred so nothing is read or uploaded until subscription; share() lets overlapping
        // subscribers use one running upload, while a subscription made after it has finished
        // starts a new one.
        loadUploadSource(sessionStorage, phoneContactDataSource)
    }
        .share()
        .ignoreElements()
        .observeOn(schedulerProvider.main())

    override fun result(): Completable = uploadResult

    /**
     * Deferred so the cache check runs at each subscription rather than when source() is called.
     */
    override fun source(): Observable<List<Contact>> = Observable.defer { resolveSessionData() }

    /**
     * loadUploadSource checks that the upload is allowed and uploads the local phone book contacts
     * without the user's own phone number.
     */
    private fun loadUploadSource(
        sessionStorage: SessionStorage,
        dataSource: ContactsProvider
    ): ObservableSource<List<Contact>> {
        // zip pairs the first value of each stream and firstOrError keeps only that pair, so later
        // changes to the flag or profile do not start another upload; a stream that completes
        // without a value makes the Single fail.
        val isContactsUploadAllowed = sessionStorage.observeContactsUploadAllowed()
        val userProfileResult = sessionStorage.observeUserProfile()
        return Observable.zip(
            isContactsUploadAllowed,
            userProfileResult,
            PairZipper
        )
            .firstOrError()
            .flatMapObservable(PhoneContactsUploadStep(dataSource))

    }

    private fun resolveSessionData(): Observable<List<Contact>> {
        return if (cache.hasValue()) {
            cache.stream
        } else {
            // uploadResult completes only after ContactsCacheWriter has set the cache, so
            // cache.stream then has a value to emit; an upload error reaches the subscriber
            // instead.
            uploadResult.andThen(cache.stream)!!
        }
    }

    private fun filterContactsByTag(
        contacts: List<PhoneContact>,
        userPhoneNumberTag: String?
    ): List<PhoneContact> {
        // Contacts whose only number is the tag are dropped, others lose the tag number
        return contacts.mapNotNull { contact ->
            val phoneNumbers = contact.phoneNumbers
            // For example, with tag "+100": ["+100"] is dropped, ["+100", "+200"] becomes
            // ["+200"], and ["+200"] is kept as is.
            if (userPhoneNumberTag in phoneNumbers) {
                if (phoneNumbers.size == 1) {
                    null
                } else {
                    contact.copy(phoneNumbers = phoneNumbers.filter { it != userPhoneNumberTag })
                }
            } else {
                contact
            }
        }
    }

    /**
     * Output follows the order of the local list. A contact with no response of the same id keeps
     * its local id, and each of its numbers becomes a Phone identity with a fresh random UUID, so
     * those ids change on every merge. A matched contact takes the response id and only the users
     * that have a phone number, and its local numbers are not kept. If several responses share an
     * id, associateBy keeps the last one.
     */
    private fun mergeContactResponsesWith(
        contacts: List<PhoneContact>,
        responses: List<ContactResponse>
    ): List<Contact> {
        val result = ArrayList<Contact>()
        val responsesById = responses.associateBy { it.id }
        for (contact in contacts) {
            val response = responsesById[contact.id]
            if (response == null) {
                result.add(
                    Contact(
                        contact.id,
                        contact.name,
                        contact.avatarUri,
                        contact.phoneNumbers.map { phoneNumber ->
                            ContactIdentity.Phone(UUID.randomUUID().toString(), phoneNumber)
                        }
                    )
                )
                continue
            }
            val identities = ArrayList<ContactIdentity>()
            for (user in response.users) {
                if (user.phoneNumber != null) {
                    identities.add(ContactIdentity.User(user.userId, user.phoneNumber!!))
                }
            }
            result.add(Contact(response.id, contact.name, contact.avatarUri, identities))
        }
        return result
    }

    private inner class PhoneContactsUploadStep(
        private val dataSource: ContactsProvider
    ) : Function<Pair<Boolean, Optional<UserProfile>>, ObservableSource<List<Contact>>> {

        override fun apply(isAllowed: Pair<Boolean, Optional<UserProfile>>): ObservableSource<List<Contact>> {
            val isContactsUploadAllowed = isAllowed.first
            // Thrown inside the flatMapObservable mapper, so RxJava delivers it as an error to
            // result() and source() subscribers.
            if (!isContactsUploadAllowed) throw UploadContactsIsNotAllowedException()
            val userData = isAllowed.second
            val userPhone = userData.orElse(null)?.phoneNumber
            return dataSource.loadContacts()
                .map(ContactsFilterMapper(userPhone))
                .flatMap(ContactsRequestMapper())
                .toObservable()
        }

        private inner class ContactsRequestMapper :
            Function<List<PhoneContact>, SingleSource<List<Contact>>> {
            /**
             * Sends one request holding every filtered contact with its id and numbers and an
             * empty names list; the reply is merged with that same filtered list and cached before
             * it is emitted, and the call runs on the IO scheduler.
             */
            override fun apply(contacts: List<PhoneContact>): SingleSource<List<Contact>> {
                return api
                    .uploadContacts(contacts.map {
                        ContactUserRequest(
                            contactId = it.id,
                            names = emptyList(),
                            phoneNumbers = it.phoneNumbers
                        )
                    }.let {
                        ContactRequest(contacts = it)
                    })
                    .map(ContactsMergeMapper(contacts))
                    .doOnSuccess(ContactsCacheWriter())
                    .subscribeOn(schedulerProvider.io())
            }

            private inner class ContactsCacheWriter : Consumer<List<Contact>> {
                override fun accept(items: List<Contact>) {
                    // Runs in doOnSuccess, before the list reaches downstream, which
                    // resolveSessionData relies on when it switches to cache.stream.
                    cache.setValue(items)
                }
            }

            private inner class ContactsMergeMapper(private val phoneContacts: List<PhoneContact>) :
                Function<List<ContactResponse>, List<Contact>> {
                override fun apply(remoteItems: List<ContactResponse>): List<Contact> {
                    return mergeContactResponsesWith(phoneContacts, remoteItems)
                }
            }
        }

        private inner class ContactsFilterMapper(private val tag: String?) :
            Function<List<PhoneContact>, List<PhoneContact>> {
            override fun apply(localItems: List<PhoneContact>): List<PhoneContact> {
                return filterContactsByTag(localItems, tag)
            }
        }
    }

    /**
     * PairZipper zips values into a pair.
     */
    private object PairZipper :
        BiFunction<Boolean, Optional<UserProfile>, Pair<Boolean, Optional<UserProfile>>> {

        private fun zip(
            isAllowed: Boolean,
            profile: Optional<UserProfile>
        ): Pair<Boolean, Optional<UserProfile>> {
            return Pair(isAllowed, profile)
        }

        override fun apply(
            isAllowed: Boolean,
            profile: Optional<UserProfile>
        ): Pair<Boolean, Optional<UserProfile>> {
            return zip(isAllowed, profile)
        }
    }

}
