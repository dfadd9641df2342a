/*
 * Adapts PayLaterProviders to a Dagger factory. get() and the static provideSuspendAction both ask
 * the module to create a SuspendAction and throw NullPointerException on null. InjectionComponent
 * caches the result through SingleCheck.
 */
package app.injection5;

import app.coroutine.SuspendAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuspendActionProvider implements Factory<SuspendAction> {
  private final PayLaterFeature.PayLaterProviders providers;

  public SuspendActionProvider(PayLaterFeature.PayLaterProviders providers) {
    this.providers = providers;
  }

  @Override
  public SuspendAction get() {
    return provideSuspendAction(providers);
  }

  public static SuspendActionProvider create(PayLaterFeature.PayLaterProviders providers) {
    return new SuspendActionProvider(providers);
  }

  public static SuspendAction provideSuspendAction(PayLaterFeature.PayLaterProviders providers) {
    return Preconditions.checkNotNullFromProvides(providers.createSuspendAction());
  }
}
