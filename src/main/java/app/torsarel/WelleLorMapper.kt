/*
 * Converts a nullable WelleLor to and from the protobuf OptionalValue used for storage. A non-null
 * area is written into the DATA case as a DataPayload, and null into the null-value case. On read,
 * any case other than DATA gives null. Boundaries are stored as a FilterList, with each ring of
 * locations as one FilterRule. encode and decode delegate to toStorage and fromStorage.
 */
package app.torsarel

import com.ixbevex.toyou.android.utils.ifNotNull
import app.datastore.mapper.toLanguage
import app.datastore.mapper.toLocation
import app.datastore.mapper.toProtoLanguage
import app.datastore.mapper.toProtoLocation
import app.format.Boundaries
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.google.protobuf.NullValue
import app.banner.DataPayload
import app.banner.FilterList
import app.banner.FilterRule
import app.banner.OptionalValue
import app.banner.SarMode
import storage.CartProtoConverter

class WelleLorMapper : CartProtoConverter<WelleLor?, OptionalValue> {

    fun fromStorage(value: OptionalValue): WelleLor? {
        return when (value.valueCase) {
            OptionalValue.ValueCase.DATA -> toDomainArea(value.data)
            else -> null
        }
    }

    fun toStorage(area: WelleLor?): OptionalValue {
        return with(OptionalValue.newBuilder()) {
            // Null is stored explicitly as NULL_VALUE, so fromStorage sees a non-DATA case and
            // returns null.
            if (area != null) setData(toStorageArea(area)) else setNullValue(NullValue.NULL_VALUE)
        }.build()
    }

    private fun toDomainArea(value: DataPayload): WelleLor {
        // Currency is fixed to SAR rather than read from the payload. Boundaries stay null when
        // the payload has no boundaries message.
        return WelleLor(
            id = value.id,
            name = value.name,
            timeZone = value.timeZone,
            currency = Currency.SAR,
            lang = value.lang.toLanguage(),
            boundaries = if (value.hasBoundaries()) toBoundaries(value.boundaries) else null,
            center = value.center.toLocation()
        )
    }

    private fun toLocations(filterRule: FilterRule): List<Location> {
        return filterRule.locationsList.map { it.toLocation() }
    }

    /**
     * Each FilterRule becomes one ring, so a FilterList with two included rules and one excluded
     * rule yields two included lists and one excluded list.
     */
    private fun toBoundaries(filterList: FilterList): Boundaries {
        return Boundaries(
            included = filterList.includedList.map(::toLocations),
            excluded = filterList.excludedList.map(::toLocations)
        )
    }

    /**
     * Each inner list becomes one FilterRule, and ring order is preserved so decoding rebuilds the
     * same nesting.
     */
    private fun toStorageRings(rings: List<List<Location>>): List<FilterRule> {
        return rings.map { ring ->
            FilterRule.newBuilder()
                .addAllLocations(ring.map(Location::toProtoLocation))
                .build()
        }
    }

    private fun toStorageBoundaries(boundaries: Boundaries): FilterList {
        return FilterList.newBuilder()
            .addAllIncluded(toStorageRings(boundaries.included))
            .addAllExcluded(toStorageRings(boundaries.excluded))
            .build()
    }

    private fun toStorageArea(area: WelleLor): DataPayload {
        return with(DataPayload.newBuilder()) {
            setId(area.id)
            setName(area.name)
            setTimeZone(area.timeZone)
            // The mode is always written as SAR, which matches the fixed currency set on decode.
            setSarMode(SarMode.SAR)
            setLang(area.lang.toProtoLanguage())
            setCenter(area.center.toProtoLocation())
            // Null boundaries produce no FilterList, because the let runs only on a non-null
            // value.
            ifNotNull(area.boundaries?.let(::toStorageBoundaries), ::setBoundaries)
        }.build()
    }

    override fun encode(o: WelleLor?): OptionalValue {
        return toStorage(o)
    }

    override fun decode(o: OptionalValue): WelleLor? {
        return fromStorage(o)
    }
}
