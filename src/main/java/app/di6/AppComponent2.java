/*
 * Declares a dependency-injection component that merges the accessor contracts of many feature
 * interfaces into one type, adds navigator and preferences accessors, and nests a Factory that
 * builds it from the app's context, version, key, environment, checkout arguments, build info and
 * module.
 */
package app.di6;

import android.content.Context;
import app.conversation.injection.ChatDependencyProvider;
import ru.terrakok.cicerone.Navigator;
import app.di4.CheckoutArgs;
import app.dialogs.DialogLauncher;
import app.liveactivity.LiveActivityDependencies;
import app.loyalty.redeemsheet.RedeemMapper;
import app.maps2.ViewFactoryHost;
import app.device.BuildInfo;
import app.meta.Environment2;
import androidx.datastore.preferences.core.Preferences;
import app.di9.AppComponent;

public interface AppComponent2 extends AppComponent3, StorageAccess, ViewFactoryHost.ViewFactorySource,
    ChatDependencyProvider, LiveActivityDependencies, AppComponent, app.core.viewmodel.AppComponent, DialogLauncher.DialogHost, RedeemMapper.RedeemScreenModel {
  Navigator getNavigator8();

  Preferences getPreferences();

  interface Factory {
    /**
     * All seven inputs are supplied once at creation, so the component's graph can draw on them
     * without further setup.
     */
    AppComponent2 create(Context context, String appVersion,
        String apiKey, Environment2 environment2,
        CheckoutArgs checkoutArgs, BuildInfo buildInfo, AppModule
        module);
  }
}
