/*
 * Gives the storage layer a default message that holds no rules, and reads stored bytes by parsing
 * the whole input stream as that protobuf message.
 */
package com.ixbevex.corestorageimpl.model.creditcardtype

import com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules
import com.ixbevex.corestorageimpl.base.StorageSerializer

import java.io.InputStream

import javax.inject.Inject

class CreditCardTypeRulesSerializer @Inject constructor() :
  StorageSerializer<StorageCreditCardTypeRules> {

  override val defaultValue: StorageCreditCardTypeRules = StorageCreditCardTypeRules.newBuilder()
    .addAllRules(listOf())
    .build()

  override fun read(input: InputStream): StorageCreditCardTypeRules {
    return StorageCreditCardTypeRules.parseFrom(input)
  }
}
