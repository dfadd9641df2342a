/*
 * Model for the add-address row; text becomes the row title.
 */
package addresspicker.ui.delegates

internal class AddAddressItem(
    internal val text: String,
)
