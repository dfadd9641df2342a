/*
 * Static helpers that each assign one service directly to a field of a ShareDialogFragment so an
 * injector can fill it from outside; each stores the given reference with no null check.
 */
package share.dialog;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.platform.PackageNameSource;
import com.ixbevex.coreui.ui.ErrorHandler;

/**
 * Static setters that inject dependencies into the fields of {@link ShareDialogFragment}.
 */
public abstract class Setters {

    public static void setShareTracker(ShareDialogFragment shareDialogFragment, FeatureCoordinator i) {
        shareDialogFragment.shareTracker = i;
    }

    public static void setErrorHandler(ShareDialogFragment shareDialogFragment, ErrorHandler errorHandler) {
        shareDialogFragment.errorHandler = errorHandler;
    }

    public static void setLocaleManager(ShareDialogFragment shareDialogFragment, LocaleManager localeManager) {
        shareDialogFragment.localeManager = localeManager;
    }

    /**
     * The OfflineSyncSession is stored in the field named notificationManager.
     */
    public static void setNotificationManager(ShareDialogFragment shareDialogFragment, OfflineSyncSession notificationManager) {
        shareDialogFragment.notificationManager = notificationManager;
    }

    public static void setSmsAppIdProvider(ShareDialogFragment shareDialogFragment, PackageNameSource smsAppIdProvider) {
        shareDialogFragment.smsAppIdProvider = smsAppIdProvider;
    }
}
