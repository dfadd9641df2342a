/*
 * Produces AnnouncementChooser objects from one AnnouncementsShowLimitsInteractor provider; get
 * fetches the interactor and builds a new chooser on every call, keeping no instance of its own.
 */
package app.announcement.choice;

import announcements.AnnouncementsShowLimitsInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SingleDependencyProvider implements Factory {
  private final Provider limitsInteractorProvider;

  public SingleDependencyProvider(Provider limitsInteractorProvider) {
    this.limitsInteractorProvider = limitsInteractorProvider;
  }

  public static SingleDependencyProvider create(Provider limitsInteractorProvider) {
    return new SingleDependencyProvider(limitsInteractorProvider);
  }

  public static AnnouncementChooser newInstance(
      AnnouncementsShowLimitsInteractor limitsInteractor) {
    return new AnnouncementChooser(limitsInteractor);
  }

  @Override
  public AnnouncementChooser get() {
    // If the provider returns an object of another type, this cast throws ClassCastException.
    return newInstance((AnnouncementsShowLimitsInteractor) limitsInteractorProvider.get());
  }
}
