/*
 * Reduces custom-product actions into widget state. The only action maps to a CustomProductChanged
 * state built from its name and media list. The old state is ignored, so each update fully
 * replaces the previous one.
 */
package com.ixbevex.courier.presentation.widgets

import com.ixbevex.coreui.utils.Reducer
import javax.inject.Inject

class CustomProductWidgetReducer @Inject constructor() : Reducer<CustomProductWidgetInternalAction, CustomProductWidgetState>() {

    override fun reduceState(
        oldState: CustomProductWidgetState,
        action: CustomProductWidgetInternalAction,
    ): CustomProductWidgetState =
        when(action) {
            is CustomProductWidgetInternalAction.CustomProductUpdate -> {
                CustomProductWidgetState.CustomProductChanged(
                    name = action.name,
                    mediaItems = action.mediaItems
                )
            }
        }
}
