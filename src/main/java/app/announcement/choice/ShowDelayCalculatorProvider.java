/*
 * Produces a new ShowDelayCalculator on each get call from the single limits-interactor provider,
 * which is asked again each time rather than cached here.
 */
package app.announcement.choice;

import announcements.AnnouncementsShowLimitsInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShowDelayCalculatorProvider implements Factory {
  private final Provider limitsInteractorProvider;

  public ShowDelayCalculatorProvider(Provider limitsInteractorProvider) {
    this.limitsInteractorProvider = limitsInteractorProvider;
  }

  public static ShowDelayCalculatorProvider create(Provider limitsInteractorProvider) {
    return new ShowDelayCalculatorProvider(limitsInteractorProvider);
  }

  /**
   * Lets callers that already hold the interactor build a calculator without a Provider; get goes
   * through it as well.
   */
  public static ShowDelayCalculator newInstance(
      AnnouncementsShowLimitsInteractor limitsInteractor) {
    return new ShowDelayCalculator(limitsInteractor);
  }

  @Override
  public ShowDelayCalculator get() {
    return newInstance((AnnouncementsShowLimitsInteractor) limitsInteractorProvider.get());
  }
}
