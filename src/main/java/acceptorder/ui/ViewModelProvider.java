/*
 * A factory that builds an Observable by passing a ValueStream to AcceptOrderModule.toObservable.
 * Each get first pulls the ValueStream from the provider given at construction, so a cached
 * provider makes every Observable wrap the same stream.
 */
package acceptorder.ui;

import acceptorder.ui.AcceptOrderFactory.AcceptOrderModule;
import app.chat.state.ValueStream;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.reactivex.Observable;

public final class ViewModelProvider implements Factory{
  private final AcceptOrderModule factory;

  private final Provider provider;

  public ViewModelProvider(AcceptOrderModule factory, Provider provider) {
    this.factory = factory;
    this.provider = provider;
  }

  public static ViewModelProvider create(AcceptOrderModule factory, Provider provider) {
    return new ViewModelProvider(factory, provider);
  }

  public static Observable provideValue(AcceptOrderModule instance, ValueStream obs) {
    return Preconditions.checkNotNullFromProvides((Observable) instance.toObservable(obs));

  }

  @Override
  public Observable get() {
    // Nothing is cached here; the provider is queried and toObservable is called again on every
    // get.
    return provideValue(this.factory, ((ValueStream) this.provider.get()));
  }
}
