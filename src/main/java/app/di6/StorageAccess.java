/*
 * Contract exposing four accessors, for settings and log stores, a FragmentProvider and a
 * DataSource; AppComponent2 extends it.
 */
package app.di6;

import autocomplete.DataSource;
import app.help.FragmentProvider;
import cart.recommendation2.LogStore;
import cart.recommendation2.SettingsStore;

public interface StorageAccess {
  SettingsStore getSettingsStore();

  LogStore getLogStore();

  FragmentProvider getPlatformBridge();

  DataSource getPushClient();
}
