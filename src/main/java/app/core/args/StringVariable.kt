/*
 * Names a placeholder to find in a template, the value that replaces it, and the styling applied
 * to that value.
 */
package app.core.args

data class StringVariable(
    val name: String,
    val value: CharSequence,
    val isStrikethrough: Boolean = false,
    val textAppearance: Int? = null,
    val textColor: Int? = null,
    val onClickListener: (() -> Unit)? = null,
    val disableRtl: Boolean = false,
)
