/*
 * Reads a bundled raw JSON resource and parses it with Moshi into a list of CreditCardTypeRule.
 */
package app.di

import android.content.Context
import app.checkout.model2.CreditCardTypeRule
import app.resources.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WelleLorJsonSource(
    private val applicationContext: Context,
    private val moshi: Moshi
) {
    fun loadOperationAreas(): List<CreditCardTypeRule> {
        val json = applicationContext.resources
            .openRawResource(R.raw.areas_online)
            .bufferedReader()
            .use { it.readText() }

        val type = Types.newParameterizedType(List::class.java, CreditCardTypeRule::class.java)
        val adapter = moshi.adapter<List<CreditCardTypeRule>>(type)

        // A JSON null literal parses to null, which orEmpty turns into an empty list; malformed
        // JSON throws instead.
        return adapter.fromJson(json).orEmpty()
    }
}
