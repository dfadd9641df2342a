package analytics.mappers

import app.checkout.model2.InstallmentProvider

/**
 * The providers of a list as one analytics value, e.g. "Tabby, Tamara".
 */
object ProviderMapper {

    fun toProviderNames(types: Iterable<InstallmentProvider>): String =
        types.joinToString(", ") { PayLaterTypeMapper.toProviderName(it) }
}
