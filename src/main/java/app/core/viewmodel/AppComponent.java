/*
 * Declares the dependencies a Dagger component hands out to screens and features. These cover
 * screen arguments, live activity items and events, notification setup and display, the cart
 * cache, keyboard status, offline sync, toasts, services, context and ringtones. Each method is a
 * provision method whose binding is resolved by the component implementation.
 */
package app.core.viewmodel;

import app.callbacks4.ServiceProvider;
import app.core.args.KeyboardStatusRelay;
import app.core.args.NotificationSetup;
import app.core.args.RingtonePlayer;
import app.core.args.ScreenArgs;
import app.core.args.ToastPresenter;
import com.ixbevex.coreui.notifications.inapp.InAppNotificationShower;
import app.offline.OfflineSyncSession;
import app.ui.ContextProvider;
import cart.CartCache;
import interactor.LiveActivityItemsInteractor;
import relay.LiveActivityNotificationEventsRelay;

public interface AppComponent {

    ScreenArgs screenArgs();

    LiveActivityItemsInteractor liveActivityItemsInteractor();

    /**
     * Returns a primitive long, so this binding can never be null.
     */
    long timeoutMillis();

    NotificationSetup notificationSetup();

    InAppNotificationShower inAppNotificationShower();

    CartCache cartCache();

    LiveActivityNotificationEventsRelay liveActivityNotificationEventsRelay();

    KeyboardStatusRelay keyboardStatusRelay();

    OfflineSyncSession offlineSyncSession();

    /**
     * Despite its name, this method returns the ToastPresenter binding; callers obtain the toast
     * presenter through it.
     */
    ToastPresenter getClipboardManager();

    ServiceProvider serviceProvider();

    ContextProvider contextProvider();

    RingtonePlayer ringtonePlayer();
}
