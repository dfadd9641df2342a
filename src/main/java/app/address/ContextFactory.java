package app.address;

import RA.d_2;
import RA.h_2;

import android.content.Context;

import app.crashreporting.Logger;

/**
 * Creates a new AddressPreferencesStore from a Context and a Logger on every get.
 */
public final class ContextFactory implements d_2 {
  private final h_2 contextProvider;

  private final h_2 settingsProvider;

  public ContextFactory(h_2 contextProvider, h_2 settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AddressPreferencesStore get() {
    // The second provider must yield a Logger despite its field name; otherwise the cast throws.
    return newInstance((Context) contextProvider.get(), (Logger) settingsProvider.get());
  }

  public static ContextFactory create(h_2 contextProvider, h_2 settingsProvider) {
    return new ContextFactory(contextProvider, settingsProvider);
  }

  public static AddressPreferencesStore newInstance(Context context, Logger settings) {
    return new AddressPreferencesStore(context, settings);
  }
}
