/*
 * Exposes a DataStore migration for SchedulerProvider data that hands every call to a
 * SharedPreferencesMigration over one prefs file and key.
 */
package app.widget

import android.content.Context
import app.banner.SchedulerProvider
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration

class CreditCardTypeRulesRepository(context: Context) : DataMigration<SchedulerProvider> {

  /**
   * Both lambda arguments are ignored, so the migrated value always holds an empty rule list.
   */
  private val store = SharedPreferencesMigration<SchedulerProvider>(
    context,
    "credit_card_type_rules_prefs",
    setOf("credit_card_type_rules")
  ) { _, _ -> SchedulerProvider.newBuilder().addAllRules(emptyList()).build() }

  override suspend fun c(value: SchedulerProvider) = writeRules(value)

  override suspend fun a(value: SchedulerProvider) = readRules(value)

  override suspend fun cleanUp() = store.cleanUp()

  suspend fun writeRules(rules: SchedulerProvider) = store.c(rules)

  suspend fun readRules(rules: SchedulerProvider) = store.a(rules)
}
