/*
 * Holds the header title, where null leaves the title out.
 */
package bottomsheet2

data class BottomSheetHeaderViewState(val title: String?)
