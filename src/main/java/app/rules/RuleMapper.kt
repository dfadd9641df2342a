/*
 * Converts in both directions between the stored RulesProto and the domain list of
 * CreditCardTypeRule. fromProto maps each RuleProto to one rule, copying brand and prefixes and
 * turning its ranges into CreditCardPrefixRange through toRanges. toProto does the reverse,
 * building one RuleProto per rule with its ranges from toProtoRanges. Rules, prefixes and ranges
 * keep their order both ways.
 */
package app.rules

import app.banner.RangeProto
import app.banner.RuleProto
import app.banner.RulesProto
import app.cart.proto.CartProtoConverter
import app.checkout.model2.CreditCardPrefixRange
import app.checkout.model2.CreditCardTypeRule

class RuleMapper : CartProtoConverter<List<CreditCardTypeRule>, RulesProto>
{
    private fun toRanges(list: List<RangeProto>) : List<CreditCardPrefixRange>
    {
        // Begin and end are copied unchanged, one range per proto entry in the same order.
        return list.map { CreditCardPrefixRange(it.begin, it.end) }
    }

    private fun toProtoRanges(list: List<CreditCardPrefixRange>) : List<RangeProto>
    {
        return list.map {
            RangeProto
                .newBuilder ()
                .setBegin  (it.begin)
                .setEnd    (it.end)
                .build ()
        }
    }
    /**
     * An empty rulesList, such as the serializer's default value, yields an empty list.
     */
    override fun fromProto(value: RulesProto): List<CreditCardTypeRule>
    {
        return value.rulesList.map {
            CreditCardTypeRule(
                brand          = it.brand,
                prefixes       = it.prefixesList,
                ranges         = toRanges(
                    list       = it.rangesList
                )
            )
        }
    }

    /**
     * An empty input list gives a RulesProto with no rules.
     */
    override fun toProto(value: List<CreditCardTypeRule>): RulesProto
    {
        return RulesProto
            .newBuilder    ()
            .addAllRules  (
                value .map
                {
                    RuleProto
                        .newBuilder    ()
                        .setBrand    (
                            it.brand
                        )
                        .addAllPrefixes  (
                            it.prefixes
                        )
                        .addAllRanges    (
                            toProtoRanges(
                                list = it.ranges
                            )
                        )
                        .build  ()
                }
            )
            .build  ()
    }
}
