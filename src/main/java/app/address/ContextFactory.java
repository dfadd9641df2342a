/*
 * Creates an AddressPreferencesStore from a Context and a Logger held by two providers. get reads
 * both providers on every call and builds a new store each time. newInstance builds one directly
 * from values the caller already has.
 */
package app.address;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import app.crashreporting.Logger;

public final class ContextFactory implements Factory {
  private final Provider contextProvider;

  private final Provider settingsProvider;

  public ContextFactory(Provider contextProvider, Provider settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AddressPreferencesStore get() {
    // settingsProvider must yield a Logger and contextProvider a Context; any other type fails
    // here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (Logger) settingsProvider.get());
  }

  public static ContextFactory create(Provider contextProvider, Provider settingsProvider) {
    return new ContextFactory(contextProvider, settingsProvider);
  }

  public static AddressPreferencesStore newInstance(Context context, Logger settings) {
    return new AddressPreferencesStore(context, settings);
  }
}
