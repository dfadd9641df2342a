/*
 * Declares the shared services a component exposes through eleven no-argument getters, covering
 * the coordinator, keyboard relay, media, formatting, offline session, time slots and custom
 * products. Whether a getter returns one shared instance or a new one is left to the implementing
 * class.
 */
package app.courier.ui;

import app.callbacks4.MediaStorage;
import app.callbacks4.ProviderSet;
import app.core.args.KeyboardStatusRelay;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.custom.CustomProductManager;
import app.renritor.MediaImageLoader;
import app.offline.OfflineSyncSession;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

import schedule.TimeSlotProvider;

public interface AppComponent {
  FeatureCoordinator getCoordinator();

  KeyboardStatusRelay getKeyboardStatusRelay();

  MediaImageLoader getMediaImageLoader();

  ErrorHandler getErrorHandler();

  DateFormatter getDateFormatter();

  StringResolver getStringResolver();

  OfflineSyncSession getOfflineSyncSession();

  MediaStorage getMediaStorage();

  TimeSlotProvider getTimeSlotProvider();

  ProviderSet getProviderSet();

  CustomProductManager getCustomProductManager();
}
