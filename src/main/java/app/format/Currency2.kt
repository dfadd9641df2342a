/*
 * A string currency code wrapped in an inline value class, plus a constant holding the code for
 * SAR.
 */
package app.format

@JvmInline
value class Currency(val code: String) {

    companion object {
        val SAR_CODE = Currency("SAR").code
    }
}
