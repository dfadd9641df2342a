/*
 * Builds a DataStore migration that moves card-type rules out of a SharedPreferences file into the
 * protobuf store, delegating every DataMigration call to SharedPreferencesMigration.
 */
package com.ixbevex.corestorageimpl.model.creditcardtype.migration

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration

import com.ixbevex.corestorageimpl.StorageCreditCardTypeRulesOuterClass.StorageCreditCardTypeRules

import javax.inject.Inject

private const val PREFERENCES_NAME = "credit_card_type_rules_prefs"
/**
 * With this key listed, the migration runs only while the key is present in the preferences file
 * named above.
 */
private const val PREFERENCES_KEY = "credit_card_type_rules"

// The stored preference value is not converted; the migration starts from an empty rule set.
class CreditCardTypeRulesMigrationFromSharedPreferencesToV1 @Inject constructor(context: Context) :
  DataMigration<StorageCreditCardTypeRules> by SharedPreferencesMigration(context,
    PREFERENCES_NAME,
    setOf(PREFERENCES_KEY),
    migrate = { _, _ ->
      StorageCreditCardTypeRules.newBuilder()
        .addAllRules(listOf())
        .build()
    })
