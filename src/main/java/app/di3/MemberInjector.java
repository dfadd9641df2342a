package app.di3;

import app.analytics.di.AnalyticsComponent;
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager;
import app.core.coordinator.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public abstract class MemberInjector {
    public static void injectSettings(PhoneEditorFragment instance,
                                      MembersInjector coordinator) {
        // Overwrites any earlier value; nothing here guards against injecting the same fragment
        // twice.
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
