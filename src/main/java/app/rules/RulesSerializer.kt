/*
 * Reads stored card-type rules from a stream, with a default holding no rules.
 */
package app.rules

import app.banner.RulesProto
import app.banner.RuleProto
import app.cart.proto.DataStoreSerializer
import java.io.InputStream

class RulesSerializer : DataStoreSerializer<RulesProto>
{
    override val defaultValue: RulesProto = RulesProto
        .newBuilder  ()
        .addAllRules  (listOf<RuleProto>())
        .build  ()

    /**
     * RulesProto.parseFrom throws on malformed input.
     */
    override fun parse(input: InputStream): RulesProto
        = RulesProto.parseFrom(input)
}
