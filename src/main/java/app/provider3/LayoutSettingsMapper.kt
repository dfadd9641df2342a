package app.provider3

import app.banner.ProtoLayoutSettings
import app.banner.ProtoLayoutType
import app.datastore.CartProtoConverter
import app.ui.promo.LayoutType

/**
 * A [CartProtoConverter] implementation for converting between [LayoutType] objects
 * and the Proto [ProtoLayoutSettings] type.
 */
class LayoutSettingsMapper : CartProtoConverter {
    /**
     * The cast throws ClassCastException when anything other than a LayoutType is passed.
     */
    override fun convertToProto(type: Any): ProtoLayoutSettings {
        return toProto(type as LayoutType)
    }

    /**
     * The cast throws ClassCastException when anything other than a ProtoLayoutSettings is passed.
     */
    override fun convertFromProto(type: Any): LayoutType {
        return fromProto(type as ProtoLayoutSettings)
    }

    /**
     * Converts from the Proto [ProtoLayoutSettings] type to an instance of [LayoutType].
     * @param value The Proto layout settings.
     * @return The corresponding [LayoutType].
     */
    fun fromProto(value: ProtoLayoutSettings): LayoutType {
        // Any proto value outside the five known types, such as one added by a newer writer, falls
        // back to LARGE instead of failing.
        return when (value.layoutType) {
            ProtoLayoutType.LARGE -> LayoutType.LARGE
            ProtoLayoutType.COMPACT -> LayoutType.COMPACT
            ProtoLayoutType.SMALL -> LayoutType.SMALL
            ProtoLayoutType.LITE -> LayoutType.LITE
            ProtoLayoutType.COMPACT_NON_CUSTOMIZABLE -> LayoutType.COMPACT_NON_CUSTOMIZABLE
            else -> LayoutType.LARGE
        }
    }

    /**
     * Converts from an instance of [LayoutType] to the Proto type [ProtoLayoutSettings].
     * @param value The [LayoutType] to convert.
     * @return The corresponding Proto layout settings.
     */
    fun toProto(value: LayoutType): ProtoLayoutSettings {
        val builder = ProtoLayoutSettings.newBuilder()
        // Every written record carries version 1, matching the serializer's default value.
        builder.version = 1
        // This when has no else branch, so adding a LayoutType constant forces a matching proto
        // mapping here.
        builder.layoutType = when (value) {
            LayoutType.LARGE -> ProtoLayoutType.LARGE
            LayoutType.COMPACT -> ProtoLayoutType.COMPACT
            LayoutType.SMALL -> ProtoLayoutType.SMALL
            LayoutType.LITE -> ProtoLayoutType.LITE
            LayoutType.COMPACT_NON_CUSTOMIZABLE -> ProtoLayoutType.COMPACT_NON_CUSTOMIZABLE
        }
        return builder.build()
    }
}
