/*
 * Adapts a Navigation.PresenterFactory into a provider of TransactionsAnalytics; get() defers to
 * resolve, which calls createPresenter on the factory each time.
 */
package app.navigation6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.transactions.viewmodel.TransactionsAnalytics;

public final class PresenterProviderAdapter
    implements Factory {

  private final Navigation.PresenterFactory source;

  public PresenterProviderAdapter(Navigation.PresenterFactory source) {
    this.source = source;
  }

  public static PresenterProviderAdapter create(
      Navigation.PresenterFactory source) {
    return new PresenterProviderAdapter(source);
  }

  public static TransactionsAnalytics resolve(Navigation.PresenterFactory instance) {
    // A null from createPresenter throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter());
  }

  @Override
  public TransactionsAnalytics get() {
    return resolve(source);
  }
}
