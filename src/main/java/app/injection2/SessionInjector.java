/*
 * Static setters that write an Environment2, an AppInfo and a FeatureCoordinator into
 * AboutFragment's appEnvironment, appInfo and coordinator fields. SessionModule's ComponentImpl
 * calls all three.
 */
package app.injection2;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.meta.AppInfo;
import app.meta.Environment2;

public abstract class SessionInjector {
    public static void injectSessionStore(AboutFragment instance, Environment2 appEnvironment) {
        instance.appEnvironment = appEnvironment;
    }

    public static void injectAuthStore(AboutFragment instance, AppInfo appInfo) {
        instance.appInfo = appInfo;
    }

    public static void injectNetworkStore(AboutFragment instance, FeatureCoordinator coordinator) {
        instance.coordinator = coordinator;
    }
}
