/*
 * Writes the three dependency fields of a PhoneEditorFragment, one static method per field, each a
 * single assignment with no checks. DaggerAppComponent null-checks every value before calling
 * these methods, but a caller that passes null directly stores null.
 */
package app.di3;

import app.analytics.di.AnalyticsComponent;
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public abstract class MemberInjector {
    public static void injectSettings(PhoneEditorFragment instance,
                                      FeatureCoordinator coordinator) {
        instance.coordinator = coordinator;
    }

    public static void injectPreferences(PhoneEditorFragment instance,
                                         SmsRetrieverActivityLauncherManager smsRetrieverActivityLauncherManager) {
        instance.smsRetrieverActivityLauncherManager = smsRetrieverActivityLauncherManager;
    }

    public static void injectNavigator(PhoneEditorFragment instance,
                                       AnalyticsComponent smsRetrieverLibrary) {
        instance.smsRetrieverLibrary = smsRetrieverLibrary;
    }
}
