/*
 * Converts card-brand rules in both directions between the protobuf storage messages and a list of
 * app entities, field by field: brand, prefixes and begin/end prefix ranges. Each public direction
 * hands its nested ranges to a private helper, and every list keeps its given order.
 */
package com.ixbevex.corestorageimpl.model.creditcardtype

import com.ixbevex.coreentity.entity.payment.CreditCardPrefixRange
import com.ixbevex.coreentity.entity.payment.CreditCardTypeRule
import com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardPrefixRange
import com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRule
import com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules
import com.ixbevex.corestorageimpl.base.StorageMapper

import javax.inject.Inject

class CreditCardTypeRulesMapper @Inject constructor() :
  StorageMapper<StorageCreditCardTypeRules, List<CreditCardTypeRule>> {

  override fun toAppEntity(
    value: StorageCreditCardTypeRules
  ): List<CreditCardTypeRule> {
    // Each stored rule becomes one app rule at the same position, and an empty message gives an
    // empty list; the ranges call resolves to the private overload by its argument type.
    return value.rulesList.map { storageRule ->
      CreditCardTypeRule(
        storageRule.brand,
        storageRule.prefixesList,
        ranges = toAppEntity(storageRule.rangesList)
      )
    }
  }

  override fun toStorageEntity(
    value: List<CreditCardTypeRule>
  ): StorageCreditCardTypeRules {
    // Builds one message with a rule entry for each app rule, and appends that rule's prefixes and
    // converted ranges in list order.
    return StorageCreditCardTypeRules.newBuilder().addAllRules(value.map { appRule ->
      StorageCreditCardTypeRule.newBuilder()
        .setBrand(appRule.brand)
        .addAllPrefixes(appRule.prefixes)
        .addAllRanges(toStorageRanges(appRule.ranges))
        .build()
    }.toList()).build()
  }

  private fun toAppEntity(
    rangesList: MutableList<StorageCreditCardPrefixRange>
  ): List<CreditCardPrefixRange> {
    return rangesList.map { range -> CreditCardPrefixRange(range.begin, range.end) }
  }

  /**
   * A range with begin 4 and end 5 is stored as one range message with those same two bounds.
   */
  private fun toStorageRanges(
    ranges: List<CreditCardPrefixRange>
  ): List<StorageCreditCardPrefixRange> {
    return ranges.map { range ->
      StorageCreditCardPrefixRange.newBuilder()
        .setBegin(range.begin)
        .setEnd(range.end)
        .build()
    }
  }

}
