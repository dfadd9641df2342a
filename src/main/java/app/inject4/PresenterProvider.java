/*
 * Dagger factory assembling an AddToCartDelegate. get pulls a DataSource, a GlideFlyAnimation, an
 * ErrorHandler and a VibrationService from four providers, in that order, and passes them to the
 * app component's createProductOptionsDialogPresenter, whose result must not be null.
 */
package app.inject4;

import app.addtocart.AddToCartDelegate;
import app.checkout.mvp.DataSource;
import app.pelsara.GlideFlyAnimation;
import com.ixbevex.coreui.ui.ErrorHandler;
import vibration.VibrationService;

public final class PresenterProvider implements dagger.internal.Factory<AddToCartDelegate> {
  private final AppStateInfoWrapper.AppComponent component;

  /**
   * Each provider feeds the matching parameter of provide; since all four types differ, a
   * mismatched order fails to compile.
   */
  private final dagger.internal.Provider<DataSource> providerB;

  private final dagger.internal.Provider<GlideFlyAnimation> providerC;

  private final dagger.internal.Provider<ErrorHandler> providerD;

  private final dagger.internal.Provider<VibrationService> providerE;

  public PresenterProvider(AppStateInfoWrapper.AppComponent component, dagger.internal.Provider<DataSource> providerB,
      dagger.internal.Provider<GlideFlyAnimation> providerC, dagger.internal.Provider<ErrorHandler> providerD,
      dagger.internal.Provider<VibrationService> providerE) {
    this.component = component;
    this.providerB = providerB;
    this.providerC = providerC;
    this.providerD = providerD;
    this.providerE = providerE;
  }

  public static PresenterProvider create(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<DataSource> providerB, dagger.internal.Provider<GlideFlyAnimation> providerC,
      dagger.internal.Provider<ErrorHandler> providerD, dagger.internal.Provider<VibrationService> providerE) {
    return new PresenterProvider(component, providerB, providerC, providerD, providerE);
  }

  /**
   * All four providers are read on every call, left to right, and nothing is cached; if one
   * provider throws, the later ones are not read.
   */
  @Override
  public AddToCartDelegate get() {
    return provide(component, providerB.get(), providerC.get(), providerD.get(), providerE.get());
  }

  /**
   * Static form lets callers build the delegate without a provider instance; the component's
   * result passes through dagger.internal.Preconditions.e before it is returned.
   */
  public static AddToCartDelegate provide(AppStateInfoWrapper.AppComponent instance,
      DataSource arg1, GlideFlyAnimation arg2, ErrorHandler arg3, VibrationService arg4) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createProductOptionsDialogPresenter(arg1, arg2, arg3, arg4));
  }
}
