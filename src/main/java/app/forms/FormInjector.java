/*
 * Static setters that store a coordinator, an error handler and a media storage helper into a
 * MediaCaptureFragment's fields. Each is a single assignment, so null is stored as given.
 */
package app.forms;

import app.callbacks4.MediaStorage;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.coreui.ui.ErrorHandler;

public abstract class FormInjector {
    public static void setRouter(MediaCaptureFragment instance, FeatureCoordinator coordinator) {
        instance.coordinator = coordinator;
    }

    public static void setStore(MediaCaptureFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setSession(MediaCaptureFragment instance, MediaStorage fileHelper) {
        instance.fileHelper = fileHelper;
    }


}
