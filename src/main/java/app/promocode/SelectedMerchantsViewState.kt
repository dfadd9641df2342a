/*
 * Groups a list of images with an optional and a required LabelModel.
 */
package app.promocode

data class SelectedMerchantsViewState(
    val images: List<Any>,
    val moreMerhantsState: LabelModel?,
    val textState: LabelModel,
)
