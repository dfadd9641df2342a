package app.payment3

/**
 * View model for rendering payment method header information.
 *
 * @property header header of the section
 * @property title payment method name
 * @property subtitle payment method specific information
 * @property icon payment method icon
 */
data class PaymentMethodHeaderModel(
    val header: PaymentMethodTextModel,
    val title: PaymentMethodTextModel,
    val subtitle: PaymentMethodTextModel?,
    val icon: PaymentMethodIconModel,
    val infoMessageModel: PaymentMethodInfoMessageModel? = null,
)
