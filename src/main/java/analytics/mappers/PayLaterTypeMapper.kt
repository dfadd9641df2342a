package analytics.mappers

import app.checkout.model2.InstallmentProvider

/**
 * Analytics name of a pay-later provider.
 */
object PayLaterTypeMapper {

    fun toProviderName(type: InstallmentProvider): String = when (type) {
        InstallmentProvider.TABBY -> "Tabby"
        InstallmentProvider.TAMARA -> "Tamara"
    }
}
