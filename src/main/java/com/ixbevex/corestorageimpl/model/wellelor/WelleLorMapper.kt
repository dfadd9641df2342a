/*
 * Converts between the app's WelleLor, wrapped in a java Optional, and its protobuf storage form,
 * whose oneof holds either data or a null marker. The two public methods handle presence, and the
 * private extension functions walk the nested parts: the language, the center, optional boundaries
 * and the lists of locations. The shared utils convert those parts. Currency is fixed to SAR in
 * both directions, whatever the stored field holds.
 */
package com.ixbevex.corestorageimpl.model.wellelor

import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Boundaries
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.corestorageimpl.StorageWelleLorOuterClass.OptionalStorageWelleLor
import com.ixbevex.corestorageimpl.StorageWelleLorOuterClass.StorageBoundaries
import com.ixbevex.corestorageimpl.StorageWelleLorOuterClass.StorageCurrency
import com.ixbevex.corestorageimpl.StorageWelleLorOuterClass.StorageLocationList
import com.ixbevex.corestorageimpl.StorageWelleLorOuterClass.StorageWelleLor
import com.ixbevex.corestorageimpl.base.StorageMapper
import com.ixbevex.corestorageimpl.utils.setValue
import com.ixbevex.corestorageimpl.utils.toAppEntity
import com.ixbevex.corestorageimpl.utils.toStorageEntity
import com.google.protobuf.NullValue
import java.util.Optional
import javax.inject.Inject

class WelleLorMapper @Inject constructor()
    : StorageMapper<OptionalStorageWelleLor, Optional<WelleLor>> {

    override fun toAppEntity(value: OptionalStorageWelleLor): Optional<WelleLor> {
        // Every case other than DATA, including NULL and an unset oneof, maps to an empty
        // Optional.
        return when (value.valueCase) {
            OptionalStorageWelleLor.ValueCase.DATA -> Optional.of(value.data.toAppEntity())
            else -> Optional.empty()
        }
    }

    override fun toStorageEntity(
        value: Optional<WelleLor>
    ): OptionalStorageWelleLor {
        val optional = OptionalStorageWelleLor.newBuilder()
        // An empty Optional is stored as the null marker, which matches the serializer's default
        // value.
        return when (value.isPresent) {
            true -> optional.setData(value.get().toStorageEntity())
            else -> optional.setNull(NullValue.NULL_VALUE)
        }.build()
    }

    /**
     * hasBoundaries is checked because the protobuf getter returns a default instance rather than
     * null when the field is absent.
     */
    private fun StorageWelleLor.toAppEntity(): WelleLor {
        return WelleLor(
            id = id,
            name = name,
            timeZone = timeZone,
            currency = Currency.SAR,
            lang = lang.toAppEntity(),
            boundaries = if (hasBoundaries()) boundaries.toAppEntity() else null,
            center = center.toAppEntity()
        )
    }

    /**
     * Each entry is one StorageLocationList, so two included lists give an included list of size
     * 2, with order kept.
     */
    private fun StorageBoundaries.toAppEntity(): Boundaries {
        return Boundaries(
            included = includedList.map { it.toAppEntity() },
            excluded = excludedList.map { it.toAppEntity() }
        )
    }

    private fun StorageLocationList.toAppEntity(): List<Location> {
        return locationsList.map { it.toAppEntity() }
    }

    private fun WelleLor.toStorageEntity(): StorageWelleLor {
        return StorageWelleLor.newBuilder()
            .setId(id)
            .setName(name)
            .setTimeZone(timeZone)
            .setCurrency(StorageCurrency.SAR)
            .setLang(lang.toStorageEntity())
            .setCenter(center.toStorageEntity())
            .apply {
                // The label selects the WelleLor receiver's boundaries, since plain boundaries
                // inside apply would resolve to the builder's getter.
                setValue(
                    this@toStorageEntity.boundaries?.toStorageEntity()
                ) { setBoundaries(it) }
            }.build()
    }

    private fun Boundaries.toStorageEntity(): StorageBoundaries {
        return StorageBoundaries.newBuilder()
            .addAllIncluded(included.toStorageEntity())
            .addAllExcluded(excluded.toStorageEntity())
            .build()
    }

    /**
     * Each inner list becomes one StorageLocationList, in order, which reverses the nesting read
     * back in StorageBoundaries.toAppEntity.
     */
    private fun List<List<Location>>.toStorageEntity(): List<StorageLocationList> {
        return map { list ->
            StorageLocationList.newBuilder()
                .addAllLocations(list.map { it.toStorageEntity() })
                .build()

        }
    }
}
