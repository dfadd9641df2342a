/*
 * Reads the device contact list through ContentResolver queries and turns it into PhoneContact
 * objects. One query lists the contacts that have a phone number. Then, for each contact, one
 * query collects its numbers and another collects its thumbnail. With N contacts that makes 1 + 2N
 * queries, so the whole job runs on the io scheduler and the result is handed to the result
 * scheduler.
 */
package com.ixbevex.coreimpl.model.data.system

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreimpl.model.data.system.response.PhoneContact
import io.reactivex.Single
import javax.inject.Inject

@ApplicationScope
class PhoneContactDataSource @Inject constructor(
    private val contextHolder: ContextHolder,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Nothing is queried until subscription, because fromCallable defers the work. Any query
     * exception becomes the Single's error.
     */
    fun getPhoneContacts(): Single<List<PhoneContact>> {
        return Single.fromCallable {
            // Each (id, name) pair from getContactsInfo drives the two per-contact lookups, and
            // the list keeps the name-sorted order.
            getContactsInfo().mapTo(mutableListOf()) { (id, name) ->
                PhoneContact(
                    id = id,
                    name = name,
                    phoneNumbers = getPhoneNumbers(id),
                    avatarUri = getAvatarUri(id)
                )
            }.toList()
        }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * Returns (id, display name) pairs sorted by display name, ascending. Contacts without a phone
     * number are dropped in the loop, not by the query's selection.
     */
    private fun getContactsInfo(): List<Pair<String, String>> {
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER
        )
        val cursor = contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            projection,
            null,
            null,
            "${ContactsContract.Contacts.DISPLAY_NAME} ASC"
        )

        return mutableListOf<Pair<String, String>>().apply {
            // A null cursor gives an empty list. use closes the cursor even if reading fails.
            cursor?.use { c ->
                val idIndex = c.getColumnIndex(projection[0])
                val nameIndex = c.getColumnIndex(projection[1])
                val hasPhoneNumberIndex = c.getColumnIndex(projection[2])
                while (c.moveToNext()) {
                    // HAS_PHONE_NUMBER is read as an int, and only values above 0 keep the
                    // contact.
                    if (c.getInt(hasPhoneNumberIndex) > 0) {
                        // A null display name becomes an empty string, so the pair never holds
                        // null.
                        add(c.getString(idIndex) to c.getString(nameIndex).orEmpty())
                    }
                }
            }
        }
    }

    /**
     * Collects every phone number stored for one contact id, which is placed directly into the
     * selection string.
     */
    private fun getPhoneNumbers(contactId: String): List<String> {
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = $contactId",
            null,
            null
        )
        return mutableListOf<String>().apply {
            cursor?.use { c ->
                val numberIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                while (c.moveToNext()) {
                    // Keeps only digits and '+', so "+1 (555) 010-2000" becomes "+15550102000".
                    // Null numbers are skipped.
                    c.getString(numberIndex)?.let { add(it.filter { it.isDigit() || it == '+' }) }
                }
            }
        }
    }

    /**
     * Uses the thumbnail of the first phone row for the contact. The result is null when there are
     * no rows or the column is null.
     */
    private fun getAvatarUri(contactId: String): Uri? {
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI),
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = $contactId",
            null,
            null
        )
        return cursor?.use {
            if (it.moveToFirst()) {
                it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)
                    .let(it::getString)
                    ?.let(Uri::parse)
            } else {
                null
            }
        }
    }

    /**
     * Looked up from the current context on every access.
     */
    private val contentResolver: ContentResolver get() = contextHolder.context.contentResolver
}
