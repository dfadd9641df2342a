/*
 * Holds two wallet display flags; createDefault sets both expanded and compact to true.
 */
package app.checkout.model3

import java.io.Serializable

internal class WalletDisplayParams(
    val expanded: Boolean,
    val compact: Boolean,
) : Serializable {
    companion object {
        fun createDefault() = WalletDisplayParams(expanded = true, compact = true)
    }
}
