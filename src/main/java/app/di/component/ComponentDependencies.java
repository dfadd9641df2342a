/*
 * Lists the values a parent graph must supply to the phone-editor component. EditorComponent reads
 * each getter through a null check and re-exposes it under its own getter name; for example,
 * getPhoneValidator is served as the ResourceManager.
 */
package app.di.component;

import app.callbacks4.PhoneValidator;
import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import ru.terrakok.cicerone.Navigator;
import phone.verification.PhoneVerificationBase;

public interface ComponentDependencies {
  ValueStream getSettingsStore();

  Navigator getNavigator();

  ErrorHandler getFavouritesFlow();

  ResourceManager getPhoneValidator();

  PhoneVerificationBase getPhoneUtil();

  AppEnvironment getAnalyticsSource();

  PhoneValidator getPreferences();

  FeatureCoordinator getCountryList();
}
