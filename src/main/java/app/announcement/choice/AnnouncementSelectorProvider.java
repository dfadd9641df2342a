/*
 * Supplies AnnouncementSelector objects through the Dagger Factory interface. The constructor or
 * create keeps two providers, and every get call asks both for a value and passes them to
 * newInstance, so each call yields a new selector.
 */
package app.announcement.choice;

import announcements.ChooseAnnouncementInteractor;

import app.payment.api.CheckoutRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnnouncementSelectorProvider implements Factory {
  private final Provider chooseAnnouncementInteractorProvider;

  private final Provider checkoutRepositoryProvider;

  public AnnouncementSelectorProvider(Provider chooseAnnouncementInteractorProvider,
      Provider checkoutRepositoryProvider) {
    this.chooseAnnouncementInteractorProvider = chooseAnnouncementInteractorProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  public static AnnouncementSelectorProvider create(Provider chooseAnnouncementInteractorProvider,
      Provider checkoutRepositoryProvider) {
    return new AnnouncementSelectorProvider(chooseAnnouncementInteractorProvider, checkoutRepositoryProvider);
  }

  /**
   * Builds the selector directly from ready values and skips the providers; get goes through this
   * same path, so any change to how the selector is built belongs here.
   */
  public static AnnouncementSelector newInstance(
      ChooseAnnouncementInteractor chooseAnnouncementInteractor,
      CheckoutRepository checkoutRepository) {
    return new AnnouncementSelector(chooseAnnouncementInteractor, checkoutRepository);
  }

  @Override
  public AnnouncementSelector get() {
    return newInstance((ChooseAnnouncementInteractor) chooseAnnouncementInteractorProvider.get(), (CheckoutRepository) checkoutRepositoryProvider.get());
  }
}
