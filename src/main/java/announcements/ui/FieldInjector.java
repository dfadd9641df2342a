/*
 * Copies each given value straight into one field of an AnnouncementsBottomSheetDialogFragment,
 * one static setter per field, so an injector can fill both dependencies after the fragment
 * exists.
 */
package announcements.ui;

import app.callbacks4.LifecycleHandler;
import app.rules2.DeeplinkNavigator;

public abstract class FieldInjector {
    public static void setFirstDependency(AnnouncementsBottomSheetDialogFragment target, DeeplinkNavigator value) {
        target.announcementsDeeplinkActionProcessor = value;
    }

    public static void setSecondDependency(AnnouncementsBottomSheetDialogFragment target, LifecycleHandler value) {
        target.bottomSheetLifecycleEventHandler = value;
    }
}
