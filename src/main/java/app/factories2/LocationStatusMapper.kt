/*
 * Converts an optional location status to and from AccessPolicy. A present status fills the data
 * field with an AccessMode, and an absent one sets the null value. When reading back, only a
 * policy with data yields a status, so the default null policy maps to empty.
 */
package app.factories2

import com.google.protobuf.NullValue
import java.util.Optional
import com.ixbevex.coreentity.entity.location.LocationStatus
import location.LocationStatus.LocationBlocked
import location.LocationStatus.LocationDenied
import app.banner.AccessMode
import app.banner.AccessPolicy
import protostore.CourierProtoConverter

class LocationStatusMapper : CourierProtoConverter<Optional<LocationStatus>, AccessPolicy> {

    override fun toProto(value: Optional<LocationStatus>): AccessPolicy =
        AccessPolicy.newBuilder()
            .apply {
                if (value.isPresent) {
                    data = value.get().toProtoStatus()
                } else {
                    nullValue = NullValue.NULL_VALUE
                }
            }
            .build()

    override fun toDomainOptional(value: AccessPolicy): Optional<LocationStatus> =
        if (value.hasData()) {
            Optional.of(value.data.toDomainStatus())
        } else {
            Optional.empty()
        }

    private fun AccessMode.toDomainStatus(): LocationStatus =
        when (this) {
            // ALLOWED and ALLOWED_PRECISE both become LocationBlocked and differ only in the
            // precise flag; toProtoStatus reverses this.
            AccessMode.ALLOWED -> LocationBlocked(false)
            AccessMode.ALLOWED_PRECISE -> LocationBlocked(true)
            AccessMode.DENIED -> LocationDenied
            // UNRECOGNIZED is protobuf's value for an enum number this code does not know; error
            // throws IllegalStateException here instead of returning empty.
            AccessMode.UNRECOGNIZED -> error("Unknown location status: ${this}.")
        }


    private fun LocationStatus.toProtoStatus(): AccessMode =
        when (this) {
            is LocationBlocked ->
                if (precise) {
                    AccessMode.ALLOWED_PRECISE
                } else {
                    AccessMode.ALLOWED
                }
            is LocationDenied -> AccessMode.DENIED
        }
}
