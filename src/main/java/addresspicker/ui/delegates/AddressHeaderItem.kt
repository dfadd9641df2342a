/*
 * Header model; isSameTitle compares titles only, matching data-class equality here.
 */
package addresspicker.ui.delegates

internal data class AddressHeaderItem(
    internal val title: String,
) {
    fun isSameTitle(item: AddressHeaderItem): Boolean {
        return title == item.title
    }
}
