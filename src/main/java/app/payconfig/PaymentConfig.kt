/*
 * Holds payment settings; only identifier and limit can be read from outside.
 */
package app.payconfig

class PaymentConfig(val identifier: String?,
                    private val merchantId: String,
                    private val productId: String,
                    private val options: List<Any>,
                    val limit: Int,
                    private val currency: String?
)
