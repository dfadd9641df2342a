/*
 * Reads the device contacts that have a phone number and returns them as PhoneContact values, each
 * with its cleaned phone numbers and a thumbnail URI. observeContacts runs the work on the
 * cacheStore scheduler and delivers on remoteStore. One query lists the contacts sorted by display
 * name, then loadContactsWithDetails issues two more queries per contact, for numbers and photo. A
 * null cursor yields no rows rather than an error.
 */
package app.device

import app.context5.ContextHolder
import io.reactivex.Single
import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import app.callbacks4.ProviderSet
import app.contact.model.PhoneContact

class ContactsProvider(
    private val contextHolder: ContextHolder,
    private val schedulerProvider: ProviderSet
) {


    /**
     * Fetches the device's contacts with their phone numbers.
     */
    fun observeContacts(
    ): Single<List<PhoneContact>> = Single
        .fromCallable { loadContactsWithDetails(this) }
        .subscribeOn(schedulerProvider.cacheStore)
        .observeOn(schedulerProvider.remoteStore)


    /**
     * The property is read on every access, so each query uses the context that contextHolder
     * holds at that moment.
     */
    private val resolver: ContentResolver
        get() = contextHolder.getContext().contentResolver

    private data class ContactInfo(val id: String, val name: String)

    private fun queryContacts(): List<ContactInfo> {
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER
        )

        val orderBy = "${ContactsContract.Contacts.DISPLAY_NAME} ASC"

        val cursor: Cursor? = resolver.query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, orderBy)
        val results = mutableListOf<ContactInfo>()

        cursor?.use {
            val idIndex = it.getColumnIndex(ContactsContract.Contacts._ID)
            val nameIndex = it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
            val hasNumberIndex = it.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)

            while (it.moveToNext()) {
                val hasPhoneNumber = it.getInt(hasNumberIndex)
                // Contacts whose HAS_PHONE_NUMBER is 0 are skipped before any per-contact query is
                // made.
                if (hasPhoneNumber > 0) {
                    val id = it.getString(idIndex)
                    val name = it.getString(nameIndex).orEmpty()
                    results.add(ContactInfo(id = id, name = name))
                }
            }
        }

        return results
    }

    private fun queryPhoneNumbers(contactId: String): List<String> {
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
        val selection = "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = $contactId"
        val cursor: Cursor? = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            selection,
            null,
            null
        )

        val numbers = mutableListOf<String>()
        cursor?.use {
            val numberIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            while (it.moveToNext()) {
                val number = it.getString(numberIndex)
                if (number != null) {
                    // Keeps only digits and '+', so "+1 (555) 010-2030" is stored as
                    // "+15550102030". Null numbers are dropped.
                    numbers.add(number.filter { ch -> ch.isDigit() || ch == '+' })
                }
            }
        }
        return numbers
    }

    private fun queryPhotoUri(contactId: String): String? {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
        )
        val selection = "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = $contactId"
        val cursor: Cursor? = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            selection,
            null,
            null
        )

        cursor?.use {
            // Only the first matching phone row is read. A contact with several numbers gets that
            // row's thumbnail URI, or null when there are no rows.
            if (it.moveToFirst()) {
                val uriIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)
                return it.getString(uriIndex)
            }
        }
        return null
    }

    companion object {
        /**
         * Runs 1 + 2N queries for N contacts, one after another on the subscribing thread. The
         * list keeps the display-name order from queryContacts.
         */
        private fun loadContactsWithDetails(contactsProvider: ContactsProvider): List<PhoneContact> = contactsProvider
            .queryContacts()
            .map {
                PhoneContact(
                    id = it.id,
                    displayName = it.name,
                    phoneNumbers = contactsProvider.queryPhoneNumbers(it.id),
                    photoUri = contactsProvider.queryPhotoUri(it.id)
                )
            }
    }
}
