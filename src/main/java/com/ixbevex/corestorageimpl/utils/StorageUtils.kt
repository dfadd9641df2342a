/*
 * Wraps a proto-backed RxDataStore as a Storage that exposes app-level values, and supplies the
 * conversions between app entities and their proto messages. Reads and updates both pass through a
 * StorageMapper, so callers never handle storage messages directly. The setValue overloads let
 * builder code set optional fields only when a value is present.
 */
package com.ixbevex.corestorageimpl.utils

import androidx.datastore.rxjava2.RxDataStore
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.corestorageimpl.StorageLanguageOuterClass.StorageLanguage
import com.ixbevex.corestorageimpl.StorageLocationOuterClass.StorageLocation
import com.ixbevex.corestorageimpl.base.Storage
import com.ixbevex.corestorageimpl.base.StorageMapper
import com.google.protobuf.BoolValue
import com.google.protobuf.MessageLite
import com.google.protobuf.StringValue
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Each emission of the store is mapped to the app type; an update maps the current message to the
 * app type, applies transform, maps back for writing, and maps the written message again for the
 * result.
 */
fun <T : Any, V> RxDataStore<T>.createStorage(
    mapper: StorageMapper<T, V>
): Storage<V> = let { dataStore -> object : Storage<V> {
    override val data: Observable<V> = dataStore.data().map {
        mapper.toAppEntity(it)
    }.toObservable()

    override fun updateData(transform: (V) -> V): Single<V> = dataStore.updateDataAsync { currentData ->
        Single.fromCallable { transform(mapper.toAppEntity(currentData)) }
            .map { mapper.toStorageEntity(it) }
    }.map {
        mapper.toAppEntity(it)
    }
} }

fun String.toStorageEntity(): StringValue = StringValue.newBuilder().setValue(this).build()

fun Boolean.toStorageEntity(): BoolValue = BoolValue.newBuilder().setValue(this).build()

/**
 * The app's lng is stored in the message's lon field, and toAppEntity reverses this.
 */
fun Location.toStorageEntity(): StorageLocation = StorageLocation.newBuilder()
    .setLat(lat)
    .setLon(lng)
    .build()

fun StorageLocation.toAppEntity(): Location = Location(
    lat = lat,
    lng = lon
)

fun Language.toStorageEntity(): StorageLanguage = when (this) {
    Language.EN -> StorageLanguage.EN
    Language.AR -> StorageLanguage.AR
}

fun StorageLanguage.toAppEntity(): Language = when (this) {
    StorageLanguage.EN -> Language.EN
    StorageLanguage.AR -> Language.AR
    // UNRECOGNIZED, which proto3 reports for an unknown enum number, throws IllegalStateException.
    StorageLanguage.UNRECOGNIZED -> error("Unexpected state")
}

/**
 * Invokes [action] with [value] only when [value] is not null
 */
fun <T : Any> MessageLite.Builder.setValue(value: T?, action: (T) -> Unit) {
    // A null value leaves the builder untouched, so the field stays unset.
    value ?: return
    action(value)
}

/**
 * A non-null string is wrapped in a StringValue before action receives it, and the Boolean
 * overload does the same with BoolValue.
 */
fun MessageLite.Builder.setValue(value: String?, action: (StringValue) -> Unit) {
    value ?: return
    action(value.toStorageEntity())
}

fun MessageLite.Builder.setValue(value: Boolean?, action: (BoolValue) -> Unit) {
    value ?: return
    action(value.toStorageEntity())
}
