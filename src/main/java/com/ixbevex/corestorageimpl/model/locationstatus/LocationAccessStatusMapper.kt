/*
 * Converts between the protobuf wrapper for an optional location access status and an Optional of
 * the app's LocationStatus. The wrapper holds either a data status or a null marker, which map to
 * a present or an empty Optional. The private overloads translate the enum values themselves and
 * fold the precise flag of Allowed into two stored values, so Allowed(isPrecise = true) becomes
 * ALLOWED_PRECISE and is read back unchanged.
 */
package com.ixbevex.corestorageimpl.model.locationstatus

import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.OptionalStorageLocationAccessStatus
import com.ixbevex.corestorageimpl.StorageLocationAccessStatusOuterClass.StorageLocationAccessStatus
import com.ixbevex.corestorageimpl.base.StorageMapper
import com.google.protobuf.NullValue
import java.util.Optional
import javax.inject.Inject

class LocationAccessStatusMapper @Inject constructor() : StorageMapper<
        OptionalStorageLocationAccessStatus, Optional<LocationStatus>> {

    override fun toAppEntity(
        value: OptionalStorageLocationAccessStatus,
    ): Optional<LocationStatus> {
        // A wrapper without data, such as the serializer's default that holds the null marker,
        // yields an empty Optional.
        return if (value.hasData()) {
            val data = value.data
            return Optional.of(toAppEntity(data))
        } else {
            Optional.empty()
        }
    }

    override fun toStorageEntity(
        value: Optional<LocationStatus>,
    ): OptionalStorageLocationAccessStatus {
        val builder = OptionalStorageLocationAccessStatus.newBuilder()
        return (if (value.isPresent) {
            builder.setData(value.get().toStorageEntity())
        } else {
            // An empty Optional is written as the null marker, which toAppEntity reads back as
            // empty.
            builder.setNull(NullValue.NULL_VALUE)
        }).build()
    }

    private fun toAppEntity(status: StorageLocationAccessStatus): LocationStatus =
        when (status) {
            StorageLocationAccessStatus.ALLOWED -> LocationStatus.Allowed(isPrecise = false)
            StorageLocationAccessStatus.ALLOWED_PRECISE -> LocationStatus.Allowed(isPrecise = true)
            StorageLocationAccessStatus.DENIED -> LocationStatus.Denied
            // Protobuf yields UNRECOGNIZED for a stored number outside the declared values, and
            // this throws instead of picking a status.
            StorageLocationAccessStatus.UNRECOGNIZED ->
                throw IllegalStateException("Unknown location status: $status.")
        }

    private fun LocationStatus.toStorageEntity(): StorageLocationAccessStatus =
        when (this) {
            is LocationStatus.Allowed -> if (this.isPrecise) {
                StorageLocationAccessStatus.ALLOWED_PRECISE
            } else {
                StorageLocationAccessStatus.ALLOWED
            }
            is LocationStatus.Denied -> StorageLocationAccessStatus.DENIED
        }
}
