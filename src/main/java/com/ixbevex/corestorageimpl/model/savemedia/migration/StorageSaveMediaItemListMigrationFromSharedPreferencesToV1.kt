/*
 * Moves saved media items from a JSON string in SharedPreferences into the protobuf list through
 * DataStore's SharedPreferencesMigration, which runs migrate only while the key is present and
 * removes that key afterwards. The JSON array is parsed element by element into protobuf items,
 * and the current DataStore value is ignored and replaced. Any parse failure is reported to the
 * crash tracker and results in an empty list being migrated.
 */
package com.ixbevex.corestorageimpl.model.savemedia.migration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import com.ixbevex.corestorageimpl.StorageSaveMediaItems.StorageMessageMediaType
import com.ixbevex.corestorageimpl.StorageSaveMediaItems.StorageSaveMediaItem
import com.ixbevex.corestorageimpl.StorageSaveMediaItems.StorageSaveMediaItemList
import com.ixbevex.corestorageimpl.entity.MigrationException
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

@Suppress("PrivatePropertyName")
private const val PREFERENCES_NAME = "settings.pref"

@Suppress("PrivatePropertyName")
private const val PREFERENCES_KEY = "messages"

/**
 * Delegation hands every DataMigration call to the configured SharedPreferencesMigration, so the
 * class adds no behavior of its own.
 */
class StorageSaveMediaItemListMigrationFromSharedPreferencesToV1 @Inject constructor(
    context: Context,
    crashTracker: CrashTracker,
) : DataMigration<StorageSaveMediaItemList> by SharedPreferencesMigration(
    context = context,
    sharedPreferencesName = PREFERENCES_NAME,
    keysToMigrate = setOf(PREFERENCES_KEY),
    migrate = { sharedPrefs, _: StorageSaveMediaItemList ->
        var saveMediaItems: List<StorageSaveMediaItem>? = null
        sharedPrefs.getString(PREFERENCES_KEY)?.let {
            // The try covers the whole array, so one malformed element discards every item, not
            // only that one.
            try {
                saveMediaItems = parseStorageSaveMediaItemList(
                    saveMediaItemListString = it
                )
            } catch (e: Exception) {
                crashTracker.recordException(
                    throwable = MigrationException(
                        message = "StorageSaveMediaItemList migration error",
                        cause = e
                    )
                )
                saveMediaItems = emptyList()
            }
        }

        saveMediaItems = saveMediaItems ?: emptyList()

        StorageSaveMediaItemList.newBuilder().addAllItems(saveMediaItems!!).build()
    }
)

private fun parseStorageSaveMediaItemList(saveMediaItemListString: String): List<StorageSaveMediaItem> {
    val jsonArray = JSONArray(saveMediaItemListString)
    val items = mutableListOf<StorageSaveMediaItem>()
    repeat(jsonArray.length()) { index ->
        items.add(
            element = parseStorageSaveMediaItem(
                jsonObject = jsonArray.getJSONObject(index)
            )
        )
    }
    return items.toList()
}

/**
 * getLong and getString throw JSONException when a key is missing or cannot be converted, and the
 * type is read from the key mediaMessageType; for example
 * {"messageId":5,"mediaMessageType":"VIDEO"} becomes an item with id 5 and type VIDEO.
 */
private fun parseStorageSaveMediaItem(jsonObject: JSONObject): StorageSaveMediaItem {
    return StorageSaveMediaItem.newBuilder().apply {
        messageId = jsonObject.getLong("messageId")
        messageMediaType = when (jsonObject.getString("mediaMessageType")) {
            "IMAGE" -> StorageMessageMediaType.IMAGE
            "VIDEO" -> StorageMessageMediaType.VIDEO
            else -> StorageMessageMediaType.UNRECOGNIZED
        }
    }.build()
}
