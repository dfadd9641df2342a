/*
 * Converts optional announcement rules to and from a ProtoValue whose oneof holds either the rules
 * or an explicit null, so toOptional undoes toProto.
 */
package app.content3

import announcement3.AnnouncementRules
import app.banner.ProtoValue
import com.google.protobuf.NullValue
import converter.CartProtoConverter
import java.util.Optional

class RulesConverter : CartProtoConverter<Optional<AnnouncementRules>, ProtoValue> {

    override fun toProto(value: Optional<AnnouncementRules>): ProtoValue = ProtoValue.newBuilder()
        .apply {
            if (value.isPresent) {
                setRules(value.get().toProto())
            } else {
                // An empty Optional is written as an explicit null so that toOptional reads it
                // back as empty.
                setNull(NullValue.NULL_VALUE)
            }
        }
        .build()

    override fun toOptional(value: ProtoValue): Optional<AnnouncementRules> {
        return when (value.valueCase) {
            ProtoValue.ValueCase.RULES -> {
                Optional.of(value.rules.fromProto())
            }
            ProtoValue.ValueCase.NULL -> {
                Optional.empty()
            }
            // A value with neither case set throws IllegalStateException rather than being read as
            // empty.
            ProtoValue.ValueCase.VALUE_NOT_SET -> error("Unknown case: ${value.valueCase}")
        }
    }
}
