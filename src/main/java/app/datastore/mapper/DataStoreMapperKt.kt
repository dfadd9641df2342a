/*
 * Converts between protobuf messages and domain values for locally persisted data. Small extension
 * functions translate language and location types in both directions, and builder helpers call a
 * setter only when an optional value is non-null. The two store factories wrap a DataStore, one in
 * RxJava form and one in coroutine form. Reads decode each stored proto through a
 * CartProtoConverter. Updates decode the current proto, apply the caller's transform, encode the
 * result back and return the decoded stored value.
 */
package app.datastore.mapper

import androidx.datastore.core.DataStore
import androidx.datastore.rxjava3.RxDataStore
import app.banner.GeoPoint
import app.banner.ProtoLanguage
import app.datastore.CartProtoConverter
import app.datastore.MappedFlowStore
import app.datastore.MappedStore
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.geo.Location
import com.google.protobuf.BoolValue
import com.google.protobuf.MessageLite
import com.google.protobuf.StringValue
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun ProtoLanguage.toLanguage() =
    when (this) {
        ProtoLanguage.EN -> Language.EN
        ProtoLanguage.AR -> Language.AR
        // UNRECOGNIZED, which protobuf uses for an enum number it does not know, has no domain
        // counterpart, so decoding it throws instead of falling back to a default.
        ProtoLanguage.UNRECOGNIZED -> throw IllegalStateException("Unexpected state")
    }

fun Language.toProtoLanguage() =
    when (this) {
        Language.EN -> ProtoLanguage.EN
        Language.AR -> ProtoLanguage.AR
    }

/**
 * The proto field is lon while the domain field is lng, and the two map onto each other here and
 * in toProtoLocation.
 */
fun GeoPoint.toLocation() = Location(lat = lat, lng = lon)

fun Location.toProtoLocation() =
    GeoPoint.newBuilder()
        .setLat(lat)
        .setLon(lng).build()

/**
 * A null value skips the action entirely; true or false reaches the action wrapped in a BoolValue.
 */
fun MessageLite.Builder.setBoolValueIfPresent(value: Boolean?, action: (BoolValue) -> Unit) {
    if (value != null) {
        action(toBoolValue(value))
    }
}

/**
 * Null returns early and the action is never called, so an absent value leaves the builder
 * unchanged.
 */
fun <T> MessageLite.Builder.setIfPresent(value: T?, action: (T) -> Unit) {
    if (value == null) {
        return
    }
    action(value)
}

fun toBoolValue(value: Boolean): BoolValue =
    BoolValue.newBuilder().setValue(value).build()

fun String.toStringValue(): StringValue =
    StringValue.newBuilder().setValue(this).build()

// Exposes a store of protos as a store of domain values, converting in both directions.
fun <P : Any, D : Any> mappedStore(dataStore: RxDataStore<P>, mapper: CartProtoConverter<P, D>): MappedStore<D> =
    object : MappedStore<D> {
        // Each proto the store emits is decoded with fromProto before subscribers see it.
        override val data: Observable<D> = dataStore.data().map { cartProto -> mapper.fromProto(cartProto) }.toObservable()

        override fun updateData(transform: (D) -> D): Single<D> {
            fun updateProto(
                mapper: CartProtoConverter<P, D>,
                transform: (D) -> D,
                cartProto: P,
            ): Single<P> {
                fun applyTransform(
                    mapper: CartProtoConverter<P, D>,
                    transform: (D) -> D,
                    cartProto: P?,
                ): D {
                    return mapper.fromProto(cartProto!!).run(transform)
                }

                // fromCallable defers decoding and the transform until the store subscribes, so an
                // exception from either becomes an error of the Single and the stored data stays
                // as it was.
                return Single.fromCallable { applyTransform(mapper, transform, cartProto) }.map { updatedCart ->
                    mapper.toProto(updatedCart)
                }
            }

            // The caller receives the proto the store persisted, decoded again, rather than the
            // transform's own return value.
            return dataStore.updateDataAsync { cartProto -> updateProto(mapper, transform, cartProto) }.map { mapper.fromProto(it) }
        }
    }

fun <P, T> mappedFlowStore(dataStore: DataStore<P>, mapper: CartProtoConverter<P, T>): MappedFlowStore<T> =
    object : MappedFlowStore<T> {
        // The flow is cold, so each collect starts its own collection of dataStore.data and
        // forwards every decoded value to that collector.
        private val flow =
            object : Flow<T> {
                override suspend fun collect(collector: FlowCollector<T>) {
                    dataStore.data.collect(
                        object : FlowCollector<P> {
                            override suspend fun emit(value: P) {
                                collector.emit(mapper.fromProto(value))
                            }
                        }
                    )
                }
            }

        override val data: Flow<T>
            get() = flow

        override suspend fun updateData(transform: (T) -> T): T {
            // Decoding, transforming and re-encoding all run inside the store's update block, so
            // the transform sees the current stored value and the write is serialized with other
            // updates.
            val result = dataStore.updateData { mapper.toProto(mapper.fromProto(it).run(transform)) }
            return mapper.fromProto(result)
        }
    }
