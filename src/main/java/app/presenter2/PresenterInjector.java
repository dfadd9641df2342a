/*
 * Static helper that sets a PayLaterInfoBottomSheetDialogFragment's errorHandler field directly.
 */
package app.presenter2;

import com.ixbevex.coreui.ui.ErrorHandler;

public abstract class PresenterInjector {

    public static void injectErrorHandler(PayLaterInfoBottomSheetDialogFragment fragment, ErrorHandler errorHandler) {
        fragment.errorHandler = errorHandler;
    }
}
