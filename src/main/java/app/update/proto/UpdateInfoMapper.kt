/*
 * Converts nullable client update info to and from the proto message kept in storage. The wrapper
 * carries either a data payload or an explicit null marker, so a missing value survives a round
 * trip. Private extension functions map each nested part: conditions, localized text and version
 * entries. The two overrides pick the payload case, then delegate to the top-level data
 * conversion.
 */
package app.update.proto

import app.banner.ConditionsProto
import app.banner.LocalizedTextProto
import app.banner.UpdateDataProto
import app.banner.UpdateWrapperProto
import app.banner.VersionProto
import com.ixbevex.coreentity.entity.appinfo.ClientUpdateInfo
import com.ixbevex.coreentity.entity.appinfo.Conditions
import com.ixbevex.coreentity.entity.appinfo.Languages
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.google.protobuf.NullValue
import datastore.CartProtoConverter

class UpdateInfoMapper : CartProtoConverter<ClientUpdateInfo?, UpdateWrapperProto> {

    private fun ConditionsProto.toDomain(): Conditions {
        return Conditions(
            fromOsVersion = fromOsVersion,
            fallbackAppVersion = fallbackAppVersion,
        )
    }

    private fun LocalizedTextProto.toDomain(): Languages {
        return Languages(
            en = this.en,
            ar = this.ar,
        )
    }

    private fun VersionProto.toDomain(): VersionInfo {
        return VersionInfo(
            version = version,
            updateUrl = updateUrl.toDomain(),
            title = title.toDomain(),
            description = description.toDomain(),
            actionTitle = actionTitle.toDomain(),
            conditions = if (hasConditions()) {
                // Unset message fields read back as default instances, so hasConditions is what
                // turns an absent block into null rather than into empty conditions.
                conditions.toDomain()
            } else {
                null
            },
        )
    }

    private fun Conditions.toProto(): ConditionsProto {
        return ConditionsProto.newBuilder()
            .setFromOsVersion(fromOsVersion)
            .setFallbackAppVersion(fallbackAppVersion)
            .build()
    }

    private fun Languages.toProto(): LocalizedTextProto {
        return LocalizedTextProto.newBuilder()
            .setAr(ar)
            .setEn(en)
            .build()
    }

    /**
     * Conditions are set only when non-null, which keeps hasConditions false on read and restores
     * null after a round trip.
     */
    private fun VersionInfo.toProto(): VersionProto {
        return VersionProto.newBuilder()
            .setVersion(version)
            .setUpdateUrl(updateUrl.toProto())
            .setTitle(title.toProto())
            .setDescription(description.toProto())
            .setActionTitle(actionTitle.toProto())
            .also { builder ->
                conditions?.let { builder.conditions = it.toProto() }
            }
            .build()
    }

    override fun fromResponseProto(value: UpdateWrapperProto): ClientUpdateInfo? {
        // Any other payload case, whether the null marker or an unset payload, yields null.
        return if (value.payloadCase == UpdateWrapperProto.PayloadCase.DATA) {
            value.data.toDomain()
        } else {
            null
        }
    }

    override fun toResponseProto(appInfo: ClientUpdateInfo?): UpdateWrapperProto {
        return UpdateWrapperProto.newBuilder()
            .also {
                if (appInfo == null) {
                    // Null is written as the NULL_VALUE payload so that the payload case, not
                    // field defaults, tells it apart from data.
                    it.nullValue = NullValue.NULL_VALUE
                } else {
                    it.data = appInfo.toProto()
                }
            }
            .build()
    }

    /**
     * Top-level mapping used by fromResponseProto; force and chat are each converted in full.
     */
    internal fun UpdateDataProto.toDomain(): ClientUpdateInfo {
        return ClientUpdateInfo(
            force = force.toDomain(),
            chat = chat.toDomain(),
        )
    }

    internal fun ClientUpdateInfo.toProto(): UpdateDataProto {
        return UpdateDataProto.newBuilder()
            .setForce(force.toProto())
            .setChat(chat.toProto())
            .build()
    }
}
