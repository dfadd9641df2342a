/*
 * Wires the contact-list screen from the ContactListFeature.Dependencies object passed to create.
 * Each getPresenter call builds a new ContactListPresenter from five objects read from
 * dependencies. inject fills three fragment fields through the static setters of
 * ContactListFragment_MembersInjector. Every value is fetched at call time, and a null from any
 * getter throws NullPointerException.
 */
package com.ixbevex.courier.ui.selectcontact.contactlist;

import com.ixbevex.courier.presentation.selectcontact.contactlist.ContactListPresenter;

import dagger.internal.Preconditions;

public final class DaggerContactListFeature_Component extends ContactListFeature.Component {
  private final DaggerContactListFeature_Component component = this;

  private final ContactListFeature.Dependencies dependencies;

  private DaggerContactListFeature_Component(ContactListFeature.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static ContactListFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ContactListFragment fragment) {
    injectContactListFragment(fragment);
  }

  @Override
  public ContactListPresenter getPresenter() {
    // getErrorHandler is the same getter that supplies the fragment's errorHandler field, so
    // presenter and fragment get whatever that getter returns on each call.
    return new ContactListPresenter(Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getCourierContactListCoordinator()));
  }

  /**
   * Returns the same instance it received; inject ignores the return value.
   */
  private ContactListFragment injectContactListFragment(ContactListFragment instance) {
    ContactListFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    ContactListFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    ContactListFragment_MembersInjector.injectPhoneFormatter(instance, Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter()));
    return instance;
  }

  private static final class Factory implements ContactListFeature.Component.Factory {
    @Override
    public ContactListFeature.Component create(ContactListFeature.Dependencies dependencies) {
      // A null dependencies argument fails here, before any component is created.
      Preconditions.checkNotNull(dependencies);
      return new DaggerContactListFeature_Component(dependencies);
    }
  }
}
