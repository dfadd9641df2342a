/*
 * Static setters that assign dependencies straight into NormeLixFragment fields, which must be
 * visible to this package; each setter overwrites whatever the fragment held before, and none of
 * them checks for null.
 */
package app.normelix;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.DateFormatter;

public abstract class BindingSetters {
    public static void setFirstBinding(NormeLixFragment fragment, MutableStateFlow cameraPermissionFlow) {
        fragment.cameraPermissionFlow = cameraPermissionFlow;
    }

    public static void setSecondBinding(NormeLixFragment fragment, MutableSharedFlow photosStateModel) {
        fragment.photosStateModel = photosStateModel;
    }

    public static void setThirdBinding(NormeLixFragment fragment, DateFormatter uiLocalizator) {
        fragment.uiLocalizator = uiLocalizator;
    }
}
