/*
 * Implements PhoneVerificationApi over a MappedFlowStore of string-list maps: state is the store's
 * data flow, and each write hands storage.update a lambda that turns the current map into the next
 * one.
 */
package datastore.map

import kotlinx.coroutines.flow.Flow
import app.auth3.PhoneVerificationApi
import store.MappedFlowStore

class DataStoreEditor(private val storage: MappedFlowStore) : PhoneVerificationApi {
    override val state: Flow<Map<String, List<String>>> = storage.data

    override suspend fun requestCode(phoneNumber: String) {
        storage.update {
         withEmptyKey(phoneNumber, it)
        }
    }

    override suspend fun submitForm(map: Map<String, List<String>>) {
        storage.update {
            keepMap(map, it)
        }
    }

    /**
     * Ignores oldMap, so a submitted form replaces the whole stored map instead of merging into
     * it.
     */
    private fun keepMap(
        newMap: Map<String, List<String>>,
        oldMap: Map<String, List<String>>
    ): Map<String, List<String>> {
        return newMap
    }

    private fun withEmptyKey(phoneNumber: String, currentData: Map<String, List<String>>): Map<String, List<String>> {
        // Works on the copy from toMutableMap, leaving currentData untouched, and an existing list
        // under phoneNumber becomes empty.
        return currentData.toMutableMap().apply {
            put(phoneNumber, emptyList())
        }
    }
}
